/*
 * CoordinatorLayout behavior for the sub-tab container. It hands window insets to StatusBarManager
 * and, on each measure, pushes the child down below the status bar and the top content area. Both
 * steps are skipped in the layout editor preview, where edit mode is on.
 */
package com.obnevik.kakaowebtoon.app.main

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowInsetsCompat
import com.obnevik.kakaowebtoon.app.StatusBarManager
import com.obnevik.kakaowebtoon.customview.setMarginTop
import com.obnevik.kakaowebtoon.env.R

class MainSubTabBehavior @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CoordinatorLayout.Behavior<ViewGroup>(context, attrs) {

    override fun onApplyWindowInsets(
        coordinatorLayout: CoordinatorLayout,
        child: ViewGroup,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        if (coordinatorLayout.isInEditMode.not()) {
            // Stores the insets in the shared StatusBarManager, which provides the statusBarHeight
            // used when measuring.
            StatusBarManager.instance.setInsets(insets)
        }
        return super.onApplyWindowInsets(coordinatorLayout, child, insets)
    }

    override fun onMeasureChild(
        parent: CoordinatorLayout,
        child: ViewGroup,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int
    ): Boolean {
        if (parent.isInEditMode.not()) {
            // Top margin is status bar height plus the top content dimension in pixels, e.g. 60 +
            // 150 gives 210.
            child.setMarginTop(StatusBarManager.instance.statusBarHeight + parent.resources.getDimension(R.dimen.main_top_content_height))
        }
        return super.onMeasureChild(
            parent,
            child,
            parentWidthMeasureSpec,
            widthUsed,
            parentHeightMeasureSpec,
            heightUsed
        )
    }
}
