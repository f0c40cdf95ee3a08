/*
 * Sets spacing for each ticket list item: the three header-type holders get no bottom gap and
 * every other holder gets 8dp, the first item gets 4dp on top or no gap at all when GONE, and the
 * last item always gets 92dp below.
 */
package com.obnevik.kakaowebtoon.app.home.ticket

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obnevik.kakaowebtoon.util.dpToPx

class HomeTicketItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Views without a holder keep outRect as passed in.
        val holder = parent.findContainingViewHolder(view) ?: return
        val itemCount = parent.adapter?.itemCount ?: 0

        //holder가 없거나 아이템이 0개면 return
        if (itemCount == 0)
            return

        val pos = holder.bindingAdapterPosition
        outRect.left = 0
        outRect.right = 0
        outRect.top = 0

        //타이틀 bottom : 0 / 그 외 bottom : 8
        outRect.bottom = if (holder is HomeTicketListTopItemViewHolder || holder is HomeTicketChargeItemViewHolder || holder is HomeTicketUseItemViewHolder) {
            0
        } else {
            8.dpToPx()
        }

        //첫번째 아이템 top : 4 (숨겨져 있으면 top : 0 / bottom : 0)
        if (pos == 0) {
            if (holder.itemView.visibility == View.GONE) {
                outRect.top = 0
                outRect.bottom = 0
            } else {
                outRect.top = 4.dpToPx()
            }
        }
        //마지막 아이템 bottom : 92
        if (pos == itemCount - 1) {
            outRect.bottom = 92.dpToPx()
        }
    }
}
