/*
 * Binds one purchasable ticket package row in the ticket purchase list. onBind takes a
 * TicketPurchaseContentViewData and fills the data-binding variables. It then sets the card's
 * corners and background, the price box, the count and bonus texts, and the two price texts from
 * the type, isFirst/isLast and discount flags. Its clicks go to the TicketPurchaseClickHolder that
 * the layout receives as clickHolder.
 */
package com.obnevik.kakaowebtoon.app.home.more.ticket

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.home.TicketPurchaseClickHolder
import com.obnevik.kakaowebtoon.customview.setMaterialDrawable
import com.obnevik.kakaowebtoon.env.R as EnvR
import com.obnevik.kakaowebtoon.env.common.KWString
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.purchase.TicketPurchaseContentViewData
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.purchase.TicketType
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.getColorFromId
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.TicketPurchaseContentItemViewHolderBinding

class TicketPurchaseContentItemViewHolder(
    parent: ViewGroup,
    private val ticketPurchaseClickHolder: TicketPurchaseClickHolder
) : BaseDataBindingViewHolder<TicketPurchaseContentItemViewHolderBinding, TicketPurchaseContentViewData>(parent, R.layout.ticket_purchase_content_item_view_holder) {
    /**
     * Writes every view on each bind. The same holder is rebound for other rows, so a property
     * left unset would keep the previous row's value.
     */
    override fun onBind(adapter: BaseAdapter, data: TicketPurchaseContentViewData, position: Int) {
        this.binding.data = data
        this.binding.clickHolder = ticketPurchaseClickHolder

        // Rows of one group are stacked so they read as a single card. Only the first row rounds
        // its top by 12, and the dividers split the rows.
        with(this.binding.ticketContentLayout) {
            val mTopRadius: Int
            val mBottomRadius: Int
            val mBgColor: Int

            // Rental items never round their bottom corners; other items round the bottom of the last one.
            if (data.type == TicketType.RENTAL) {
                mTopRadius = (if (data.isFirst) 12 else 0)
                mBottomRadius = 0
                mBgColor = this.resources.getColorFromId(EnvR.color.ticket_purchase_item_bg_color)
            } else {
                mTopRadius = (if (data.isFirst) 12 else 0)
                mBottomRadius = (if (data.isLast) 12 else 0)
                mBgColor = this.resources.getColorFromId(EnvR.color.ticket_purchase_item_bg_color)
            }
            setMaterialDrawable(
                mTopRadius,
                mBottomRadius,
                mBgColor
            )
        }

        // Possession rows use the blue rounded shape, and every other type uses the purple solid
        // one.
        this.binding.box.apply {
            this.background = ContextCompat.getDrawable(
                AppContextHolder.context,
                if (data.type == TicketType.POSSESS) R.drawable.blue_rounded_rectangle_shape else R.drawable.purple_rounded_solid_rectangle_shape
            )

            // The same isDiscount && !noPriceDiscount test also shows originalPrice and picks the
            // price text below. For isDiscount=true, noPriceDiscount=false the box is 50 tall, the
            // struck price shows, and the discounted text is displayed. With noPriceDiscount=true
            // it is 40 tall and shows only originalPriceText.
            val isLarge = data.isDiscount && !data.noPriceDiscount
            (this as View).layoutParams.height = (if (isLarge) 50 else 40).dpToPx()
        }
        this.binding.allNum.apply {
            // An "at once" package shows the fixed "all" label instead of a ticket count.
            this.text = when {
                data.atOnce -> this.resources.getString(EnvR.string.ticket_purchase_all)
                else -> data.allTicketCountText
            }
        }

        this.binding.bonusTicketCountTextView.apply {
            // Hidden only when there is no bonus and the package is not "at once". Its text is
            // still computed then, because the when below has no hidden case.
            isVisible = data.bonusTicketCount > 0 || data.atOnce
            this.text = when {
                // An "at once" package without bonus shows the plain count text. With a bonus it
                // falls through to the bonus plurals like any other row.
                data.atOnce && data.bonusTicketCount <= 0 -> data.ticketCountText
                // The plural form is chosen by ticketCount as an Int, and ticketCount and
                // bonusTicketCount are the format arguments. For example, 10 tickets with 2 bonus
                // select the plural for 10.
                data.type == TicketType.POSSESS -> {
                    KWString.getAppliedSpannableQuantityString(
                        this.context,
                        EnvR.plurals.ticket_purchase_bonus_possession_2,
                        data.ticketCount.toInt(),
                        data.ticketCount, data.bonusTicketCount
                    )
                }
                else -> {
                    KWString.getAppliedSpannableQuantityString(
                        this.context,
                        EnvR.plurals.ticket_purchase_bonus_rental_2,
                        data.ticketCount.toInt(),
                        data.ticketCount, data.bonusTicketCount
                    )
                }
            }
        }

        this.binding.originalPrice.apply {
            isVisible = data.isDiscount && !data.noPriceDiscount
            this.text = data.originalPriceText
        }

        this.binding.priceText.apply {
            val displayPrice = if (data.isDiscount && !data.noPriceDiscount) data.discountedPriceText else data.originalPriceText
            this.text = displayPrice
        }

        // The last row has no divider beneath it, matching its rounded bottom.
        this.binding.dividerView.isGone = data.isLast
    }
}
