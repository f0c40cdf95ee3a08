/*
 * Binds one entry row of the ticket history list. It passes the row data and the shared cancel
 * click holder to the layout binding, then sets three views from the typed and isCancel flags.
 */
package com.obnevik.kakaowebtoon.app.home.more.ticket.historyadd

import android.view.View
import android.view.ViewGroup
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeTicketHistoryAddContentItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.home.more.ticket.HomeTicketCancelClickHolder
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.historyadd.HomeTicketHistoryAddContentViewData

class HomeTicketHistoryAddContentItemViewHolder(
    parent: ViewGroup,
    private val ticketCancelClickHolder: HomeTicketCancelClickHolder
) : BaseDataBindingViewHolder<HomeTicketHistoryAddContentItemViewHolderBinding, HomeTicketHistoryAddContentViewData>(
    parent,
    R.layout.home_ticket_history_add_content_item_view_holder
) {

    /**
     * All three visibilities are set on every bind, so a recycled row never keeps the state of the
     * row it showed before.
     */
    override fun onBind(adapter: BaseAdapter, data: HomeTicketHistoryAddContentViewData, position: Int) {
        binding.setData(data)
        binding.setCancelClickHolder(ticketCancelClickHolder)
        // For example, typed=false and isCancel=true shows the cancel button and hides both the
        // type label and the ticket state. With typed=true the button stays hidden whatever
        // isCancel is.
        binding.cancelButton.visibility = if (data.typed.not() && data.isCancel) View.VISIBLE else View.GONE
        binding.type.visibility = if (data.typed) View.VISIBLE else View.GONE
        // This is the inverse of isCancel, so when the cancel button shows, the state text is
        // hidden.
        binding.ticketState.visibility = if (data.isCancel) View.GONE else View.VISIBLE
    }
}
