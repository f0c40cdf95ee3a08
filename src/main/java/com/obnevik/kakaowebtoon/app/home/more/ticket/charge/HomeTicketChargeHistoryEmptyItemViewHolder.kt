/*
 * Shows the placeholder row of the charge history list. Binding only stores the data object, so
 * everything the row displays comes from the layout's data-binding expressions on that object.
 */
package com.obnevik.kakaowebtoon.app.home.more.ticket.charge

import android.view.ViewGroup
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeTicketChargeHistoryEmptyItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.chrage.HomeTicketChargeHistoryEmptyViewData

class HomeTicketChargeHistoryEmptyItemViewHolder(parent: ViewGroup)
    : BaseDataBindingViewHolder<HomeTicketChargeHistoryEmptyItemViewHolderBinding, HomeTicketChargeHistoryEmptyViewData>(parent, R.layout.home_ticket_charge_history_empty_item_view_holder) {

    override fun onBind(adapter: BaseAdapter, data: HomeTicketChargeHistoryEmptyViewData, position: Int) {
        binding.run {
            this.data = data
        }
    }
}
