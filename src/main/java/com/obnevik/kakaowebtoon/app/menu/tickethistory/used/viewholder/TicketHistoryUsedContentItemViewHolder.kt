/*
 * Draws one row of the used-ticket history list so that a run of rows looks like a single rounded
 * card. The isFirst and isLast flags decide the top and bottom corners and whether the divider
 * shows. There are two bind paths. The full bind sets the data, the click holder and the newbie
 * badge. The payload bind refreshes only the data, the corners and the divider, and it keeps the
 * badge and click holder set by the last full bind.
 */
package com.obnevik.kakaowebtoon.app.menu.tickethistory.used.viewholder

import android.view.View
import android.view.ViewGroup
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.TicketHistoryUsedContentItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.menu.tickethistory.TicketHistoryUsedClickHolder
import com.obnevik.kakaowebtoon.customview.setMaterialDrawable
import com.obnevik.kakaowebtoon.env.R as EnvR
import com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.used.TicketHistoryUsedContentViewData
import com.obnevik.kakaowebtoon.util.getColorFromId

class TicketHistoryUsedContentItemViewHolder(
    parent: ViewGroup, private val clickHolder: TicketHistoryUsedClickHolder
): BaseDataBindingViewHolder<TicketHistoryUsedContentItemViewHolderBinding, TicketHistoryUsedContentViewData>(parent, R.layout.ticket_history_used_content_item_view_holder) {

    /**
     * A full bind does not call super. It sets the binding's data and click holder itself, then
     * sets the background shape and row-specific visibility.
     */
    override fun onBind(adapter: BaseAdapter, data: TicketHistoryUsedContentViewData, position: Int) {
        binding.let {
            it.data = data
            it.clickHolder = clickHolder
            it.contentContainerLayout.also {
                // The background color is read again on every bind because setMaterialDrawable
                // replaces the whole drawable, corners and color together.
                val backgroundColor = it.resources.getColorFromId(EnvR.color.ticket_history_item_background_color)
                // Only the outer edges of the card get rounded. The first row gets radius 12 on
                // top and the last row gets 12 on the bottom. A list of one row gets both, and a
                // middle row gets 0 and 0, so it is square.
                it.setMaterialDrawable(
                    topCornerRadius = if (data.isFirst) 12 else 0,
                    bottomCornerRadius = if (data.isLast) 12 else 0,
                    backgroundColor = backgroundColor
                )
            }
            // The newbie badge is hidden when false instead of being left as it was. This stops a
            // recycled holder from showing the badge of a row it showed before.
            if (data.isNewbie) {
                it.newBie.visibility = View.VISIBLE
            } else {
                it.newBie.visibility = View.GONE
            }
            // No divider under the last row, so nothing shows below the card's rounded bottom
            // edge.
            it.dividerView.visibility = if (data.isLast) View.GONE else View.VISIBLE
        }
    }

    /**
     * The partial rebind calls super first, then sets the same corners and divider as the full
     * bind. It does not touch newBie or clickHolder, so a change to isNewbie shows only after a
     * full bind.
     */
    override fun onBind(data: TicketHistoryUsedContentViewData, position: Int, payloads: MutableList<Any>) {
        super.onBind(data, position, payloads)

        binding.let {
            it.data = data
            it.contentContainerLayout.also {
                val backgroundColor = it.resources.getColorFromId(EnvR.color.ticket_history_item_background_color)
                it.setMaterialDrawable(
                    topCornerRadius = if (data.isFirst) 12 else 0,
                    bottomCornerRadius = if (data.isLast) 12 else 0,
                    backgroundColor = backgroundColor
                )
            }
            it.dividerView.visibility = if (data.isLast) View.GONE else View.VISIBLE
        }
    }
}
