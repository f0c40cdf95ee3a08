/*
 * Binds one purchased-ticket row whose card corners, top margin, divider and text colours depend
 * on its place in its group and on its status. The first row gets 12-radius top corners and an 8
 * dp top margin, and the last gets 12-radius bottom corners and no divider, so consecutive rows
 * read as one card; a row that is both first and last is rounded on all four corners.
 */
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
import com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.add.TicketHistoryAddContentViewData
import com.obnevik.kakaowebtoon.util.getColorFromId
import com.obnevik.kakaowebtoon.util.getDpToPx

class TicketHistoryAddContentItemViewHolder(
        parent: ViewGroup,
        private val moreAddClickHolder: TicketHistoryAddClickHolder
) : BaseDataBindingViewHolder<TicketHistoryAddContentItemViewHolderBinding, TicketHistoryAddContentViewData>(parent, R.layout.ticket_history_add_content_item_view_holder) {

    override fun onBind(adapter: BaseAdapter, data: TicketHistoryAddContentViewData, position: Int) {
        binding.setData(data)
        // Hands the click holder to the layout's binding variable so the layout's click handlers
        // can reach it.
        binding.clickHolder = moreAddClickHolder

        binding.contentContainerLayout.apply {
            setMaterialDrawable(
                    topCornerRadius = if(data.isFirst) 12 else 0,
                    bottomCornerRadius = if(data.isLast) 12 else 0,
                    backgroundColor = resources.getColorFromId(color.ticket_history_item_background_color))
            // Middle rows are set back to 0 because view holders are recycled, and a margin left
            // by an earlier first row would otherwise remain.
            setMarginTop(if (data.isFirst) 8f.getDpToPx() else 0f)
        }
        binding.dividerView.visibility =
                if (data.isLast) View.GONE else View.VISIBLE

        binding.title.apply {
            // Either flag selects grey06, so an expired ticket shows grey even if it was not
            // refunded; the count and cash text below follow the same rule.
            setTextColor(resources.getColorFromId(if (data.isRefunded || data.isExpired) color.grey06 else color.ticket_history_content_title_color))
        }

        binding.addNum.apply {
            setTextColor(resources.getColorFromId( if (data.isRefunded || data.isExpired) color.grey06 else color.ticket_history_content_add_num_color))
        }

        binding.cash.apply {
            setTextColor(resources.getColorFromId(if (data.isRefunded || data.isExpired) color.grey06 else color.gold))
        }
    }

    /**
     * This payload bind refreshes only the data, corners and divider, and leaves the top margin,
     * text colours and click holder as the last full bind set them.
     */
    override fun onBind(data: TicketHistoryAddContentViewData, position: Int, payloads: MutableList<Any>) {
        super.onBind(data, position, payloads)

        binding.setData(data)

        binding.contentContainerLayout.apply {
            setMaterialDrawable(
                    topCornerRadius = if(data.isFirst) 12 else 0,
                    bottomCornerRadius = if(data.isLast) 12 else 0,
                    backgroundColor = resources.getColorFromId(color.ticket_history_item_background_color))
        }
        binding.dividerView.visibility =
                if (data.isLast) View.GONE else View.VISIBLE
    }
}
