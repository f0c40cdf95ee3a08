/*
 * Adds spacing around the used-ticket list. absoluteAdapterPosition counts across the whole
 * ConcatAdapter, so only the very first row gets a 138 dp top offset and only the very last item a
 * 30 dp bottom offset.
 */
package com.obnevik.kakaowebtoon.app.home.more.ticket.historyused

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.obnevik.kakaowebtoon.util.dpToPx

internal class HomeTicketHistoryUsedItemDecoration internal constructor(
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        parent.findContainingViewHolder(view)?.let { vh ->
            if (vh.absoluteAdapterPosition == 0) {
                outRect.top = dpToPx(dp = 138)
            } else {
                parent.adapter?.let {
                    // Example: with 5 ticket rows and 1 history item, itemCount is 6 and position
                    // 5 gets the bottom offset; a list with a single item gets only the top
                    // offset.
                    if (vh.absoluteAdapterPosition + 1 == it.itemCount) outRect.bottom =
                        dpToPx(dp = 30)
                }
            }
        }
    }
}
