/*
 * Binds the header row of the ticket list. It gives the row rounded top corners, and the more
 * button sends the row's contentId to onTicketHistoryClick.
 */
package com.obnevik.kakaowebtoon.app.home.ticket

import androidx.databinding.ViewDataBinding
import android.view.ViewGroup

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeTicketListItemTopViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.customview.setMaterialDrawable
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.home.ticket.HomeTicketViewData
import com.obnevik.kakaowebtoon.util.getColorFromId
import com.obnevik.kakaowebtoon.env.R as EnvR

class HomeTicketListTopItemViewHolder(parent: ViewGroup) :
    BaseDataBindingViewHolder<ViewDataBinding, ViewData>(parent, R.layout.home_ticket_list_item_top_view_holder) {
    override fun onBind(adapter: BaseAdapter, data: ViewData, position: Int) {
        onBind(adapter, data as HomeTicketViewData.HomeTicketListTopViewData, position)
    }

    fun onBind(adapter: BaseAdapter, data: HomeTicketViewData.HomeTicketListTopViewData, position: Int){
        // This cast throws at bind time if the holder is attached to any other adapter.
        val ticketAdapter: HomeTicketAdapter = adapter as HomeTicketAdapter
        (binding as HomeTicketListItemTopViewHolderBinding).run {
            root.run{
                // Uses a radius of 12 on the top corners with the same white_alpha_10 color as the
                // charge row. This mirrors the bottom radius of 12 that the charge row gets when
                // isLast is true.
                setMaterialDrawable(topCornerRadius = 12, backgroundColor = resources.getColorFromId(EnvR.color.white_alpha_10))
            }
            ticketMoreButton.setOnClickListener {
                ticketAdapter.run {
                    homeTicketClickHolder.onTicketHistoryClick(data.contentId)
                }
            }
        }
    }
}
