/*
 * Binds one ticket-add history row. The row data goes to the layout's data variable, and the
 * title, count and cash texts are colored by whether the entry is still active.
 */
package com.obnevik.kakaowebtoon.app.menu.tickethistory.tickethistoryadd.viewholder

import android.view.ViewGroup

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.TicketHistoryAddContentItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.tickethistoryadd.TicketHistoryAddContentViewData
import com.obnevik.kakaowebtoon.util.getColorFromId

class TicketHistoryAddContentItemViewHolder(parent: ViewGroup) :
    BaseDataBindingViewHolder<TicketHistoryAddContentItemViewHolderBinding, TicketHistoryAddContentViewData>
(
    parent,
    R.layout.ticket_history_add_content_item_view_holder
) {

    override fun onBind(
        adapter: BaseAdapter,
        data: TicketHistoryAddContentViewData,
        position: Int
    ) {
        // Setting the data variable lets the layout bind its own fields. Only the text colors are
        // set in code below.
        binding.data = data

        // Only a row that is neither refunded nor expired shows white title and count with gold
        // cash. A refunded or expired row shows all three in gray. Both branches set every color
        // because a recycled holder keeps the colors from its last row.
        if (!data.isRefunded && !data.isExpired) {
            binding.title.setTextColor(binding.title.resources.getColorFromId(R.color.white))
            binding.addNum.setTextColor(binding.addNum.resources.getColorFromId(R.color.white))
            binding.cash.setTextColor(binding.cash.resources.getColorFromId(R.color.gold))
        } else {
            binding.title.setTextColor(binding.title.resources.getColorFromId(R.color.gray_5f))
            binding.addNum.setTextColor(binding.addNum.resources.getColorFromId(R.color.gray_5f))
            binding.cash.setTextColor(binding.cash.resources.getColorFromId(R.color.gray_5f))
        }
    }
}
