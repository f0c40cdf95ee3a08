/*
 * Binds one charge history entry row. The full onBind also sets the cancel click holder and the
 * visibility of the cancel button and status text. The payload onBind refreshes only the data, the
 * first/last flags and the top margin.
 */
package com.obnevik.kakaowebtoon.app.home.more.ticket.charge

import android.view.View
import android.view.ViewGroup
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeTicketChargeHistoryItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.home.more.ticket.HomeTicketCancelClickHolder
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.chrage.HomeTicketChargeHistoryContentViewData
import com.obnevik.kakaowebtoon.util.dpToPx

class HomeTicketChargeHistoryItemViewHolder(parent: ViewGroup, private val ticketCancelClickHolder: HomeTicketCancelClickHolder) :
        BaseDataBindingViewHolder<HomeTicketChargeHistoryItemViewHolderBinding, HomeTicketChargeHistoryContentViewData>(parent, R.layout.home_ticket_charge_history_item_view_holder) {

    override fun onBind(adapter: BaseAdapter, data: HomeTicketChargeHistoryContentViewData, position: Int) {
        binding.run {
            this.data = data
            cancelClickHolder = ticketCancelClickHolder
            isFirst = data.isFirst
            isLast = data.isLast
            // Only the row at adapter position 1 gets an 8dp top margin; every other position gets
            // 0.
            topMargin = if(position == 1) 8.dpToPx() else 0
            // The cancel button needs typed false and isCancel true, while the state text needs
            // isCancel false, so a row with typed and isCancel both true shows neither.
            chargeCancelButton.visibility = if(!data.typed && data.isCancel) View.VISIBLE else View.GONE
            ticketStateTextView.visibility = if(!data.isCancel) View.VISIBLE else View.GONE

        }

    }

    override fun onBind(data: HomeTicketChargeHistoryContentViewData, position: Int, payloads: MutableList<Any>) {
        super.onBind(data, position, payloads)
        // Visibility and the click holder are not set here, so after a payload update they keep
        // the values from the last full onBind.
        binding.run {
            this.data = data
            isFirst = data.isFirst
            isLast = data.isLast
            topMargin = if(position == 1) 8.dpToPx() else 0
        }
    }

    override fun onRecycled() {

    }
}
