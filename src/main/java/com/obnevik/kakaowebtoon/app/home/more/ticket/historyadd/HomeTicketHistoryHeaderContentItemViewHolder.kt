/*
 * Binds the header row of the ticket history. It shows the buy button, the wait-for-free time and
 * a count for each ticket category. Each count is formatted with the same plural resource, so its
 * wording follows the number. Gift, rental and possession rows are hidden or shown on their own,
 * each by its own rule.
 */
package com.obnevik.kakaowebtoon.app.home.more.ticket.historyadd

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeTicketHistoryAddHeaderItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.home.more.ticket.HomeTicketHistoryHeaderClickHolder
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.historyadd.HomeTicketHistoryAddHeaderViewData

class HomeTicketHistoryHeaderContentItemViewHolder(
    parent: ViewGroup,
    private val headerClickHolder: HomeTicketHistoryHeaderClickHolder
) : BaseDataBindingViewHolder<HomeTicketHistoryAddHeaderItemViewHolderBinding, HomeTicketHistoryAddHeaderViewData>(
    parent, R.layout.home_ticket_history_add_header_item_view_holder
) {

    override fun onBind(adapter: BaseAdapter, data: HomeTicketHistoryAddHeaderViewData, position: Int) {
        binding.setData(data)
        binding.setClickHolder(headerClickHolder)
        // Both flags must be true. Selling without ticketPurchasable still hides the button.
        binding.buyButton.visibility = if (data.isSelling && data.ticketPurchasable) View.VISIBLE else View.GONE
        // The flag is added with OR, so binding the same recycled view again leaves the flags
        // unchanged.
        binding.waitForFreeText.paintFlags = binding.waitForFreeText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // rechargedTime takes precedence. waitForFree is shown only when rechargedTime is null.
        binding.waitForFreeText.text = (data.rechargedTime ?: data.waitForFree)
        // The label and its text both follow isGidamoo, so they always appear or hide together.
        binding.waitForFree.visibility = if (data.isGidamoo) View.VISIBLE else View.GONE
        binding.waitForFreeText.visibility = if (data.isGidamoo) View.VISIBLE else View.GONE
        // totalTicket is passed twice: once to pick the plural form, and once as the format
        // argument.
        binding.ticketNum.text = binding.ticketNum.context.resources.getQuantityString(R.plurals.common_ticket_amount, data.totalTicket, data.totalTicket)
        if(data.gift > 0) {
            binding.giftText.visibility = View.VISIBLE
            binding.giftText.text = binding.giftText.context.resources.getQuantityString(R.plurals.common_ticket_amount, data.gift, data.gift)
        } else {
            binding.giftText.visibility = View.GONE
        }
        binding.gift.visibility = if (data.gift > 0) View.VISIBLE else View.GONE
        // Only -1 hides the rental rows. Any other value, 0 included, is shown as a formatted
        // count.
        if(data.rental == -1) {
            binding.rental.visibility = View.GONE
            binding.rentalText.visibility = View.GONE
        } else {
            binding.rental.visibility = View.VISIBLE
            binding.rentalText.visibility = View.VISIBLE
            binding.rentalText.text = binding.rentalText.context.resources.getQuantityString(R.plurals.common_ticket_amount, data.rental, data.rental)
        }
        // Same rule as rental. A possession of -1 hides the label and text, while 0 shows a zero
        // count.
        if(data.possession == -1) {
            binding.possession.visibility = View.GONE
            binding.possessionText.visibility = View.GONE
        } else {
            binding.possession.visibility = View.VISIBLE
            binding.possessionText.visibility = View.VISIBLE
            binding.possessionText.text = binding.possessionText.context.resources.getQuantityString(R.plurals.common_ticket_amount, data.possession, data.possession)
        }

    }
}
