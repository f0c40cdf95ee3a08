/*
 * Returns a vertical scroll distance in pixels for a ScrollView, ListView or RecyclerView. When
 * isSlidingUp is true it measures how far the content is scrolled past its top; otherwise it
 * measures how much content is left below the visible bottom. List distances are estimates that
 * treat every row as having the height of one visible child. A null view, any other view type, a
 * list with no children, or a missing adapter or layout manager gives 0.
 */
package com.obnevik.kakaowebtoon.customview.layout;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;

public final class ScrollableViewHelper {

    public final int getScrollableViewScrollPosition(View scrollableView, boolean isSlidingUp) {
        int yScrollPos = 0;

        if (scrollableView == null) {
            yScrollPos = 0;
        } else if (scrollableView instanceof ScrollView) {
            ScrollView scrollView = (ScrollView) scrollableView;
            if (isSlidingUp) {
                yScrollPos = scrollView.getScrollY();
            } else {
                // Assumes the ScrollView has a child at index 0.
                View contentView = scrollView.getChildAt(0);

                // Distance left between the visible bottom and the content bottom.
                int suppressing = (contentView.getBottom() - (scrollView.getHeight() + scrollView.getScrollY()));

                // Example: content bottom 2000, height 800, scrollY 900 gives 2000 − 1700 = 300
                // pixels left to scroll.
                yScrollPos = suppressing;
            }
        } else if (scrollableView instanceof ListView) {
            ListView listView = (ListView) scrollableView;
            if (listView.getChildCount() > 0) {
                ListAdapter adapter = listView.getAdapter();
                if (adapter == null) {
                    yScrollPos = 0;
                } else if (isSlidingUp) {
                    View firstChild = listView.getChildAt(0);
                    // Rows above the first visible one are taken to be as tall as the first child.
                    // Example: row height 100, first visible position 5, first child top −30 gives
                    // 500 − (−30) = 530.
                    int prevHeight = firstChild.getHeight() * (listView.getFirstVisiblePosition());

                    yScrollPos = prevHeight - firstChild.getTop();
                } else {
                    View lastChild = listView.getChildAt(listView.getChildCount() - 1);
                    // Rows after the last visible one are estimated from the last child's height.
                    // Example: 50 items, last visible position 20, row height 100 gives 29 × 100 =
                    // 2900 pixels.
                    int lastHeight = lastChild.getHeight() * (adapter.getCount() - listView.getLastVisiblePosition() - 1);

                    yScrollPos = (lastChild.getBottom() + lastHeight) - listView.getBottom();
                }
            }
        } else if (scrollableView instanceof RecyclerView) {
            RecyclerView recycler = (RecyclerView) scrollableView;
            if (recycler.getChildCount() > 0) {
                Adapter adapter = recycler.getAdapter();
                if (adapter == null) {
                    yScrollPos = 0;
                } else {
                    LayoutManager lm = recycler.getLayoutManager();
                    // Without a layout manager, decorated sizes cannot be measured and the result
                    // stays 0.
                    if (lm != null) {
                        if (isSlidingUp) {
                            View firstChild = recycler.getChildAt(0);
                            // Same estimate as for ListView, but with decorated heights and
                            // positions so that item decorations are counted.
                            int prevHeight = lm.getDecoratedMeasuredHeight(firstChild) * (recycler.getChildLayoutPosition(firstChild));
                            yScrollPos = prevHeight - lm.getDecoratedTop(firstChild);
                        } else {
                            View lastChild = recycler.getChildAt(recycler.getChildCount() - 1);
                            // The adapter is read again here, and its item count is treated as 0
                            // when it is missing.
                            int count = recycler.getAdapter() == null ? 0 : recycler.getAdapter().getItemCount();
                            int lastHeight = lm.getDecoratedMeasuredHeight(lastChild) * (count - recycler.getChildLayoutPosition(lastChild) - 1);
                            yScrollPos = (lm.getDecoratedBottom(lastChild) + lastHeight) - recycler.getBottom();
                        }
                    }
                }
            }
        }

        return yScrollPos;
    }
}
