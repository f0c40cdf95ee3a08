/*
 * Places the splash screen below the status bar. Insets delivered to the coordinator are saved in
 * StatusBarManager. Each measure pass then reads the saved top inset and pushes the child's first
 * view down by that inset plus a header dimension before normal measuring. Layout previews skip
 * both steps.
 */
package com.obnevik.kakaowebtoon.app.splash

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.get

import com.obnevik.kakaowebtoon.app.StatusBarManager
import com.obnevik.kakaowebtoon.env.R

class SplashBehavior @JvmOverloads constructor(context: Context? = null, attrs: AttributeSet? = null) : CoordinatorLayout.Behavior<ViewGroup>(context, attrs) {
    private val TAG = "SplashBehavior"
    private var DEBUG: Boolean = false

    override fun onApplyWindowInsets(coordinatorLayout: CoordinatorLayout, child: ViewGroup, insets: WindowInsetsCompat): WindowInsetsCompat {
        if (DEBUG) {
            Log.e(TAG, "onApplyWindowInsets - hasInsets : ${insets.hasInsets()}, insetTop : ${insets.systemWindowInsetTop}, stable : ${insets.stableInsetTop}, cutout : ${insets.displayCutout}")
        }

        if (!coordinatorLayout.isInEditMode) {
            StatusBarManager.instance.setInsets(insets)
        }

        return super.onApplyWindowInsets(coordinatorLayout, child, insets)
    }

    override fun onMeasureChild(parent: CoordinatorLayout, child: ViewGroup, parentWidthMeasureSpec: Int, widthUsed: Int, parentHeightMeasureSpec: Int, heightUsed: Int): Boolean {
        if (DEBUG) {
            Log.e(TAG, "onMeasureChild parent height : ${parent.height}")
        }

        // Returning false lets the coordinator measure the child itself, without the margin
        // change.
        if (parent.isInEditMode) {
            return false
        }

        // The child must have at least one view, and that view must use margin layout params, or
        // these lines throw.
        val titleLayout = child.get(0)
        val statusBarHeight = StatusBarManager.instance.insetTop
        val defaultPadding = child.resources.getDimension(R.dimen.main_header_height_add_2dp).toInt()

        val layoutParam = titleLayout.layoutParams as ViewGroup.MarginLayoutParams
        // For a 63px inset and a dimension of 58.7px, truncated to 58, the top margin becomes
        // 121px.
        layoutParam.topMargin = statusBarHeight + defaultPadding
        titleLayout.layoutParams = layoutParam

        return super.onMeasureChild(parent, child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed)
    }
}
