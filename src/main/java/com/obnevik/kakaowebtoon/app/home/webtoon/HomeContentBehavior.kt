/*
 * Sets the top margin of a ViewGroup child in a CoordinatorLayout to the status bar height on
 * every measure pass, then lets the default measuring run.
 */
package com.obnevik.kakaowebtoon.app.home.webtoon

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.obnevik.kakaowebtoon.app.StatusBarManager

class HomeContentBehavior @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CoordinatorLayout.Behavior<ViewGroup>(context, attrs) {

    /**
     * The layout editor preview skips the margin. The cast holds because
     * CoordinatorLayout.LayoutParams extends MarginLayoutParams.
     */
    override fun onMeasureChild(
        parent: CoordinatorLayout, child: ViewGroup, parentWidthMeasureSpec: Int,
        widthUsed: Int, parentHeightMeasureSpec: Int, heightUsed: Int
    ): Boolean {
        // Keep the content below the status bar
        if (!parent.isInEditMode) {
            (child.layoutParams as ViewGroup.MarginLayoutParams).topMargin = StatusBarManager.getInstance().statusBarHeight
        }
        // The base Behavior returns false here, so CoordinatorLayout measures the child itself
        // with the updated margin.
        return super.onMeasureChild(parent, child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed)
    }
}
