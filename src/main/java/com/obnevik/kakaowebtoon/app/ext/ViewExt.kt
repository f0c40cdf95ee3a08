/*
 * Adds a scroll listener that asks for the next page when a downward scroll nears the end of the
 * list. On each scroll it works out counts for the layout manager in use and compares them. The
 * same listener is returned, so the caller can keep it and set noMoreData to stop further
 * requests.
 */
package com.obnevik.kakaowebtoon.app.ext

import androidx.recyclerview.widget.ExGridLayoutManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.setMoreLoadingListener(listener: MoreLoadingListener): MoreLoadingListener {

    addOnScrollListener(object : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (listener.noMoreData) return

            // Only downward scrolls (dy > 0) can trigger loading; upward or zero scrolls leave
            // early.
            if (dy <= 0) return

            val layoutManager = recyclerView.layoutManager ?: return

            // GridLayoutManager extends LinearLayoutManager, so the grid branches must come first.
            // For grids, visible rows are childCount / spanCount, and the margin is two rows of
            // items.
            val (currentCount, totalCount, lastPos, span) = when (layoutManager) {
                is ExGridLayoutManager -> listOf(
                    recyclerView.childCount / layoutManager.spanCount,
                    layoutManager.itemCount - 2,
                    layoutManager.findFirstVisibleItemPosition(),
                    layoutManager.spanCount * 2
                )
                is GridLayoutManager -> listOf(
                    recyclerView.childCount / layoutManager.spanCount,
                    layoutManager.itemCount - 2,
                    layoutManager.findFirstVisibleItemPosition(),
                    layoutManager.spanCount * 2
                )
                is LinearLayoutManager -> listOf(
                    recyclerView.childCount,
                    layoutManager.itemCount - 2,
                    layoutManager.findFirstVisibleItemPosition(),
                    4
                )
                else -> return
            }

            // Example with a linear list of 50 items: totalCount is 48, with 10 children and the
            // first visible position at 35. Then 48 - 10 = 38 <= 35 + 4, so it loads. This fires
            // again on each later scroll while the condition holds.
            if (totalCount - currentCount <= lastPos + span) {
                listener.onMoreLoad()
            }
        }
    })

    return listener
}
