/*
 * Binds the gift row. It shows the gift ticket count through a formatted string resource, and the
 * receive button sends the row's contentId to onTicketGiftClick.
 */
package com.obnevik.kakaowebtoon.app.home.ticket

import androidx.databinding.ViewDataBinding
import android.view.ViewGroup

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeTicketGiftItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.home.ticket.HomeTicketViewData
import com.obnevik.kakaowebtoon.env.R as EnvR

class HomeTicketGiftInfoItemViewHolder(parent: ViewGroup) :
    BaseDataBindingViewHolder<ViewDataBinding, ViewData>(parent, R.layout.home_ticket_gift_item_view_holder) {
    override fun onBind(adapter: BaseAdapter, data: ViewData, position: Int) {
        onBind(adapter, data as HomeTicketViewData.HomeTicketGiftViewData, position)
    }

    fun onBind(adapter: BaseAdapter, data: HomeTicketViewData.HomeTicketGiftViewData, position: Int){
        // Unlike the charge row's safe cast, this hard cast throws at bind time for any adapter
        // other than HomeTicketAdapter, not on click.
        val ticketAdapter: HomeTicketAdapter = adapter as HomeTicketAdapter
        (binding as HomeTicketGiftItemViewHolderBinding).run {
            giftTicketCountTextView.run {
                // The count is turned into a string before formatting, so the resource receives it
                // as text.
                text = context.getString(
                    EnvR.string.contenthome_ticket_tab_gift_ticket_2,
                    data.ticketCount.toString()
                )
            }
            giftReceiveButton.setOnClickListener {
                ticketAdapter.run {
                    homeTicketClickHolder.onTicketGiftClick(data.contentId)
                }
            }
        }
    }
}
