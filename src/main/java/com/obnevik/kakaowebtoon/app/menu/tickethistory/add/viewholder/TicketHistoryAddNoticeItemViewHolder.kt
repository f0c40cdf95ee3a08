/*
 * Holds a notice row in the purchase history list. Its onBind sets nothing, so any per-item
 * content depends on the layout and on what the base class binds.
 */
package com.obnevik.kakaowebtoon.app.menu.tickethistory.add.viewholder

import android.view.ViewGroup

import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.jalvania.kakaowebtoon.databinding.TicketHistoryAddNoticeItemViewHolderBinding
import com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.add.TicketHistoryAddNoticeViewData

class TicketHistoryAddNoticeItemViewHolder(parent: ViewGroup) : BaseDataBindingViewHolder<TicketHistoryAddNoticeItemViewHolderBinding, TicketHistoryAddNoticeViewData>(parent, R.layout.ticket_history_add_notice_item_view_holder) {

    override fun onBind(adapter: BaseAdapter, data: TicketHistoryAddNoticeViewData, position: Int) { }
}
