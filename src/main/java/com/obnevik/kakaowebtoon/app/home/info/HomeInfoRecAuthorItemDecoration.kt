/*
 * Sets horizontal spacing between items of the recommended-author row, choosing the margins by the
 * DecorationPosition that getDecorationPosition returns for the item's position and the adapter's
 * item count.
 */
package com.obnevik.kakaowebtoon.app.home.info

import com.obnevik.kakaowebtoon.app.home.info.HomeInfoAdapterKt.getDecorationPosition
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.obnevik.kakaowebtoon.util.dpToPx

class HomeInfoRecAuthorItemDecoration() : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val holder = parent.findContainingViewHolder(view) ?: return
        val position = holder.bindingAdapterPosition
        val itemCount = parent.adapter?.itemCount
        when(getDecorationPosition(position, itemCount)) {
            // The first item gets an 18dp left edge and a 4dp gap, middle items only the 4dp gap,
            // and the last an 18dp right edge.
            DecorationPosition.FIRST_POSITION -> {
                outRect.left = 18.dpToPx()
                outRect.right = 4.dpToPx()
            }
            DecorationPosition.LAST_POSITION -> {
                outRect.right = 18.dpToPx()
            }
            DecorationPosition.MIDDLE_POSITION -> {
                outRect.right = 4.dpToPx()
            }
            else -> {
            }
        }

    }

}
