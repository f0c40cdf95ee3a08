/*
 * Binds one TicketHistoryUsedContentViewData to its data-binding layout and shows or hides the
 * newBie view from the item's isNewbie flag.
 */
package com.obnevik.kakaowebtoon.app.menu.tickethistory.tickethistoryused.viewholder

import android.view.View
import android.view.ViewGroup

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.TicketHistoryUsedContentItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.tickethistoryused.TicketHistoryUsedContentViewData

class TicketHistoryUsedContentItemViewHolder(parent: ViewGroup):
        BaseDataBindingViewHolder<TicketHistoryUsedContentItemViewHolderBinding, TicketHistoryUsedContentViewData>(parent, R.layout.ticket_history_used_content_item_view_holder) {

    override fun onBind(adapter: BaseAdapter, data: TicketHistoryUsedContentViewData, position: Int) {
        // Layout expressions read their values through this data variable.
        binding.data = data
        // Both branches set visibility because recycled holders keep the previous item's state.
        // GONE also frees the view's space, where INVISIBLE would not.
        if(data.isNewbie) {
            binding.newBie.visibility = View.VISIBLE
        } else {
            binding.newBie.visibility = View.GONE
        }
    }
}
