/*
 * Binds the ticket summary row of the home ticket list: the total, gidamoo, gift, rental and
 * possession ticket counts, plus the charge and refund buttons. The generic onBind casts the
 * incoming ViewData to HomeTicketMyInfoViewData and forwards it to the typed onBind. That method
 * sets each label's text and visibility from the data. Button clicks go through the
 * HomeTicketAdapter's homeTicketClickHolder, so the holder must be bound by that adapter type.
 */
package com.obnevik.kakaowebtoon.app.home.ticket

import androidx.databinding.ViewDataBinding
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeTicketMyInfoItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.home.ticket.HomeTicketViewData
import com.obnevik.kakaowebtoon.env.R as EnvR

class HomeTicketMyInfoItemViewHolder(parent: ViewGroup) : BaseDataBindingViewHolder<ViewDataBinding, ViewData>(parent, R.layout.home_ticket_my_info_item_view_holder) {

    override fun onBind(adapter: BaseAdapter, data: ViewData, position: Int) {
        // The cast throws ClassCastException if the adapter hands this holder any other ViewData
        // type, so the adapter must pair this holder only with HomeTicketMyInfoViewData items.
        onBind(adapter, data as HomeTicketViewData.HomeTicketMyInfoViewData, position)
    }

    fun onBind(adapter: BaseAdapter, data: HomeTicketViewData.HomeTicketMyInfoViewData, @Suppress("UNUSED_PARAMETER") position: Int) {
        // The cast fails unless the adapter is a HomeTicketAdapter; that adapter's
        // homeTicketClickHolder receives every click set up below.
        val homeTicketAdapter = adapter as HomeTicketAdapter
        with(binding as HomeTicketMyInfoItemViewHolderBinding) {
            // total ticket
            ticketCountTextView.text = ticketCountTextView.context.resources.getQuantityString(EnvR.plurals.common_ticket_amount, data.totalTicket, data.totalTicket)
            // Charge needs isSelling to be true and refund needs it to be false, so at most one of
            // the two buttons is visible.
            chargeButton.visibility = if (data.isSelling && data.ticketPurchasable) View.VISIBLE else View.GONE
            chargeButton.setOnClickListener {
                // The listener reads data captured at bind time, so a click reports the selling
                // state and total from the latest bind.
                homeTicketAdapter.homeTicketClickHolder.onPurchaseButtonClick(data.isSelling, data.totalTicket)
            }
            // A non-selling item with a total of 0 shows neither button.
            refundButton.visibility = if (!data.isSelling && data.totalTicket > 0) View.VISIBLE else View.GONE
            refundButton.setOnClickListener {
                homeTicketAdapter.homeTicketClickHolder.onRefundButtonClick()
            }

            // gidamoo
            gidamooTitleTextView.paintFlags = gidamooTicketCountTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            // The title and the count below share one condition, so the gidamoo row shows or hides
            // as a whole.
            gidamooTitleTextView.visibility = if (data.isGidamoo) View.VISIBLE else View.GONE
            gidamooTitleTextView.setOnClickListener {
                homeTicketAdapter.homeTicketClickHolder.onGidamooButtonClick(data)
            }
            // A non-null rechargedTime is shown as is; when it is null, the plural string for a
            // count of 1 is used instead.
            gidamooTicketCountTextView.text = data.rechargedTime
                ?: gidamooTicketCountTextView.context.resources.getQuantityString(EnvR.plurals.common_ticket_amount, 1, 1)
            gidamooTicketCountTextView.visibility = if (data.isGidamoo) View.VISIBLE else View.GONE

            // gift ticket
            giftTitleTextView.visibility = if (data.gift > 0) View.VISIBLE else View.GONE
            // A gift count of 0 or less hides the row, but the text below is still set from that
            // count.
            giftTicketCountTextView.visibility = if (data.gift > 0) View.VISIBLE else View.GONE
            giftTicketCountTextView.text = giftTicketCountTextView.context.resources.getQuantityString(EnvR.plurals.common_ticket_amount, data.gift, data.gift)

            // rental ticket
            rentalTitleTextView.visibility = if (data.rental != -1) View.VISIBLE else View.GONE
            // Only -1 hides the rental row; any other value, including 0, shows it with the plural
            // for that count.
            rentalTicketCountTextView.visibility = if (data.rental != -1) View.VISIBLE else View.GONE
            rentalTicketCountTextView.text = rentalTicketCountTextView.context.resources.getQuantityString(EnvR.plurals.common_ticket_amount, data.rental, data.rental)

            // possession ticket
            possessionTitleTextView.visibility = if (data.possession != -1) View.VISIBLE else View.GONE
            possessionTicketCountTextView.visibility = if (data.possession != -1) View.VISIBLE else View.GONE
            // The possession row uses the same -1 rule as the rental row.
            possessionTicketCountTextView.text = possessionTicketCountTextView.context.resources.getQuantityString(EnvR.plurals.common_ticket_amount, data.possession, data.possession)
        }
    }
}
