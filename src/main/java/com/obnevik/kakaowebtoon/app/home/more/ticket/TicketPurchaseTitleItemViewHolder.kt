/*
 * Binds the heading row of a ticket type section. Rental or possession, and whether a discount
 * runs, pick its height, title string, title margin and color, the discount date text and a Lottie
 * animation. A discount row is taller and adds the date text and animation.
 */
package com.obnevik.kakaowebtoon.app.home.more.ticket

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.env.R as EnvR
import com.obnevik.kakaowebtoon.env.common.KWString
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.purchase.TicketPurchaseTitleViewData
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.purchase.TicketType
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.getColorFromId
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.TicketPurchaseTitleItemViewHolderBinding

class TicketPurchaseTitleItemViewHolder(parent: ViewGroup) : BaseDataBindingViewHolder<TicketPurchaseTitleItemViewHolderBinding, TicketPurchaseTitleViewData>(parent, R.layout.ticket_purchase_title_item_view_holder) {

    override fun onBind(adapter: BaseAdapter, data: TicketPurchaseTitleViewData, position: Int) {
        // The container is 120 tall during a discount to fit the date text and animation, and 83
        // otherwise.
        this.binding.ticketTitleContainerLayout.layoutParams = (this.binding.ticketTitleContainerLayout.layoutParams as ViewGroup.MarginLayoutParams).apply {
            this.height = (if (data.isDiscount) 120 else 83).dpToPx()
        }

        this.binding.titleText.apply {
            // Used as an expression, this when must cover every TicketType, so RENTAL and POSSESS
            // are all its values. Discount titles come from a plain resource string, and regular
            // titles go through the spannable helper with no arguments.
            val displayTitle = when (data.type) {
                TicketType.RENTAL -> {
                    if(data.isDiscount) this.resources.getString(EnvR.string.ticket_purchase_rental_discount)
                    else KWString.getAppliedSpannableString(AppContextHolder.context, EnvR.string.ticket_purchase_rental, emptyArray())
                }
                TicketType.POSSESS -> {
                    if(data.isDiscount) this.resources.getString(EnvR.string.ticket_purchase_possession_discount)
                    else KWString.getAppliedSpannableString(AppContextHolder.context, EnvR.string.ticket_purchase_possession, emptyArray())
                }
            }
            this.text = displayTitle
            this.layoutParams = (this.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // The title sits lower during a discount, at 51 instead of 40, matching the taller
                // container set above.
                this.topMargin = (if (data.isDiscount) 51 else 40).dpToPx()
            }
            // The color is set only for discount titles: purple for rental, blue for possession.
            if(data.isDiscount) {
                val textColor = this.resources.getColorFromId(
                    if (data.type == TicketType.RENTAL) EnvR.color.purple else EnvR.color.blue
                )
                this.setTextColor(textColor)
            }
        }

        this.binding.discountText.apply {
            this.text = data.toDateTime
            this.isVisible = data.isDiscount
        }

        // The animation view is shown only during a discount, and a file is loaded only then.
        this.binding.discountLottieAnimationView.apply {
            this.isVisible = data.isDiscount
            // Animation load failures are ignored.
            this.setFailureListener { }

            if(data.isDiscount) {
                // The animation matches the type's color: the purple file for rental and the blue
                // file for any other type.
                val lottieResId = if (data.type == TicketType.RENTAL) {
                    R.raw.rental_purple
                } else {
                    R.raw.possession_blue
                }
                this.setAnimation(lottieResId)
            }
        }
    }
}
