/*
 * Binds the notice row at the top of the ticket-add history. The row data and the shared click
 * holder go to the layout's binding variables. The showFlag value then switches the row between an
 * expanded state and a collapsed one.
 */
package com.obnevik.kakaowebtoon.app.menu.tickethistory.tickethistoryadd.viewholder

import android.view.View
import android.view.ViewGroup

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.TicketHistoryAddNoticeItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.menu.tickethistory.TicketHistoryNoticeMoreClickHolder
import com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.tickethistoryadd.TicketHistoryAddNoticeViewData
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.margin

class TicketHistoryAddNoticeItemViewHolder(
    parent: ViewGroup,
    private val moreClickHolder: TicketHistoryNoticeMoreClickHolder
) :
    BaseDataBindingViewHolder<TicketHistoryAddNoticeItemViewHolderBinding, TicketHistoryAddNoticeViewData>
(
    parent,
    R.layout.ticket_history_add_notice_item_view_holder
) {

    override fun onBind(
        adapter: BaseAdapter,
        data: TicketHistoryAddNoticeViewData,
        position: Int
    ) {
        binding.data = data
        // The same click holder object is shared with the adapter, so every notice row reports to
        // one handler.
        binding.clickHolder = moreClickHolder

        // When showFlag is true, the notice text and divider are shown, the second icon is used
        // and the lower divider sits 30dp down. When it is false, they are hidden and the margin
        // grows to 68dp.
        if(data.showFlag){
            binding.noticeText.visibility = View.VISIBLE
            binding.dividerView.visibility = View.VISIBLE
            binding.moreBtn.setImageResource(R.drawable.ic_ico_cashlist_more_2)
            // dpToPx converts the dp value to pixels before the top margin is applied.
            binding.secondDividerView.margin(0, 30.dpToPx(), 0, 0)
        } else {
            binding.noticeText.visibility = View.GONE
            binding.dividerView.visibility = View.GONE
            binding.moreBtn.setImageResource(R.drawable.ic_ico_cashlist_more)
            binding.secondDividerView.margin(0, 68.dpToPx(), 0, 0)
        }
    }
}
