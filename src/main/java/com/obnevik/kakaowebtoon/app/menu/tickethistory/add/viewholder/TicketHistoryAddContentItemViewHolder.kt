package com.obnevik.kakaowebtoon.app.menu.tickethistory.add.viewholder

import android.view.View
import android.view.ViewGroup

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.TicketHistoryAddContentItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.menu.tickethistory.TicketHistoryAddClickHolder
import com.obnevik.kakaowebtoon.customview.setMarginTop
import com.obnevik.kakaowebtoon.customview.setMaterialDrawable
import com.obnevik.kakaowebtoon.env.R.color
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.add.TicketHistoryAddContentViewData
import com.obnevik.kakaowebtoon.util.getColorFromId
import com.obnevik.kakaowebtoon.util.getDpToPx

class TicketHistoryAddContentItemViewHolder(
        parent: ViewGroup,
        private val moreAddClickHolder: TicketHistoryAddClickHolder
) : BaseDataBindingViewHolder(parent, R.layout.ticket_history_add_content_item_view_holder) {

    /**
     * Throws ClassCastException if the row carries any other ViewData type.
     */
    override fun onBind(adapter: BaseAdapter, data: ViewData?, position: Int) {
        onBind(adapter, data as TicketHistoryAddContentViewData, position)
    }

    fun onBind(adapter: BaseAdapter, data: TicketHistoryAddContentViewData, position: Int) {
        getBinding<TicketHistoryAddContentItemViewHolderBinding>().setData(data)
        getBinding<TicketHistoryAddContentItemViewHolderBinding>().clickHolder = moreAddClickHolder

        // The first row of a run takes radius and the last takes endRadius, so consecutive rows
        // read as one card. A row that is both first and last gets both.
        getBinding<TicketHistoryAddContentItemViewHolderBinding>().contentContainerLayout.apply {
            setMaterialDrawable(
                    radius = if(data.isFirst) 12 else 0,
                    endRadius = if(data.isLast) 12 else 0,
                    color = resources.getColorFromId(color.ticket_history_item_background_color))
            // The 8dp gap goes only above the first row. Every other row is reset to 0 because
            // holders are recycled.
            setMarginTop(if (data.isFirst) 8f.getDpToPx() else 0f)
        }
        // No divider under the last row of a run.
        getBinding<TicketHistoryAddContentItemViewHolderBinding>().dividerView.visibility =
                if (data.isLast) View.GONE else View.VISIBLE

        getBinding<TicketHistoryAddContentItemViewHolderBinding>().title.apply {
            // Refunded or expired entries grey out the title, count and cash alike.
            setTextColor(resources.getColorFromId(if (data.isRefunded || data.isExpired) color.grey06 else color.ticket_history_content_title_color))
        }

        getBinding<TicketHistoryAddContentItemViewHolderBinding>().addNum.apply {
            setTextColor(resources.getColorFromId( if (data.isRefunded || data.isExpired) color.grey06 else color.ticket_history_content_add_num_color))
        }

        getBinding<TicketHistoryAddContentItemViewHolderBinding>().cash.apply {
            setTextColor(resources.getColorFromId(if (data.isRefunded || data.isExpired) color.grey06 else color.gold))
        }
    }

    override fun onBind(data: ViewData?, position: Int, payloads: MutableList<Any>) {
        onBind(data as TicketHistoryAddContentViewData, position, payloads)
    }

    /**
     * The payload path refreshes the data, the corners and the divider only. Margin, text colors
     * and clickHolder stay as the last full bind left them.
     */
    fun onBind(data: TicketHistoryAddContentViewData, position: Int, payloads: MutableList<Any>) {
        // The base handling runs before this holder's own updates.
        super.onBind(data, position, payloads)

        getBinding<TicketHistoryAddContentItemViewHolderBinding>().setData(data)

        getBinding<TicketHistoryAddContentItemViewHolderBinding>().contentContainerLayout.apply {
            setMaterialDrawable(
                    radius = if(data.isFirst) 12 else 0,
                    endRadius = if(data.isLast) 12 else 0,
                    color = resources.getColorFromId(color.ticket_history_item_background_color))
        }
        getBinding<TicketHistoryAddContentItemViewHolderBinding>().dividerView.visibility =
                if (data.isLast) View.GONE else View.VISIBLE
    }
}
