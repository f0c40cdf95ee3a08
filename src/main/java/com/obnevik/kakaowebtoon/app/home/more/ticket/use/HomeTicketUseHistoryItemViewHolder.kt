/*
 * Binds one used-ticket history entry to its data-binding layout. It also sets whether the row is
 * the first or last in the adapter, so the layout can style the list's ends.
 */
package com.obnevik.kakaowebtoon.app.home.more.ticket.use

import android.view.ViewGroup
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeTicketUseHistoryItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.use.HomeTicketUseHistoryContentViewData

class HomeTicketUseHistoryItemViewHolder(parent: ViewGroup) :
    BaseDataBindingViewHolder<HomeTicketUseHistoryItemViewHolderBinding, HomeTicketUseHistoryContentViewData>(
        parent,
        R.layout.home_ticket_use_history_item_view_holder
    ) {
    override fun onBind(adapter: BaseAdapter, data: HomeTicketUseHistoryContentViewData, position: Int) {
        binding.data = data
        binding.isFirst = position == 0
        // itemCount is read at bind time: with 5 items, only position 4 gets isLast true. The
        // flags are set only here, so they change only when a row is bound again.
        binding.isLast = position == adapter.itemCount - 1
    }
}
