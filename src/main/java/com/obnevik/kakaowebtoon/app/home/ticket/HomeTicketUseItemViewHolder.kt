/*
 * Binds one entry in the ticket usage history list: the episode title, the use date and the usage
 * type. The generic onBind casts the incoming ViewData to HomeTicketUseViewData and forwards it to
 * the typed onBind. The isLast flag controls both the divider line and the background shape, so
 * the final entry has no divider and gets rounded corners.
 */
package com.obnevik.kakaowebtoon.app.home.ticket

import androidx.databinding.ViewDataBinding
import android.view.View
import android.view.ViewGroup
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeTicketUseInfoItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.customview.setMaterialDrawable
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.home.ticket.HomeTicketViewData
import com.obnevik.kakaowebtoon.util.getColorFromId
import com.obnevik.kakaowebtoon.env.R as EnvR

class HomeTicketUseItemViewHolder(parent: ViewGroup) : BaseDataBindingViewHolder<ViewDataBinding, ViewData>(parent, R.layout.home_ticket_use_info_item_view_holder) {

    override fun onBind(adapter: BaseAdapter, data: ViewData, position: Int) {
        // The cast throws ClassCastException for any other ViewData type, so the adapter must pair
        // this holder only with HomeTicketUseViewData items.
        onBind(adapter, data as HomeTicketViewData.HomeTicketUseViewData, position)
    }

    fun onBind(@Suppress("UNUSED_PARAMETER") adapter: BaseAdapter, data: HomeTicketViewData.HomeTicketUseViewData, @Suppress("UNUSED_PARAMETER") position: Int) {
        with(binding as HomeTicketUseInfoItemViewHolderBinding) {
            episodeTitleTextView.text = data.episodeTitle
            dateTextView.text = data.useDate
            usedTypeTextView.text = data.usedType

            // The last entry has no divider below it.
            lineView.visibility = if (data.isLast) {
                View.GONE
            } else {
                View.VISIBLE
            }

            // Both branches use the same white_alpha_10 color; only the shape of the background
            // differs.
            val white10 = root.resources.getColorFromId(EnvR.color.white_alpha_10)
            if (data.isLast) {
                // last item gets a rounded background instead of a flat color
                root.setMaterialDrawable(cornerRadius = 12, backgroundColor = white10)
            } else {
                // A recycled holder may still have the rounded drawable from a previous last-item
                // bind, and setting the flat color here replaces it.
                root.setBackgroundColor(white10)
            }
        }
    }
}
