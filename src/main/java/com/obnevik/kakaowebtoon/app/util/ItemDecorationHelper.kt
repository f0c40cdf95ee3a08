/*
 * Makes an item decoration for grids using ExGridLayoutManager that keeps content within
 * maxWidthPx on wide screens. It widens the outer left and right margins by half the extra width,
 * puts space on inner edges, and adds space twice below each item.
 */
package com.obnevik.kakaowebtoon.app.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.ExGridLayoutManager
import androidx.recyclerview.widget.RecyclerView

object ItemDecorationHelper {

    fun getExGridLayoutManagerItemDecoration(maxWidthPx: Int, defaultSpacePx:Int, spanCount: Int, space: Int, isSkipOffset: ((Int) -> Boolean)? = null): RecyclerView.ItemDecoration {
        return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets( outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State ) {
                // A negative position means the view has no adapter position; such views, hidden
                // views and positions the caller skips get no offsets.
                val itemPosition = parent.getChildAdapterPosition(view)
                if (itemPosition < 0) return // 만약 계산을 해야하는 position 에 포함되지 않는 포지션일 경우,
                if (view.visibility != View.VISIBLE) return

                if( isSkipOffset != null && isSkipOffset(itemPosition) ) return

                // Assumes the view's layout params are ExGridLayoutManager.LayoutParams; any other
                // type makes the cast throw.
                val spanIdx = (view.layoutParams as ExGridLayoutManager.LayoutParams).spanIndex
                val spanSize = (view.layoutParams as ExGridLayoutManager.LayoutParams).spanSize
                val recyclerWidth = parent.measuredWidth
                // Example: width 1200, max 1000, default 16 gives halfRemain 100 and marginSpace
                // 116; at width 800 halfRemain is negative and marginSpace stays 16.
                val remainWidth = recyclerWidth - maxWidthPx
                val halfRemain = remainWidth / 2
                var marginSpace = defaultSpacePx
                if( halfRemain > 0 ) marginSpace += halfRemain
                // firstIdx is true when the item does not start at span 0, and endIdx is true when
                // it does not reach the last span.
                val firstIdx = spanIdx != 0
                val endIdx = spanCount != (spanIdx + spanSize)

                // With spanCount 3, span 0 gets marginSpace left and space right, span 2 the
                // reverse, and a full-width item gets marginSpace on both sides.
                outRect.left = if (firstIdx) space else marginSpace
                outRect.right = if (endIdx) space else marginSpace
                outRect.bottom = space * 2
            }
        }
    }
}
