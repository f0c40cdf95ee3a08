/*
 * Shows the single row used when the ticket history has no entries. The layout binding only
 * receives the data. There is no click handling or visibility logic.
 */
package com.obnevik.kakaowebtoon.app.home.more.ticket.historyadd

import android.view.ViewGroup
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeTicketHistoryAddEmptyItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.historyadd.HomeTicketHistoryAddEmptyViewData

class HomeTicketHistoryAddEmptyItemViewHolder(parent: ViewGroup) : BaseDataBindingViewHolder<HomeTicketHistoryAddEmptyItemViewHolderBinding, HomeTicketHistoryAddEmptyViewData>(
    parent, R.layout.home_ticket_history_add_empty_item_view_holder
) {
    /**
     * The whole layout comes from the bound data.
     */
    override fun onBind(adapter: BaseAdapter, data: HomeTicketHistoryAddEmptyViewData, position: Int) {
        binding.setData(data)
    }
}
