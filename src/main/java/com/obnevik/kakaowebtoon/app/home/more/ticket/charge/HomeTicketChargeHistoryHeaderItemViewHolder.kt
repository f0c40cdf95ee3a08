/*
 * Fills the header of the ticket charge history list from one
 * HomeTicketChargeHistoryHeaderViewData: the total ticket count, a charge button, and optional
 * rows for gidamoo, gift, rental and possession counts. Each optional row is a title view and a
 * count view whose visibility comes from the same field. Every count is formatted with the
 * common_ticket_amount plural resource, so the wording matches the number.
 */
package com.obnevik.kakaowebtoon.app.home.more.ticket.charge

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeTicketChargeHistoryHeaderItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.home.more.ticket.HomeTicketHistoryHeaderClickHolder
import com.obnevik.kakaowebtoon.env.R.plurals
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.chrage.HomeTicketChargeHistoryHeaderViewData

class HomeTicketChargeHistoryHeaderItemViewHolder(parent: ViewGroup, private val headerClickHolder: HomeTicketHistoryHeaderClickHolder) :
        BaseDataBindingViewHolder<HomeTicketChargeHistoryHeaderItemViewHolderBinding, HomeTicketChargeHistoryHeaderViewData>(parent, R.layout.home_ticket_charge_history_header_item_view_holder) {

    override fun onBind(adapter: BaseAdapter, data: HomeTicketChargeHistoryHeaderViewData, position: Int) {
        binding.run {
            this.data = data
            clickHolder = headerClickHolder
            ticketCountTextView.run {
                // getQuantityString uses totalTicket both to choose the plural form and as the
                // format argument, so the text always agrees with the count it shows.
                text = context.resources.getQuantityString(plurals.common_ticket_amount, data.totalTicket, data.totalTicket)
            }

            chargeButton.visibility =
                    if (data.isSelling && data.ticketPurchasable) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            gidamooTitleTextView.apply {
                // The underline is added to the flags currently on gidamooTicketCountTextView, not
                // to this view's own flags.
                paintFlags = gidamooTicketCountTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                visibility = if (data.isGidamoo) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            gidamooTicketCountTextView.apply {
                // When rechargedTime is null, the count falls back to the plural text for a single
                // ticket.
                text = data.rechargedTime
                        ?: context.resources.getQuantityString(plurals.common_ticket_amount, 1, 1)
                visibility = if (data.isGidamoo) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            giftTitleTextView.run {
                // Gift rows appear only for a positive count, so zero or a negative value hides
                // both the title and the count.
                visibility = if (data.gift > 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            giftTicketCountTextView.run {
                if (data.gift > 0) {
                    visibility = View.VISIBLE
                    text = context.resources.getQuantityString(plurals.common_ticket_amount, data.gift, data.gift)
                } else {
                    visibility = View.GONE
                }
            }

            // For rental, only -1 hides the title and count; zero or any other value keeps them
            // visible and formats that number.
            if (data.rental == -1) {
                rentalTitleTextView.visibility = View.GONE
            } else {
                rentalTitleTextView.visibility = View.VISIBLE
            }

            rentalTicketCountTextView.run {
                if (data.rental == -1) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    text = context.resources.getQuantityString(plurals.common_ticket_amount, data.rental, data.rental)
                }
            }

            // Possession uses the same -1 rule as rental.
            if (data.possession == -1) {
                possessionTitleTextView.visibility = View.GONE
            } else {
                possessionTitleTextView.visibility = View.VISIBLE
            }

            possessionTicketCountTextView.run {
                if (data.possession == -1) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    text = context.resources.getQuantityString(plurals.common_ticket_amount, data.possession, data.possession)
                }
            }
        }
    }
}
