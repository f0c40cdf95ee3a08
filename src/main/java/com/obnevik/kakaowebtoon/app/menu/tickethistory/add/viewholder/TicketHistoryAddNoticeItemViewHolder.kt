package com.obnevik.kakaowebtoon.app.menu.tickethistory.add.viewholder

import android.view.ViewGroup

import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.add.TicketHistoryAddNoticeViewData

class TicketHistoryAddNoticeItemViewHolder(parent: ViewGroup) : BaseDataBindingViewHolder(parent, R.layout.ticket_history_add_notice_item_view_holder) {

    override fun onBind(adapter: BaseAdapter, data: ViewData?, position: Int) {
        // Throws ClassCastException for any other ViewData type.
        onBind(adapter, data as TicketHistoryAddNoticeViewData, position)
    }

    /**
     * Nothing is bound per item; the row shows only what its layout defines.
     */
    fun onBind(adapter: BaseAdapter, data: TicketHistoryAddNoticeViewData, position: Int) { }
}
