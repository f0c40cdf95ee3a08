/*
 * Binds one row of the used-ticket history list by handing the whole
 * HomeTicketHistoryUsedContentViewData object to the data-binding layout, whose expressions decide
 * what is shown.
 */
package com.obnevik.kakaowebtoon.app.home.more.ticket.historyused

import android.view.ViewGroup
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeTicketHistoryUsedContentItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.historyused.HomeTicketHistoryUsedContentViewData

internal class HomeTicketHistoryUsedContentItemViewHolder(parent: ViewGroup)
    : BaseDataBindingViewHolder<HomeTicketHistoryUsedContentItemViewHolderBinding, HomeTicketHistoryUsedContentViewData>(
        parent, R.layout.home_ticket_history_used_content_item_view_holder
){

    override fun onBind(adapter: BaseAdapter, data: HomeTicketHistoryUsedContentViewData, position: Int) {

        // This is reassigned on every bind, so a recycled holder replaces the previous row's data.
        binding.data = data
    }
}
