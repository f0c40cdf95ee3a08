/*
 * Sets vertical spacing for the home info list: 8dp below each item, 4dp above a visible first
 * item and 92dp below the last, with an empty adapter left unspaced.
 */
package com.obnevik.kakaowebtoon.app.home.info

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.obnevik.kakaowebtoon.util.getDpToPx

class HomeInfoItemDecoration() : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val viewHolder = parent.findContainingViewHolder(view) ?: return
        val itemCount = parent.adapter?.itemCount ?: 0
        if (itemCount == 0) return

        // bindingAdapterPosition can be NO_POSITION (-1), which matches neither branch below and
        // keeps the 8dp bottom.
        val position = viewHolder.bindingAdapterPosition
        outRect.left = 0
        outRect.right = 0
        outRect.top = 0
        outRect.bottom = 8.getDpToPx()

        if (position == 0) {
            if (viewHolder.itemView.visibility != View.GONE) {
                outRect.top = 4.getDpToPx()
            } else {
                outRect.top = 0
                //첫번째 아이템이 GONE 될 때 바닥에 간격 안생기도록...
                outRect.bottom = 0
            }
        }

        // Checked last so it wins: with itemCount 1, a GONE first item still gets a 92dp bottom.
        if (position == itemCount - 1) {
            outRect.bottom = 92.getDpToPx()
        }
    }
}
