/*
 * Spaces the list of added-ticket history rows: the row at binding position 0 gets a 70 dp top
 * offset, and the row whose position is the adapter's last gets a 30 dp bottom offset.
 */
package com.obnevik.kakaowebtoon.app.home.more.ticket.historyadd

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.obnevik.kakaowebtoon.util.dpToPx

internal class HomeTicketHistoryAddItemDecoration internal constructor(
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        parent.findContainingViewHolder(view)?.let { vh ->
            if (vh.bindingAdapterPosition == 0) {
                outRect.top = dpToPx(dp = 70)
            } else {
                parent.adapter?.let {
                    // Because this sits in the else branch, a one-item list gets only the top
                    // offset.
                    if (vh.bindingAdapterPosition + 1 == it.itemCount) outRect.bottom =
                        dpToPx(dp = 30)
                }
            }
        }
    }
}
