/*
 * Implements the API 21 inset operations behind StatusBarLayoutCompat on top of
 * WindowInsetsCompat. configureApplyInsets wires in a single shared listener that forwards every
 * inset pass to the view's setChildInsets, marking the strip for drawing when the top inset is
 * positive. The remaining functions trim insets to one horizontal side, dispatch them to a child,
 * read the top inset, or read the theme's colorPrimaryDark drawable.
 */
package com.obnevik.kakaowebtoon.customview.layout.statusbar

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object StatusBarLayoutCompatApi21 {

    private val THEME_ATTRS = intArrayOf(android.R.attr.colorPrimaryDark)

    fun configureApplyInsets(view: View) {
        if (ViewCompat.getFitsSystemWindows(view)) {
            // The listener is created once and reused for every view; it keeps no per-view state
            // because it receives the view as v, which must implement StatusBarLayoutInterface or
            // the cast throws.
            if (mApplyWindowInsetsListener == null) {
                mApplyWindowInsetsListener = OnApplyWindowInsetsListener { v, insets ->
                    (v as StatusBarLayoutInterface).setChildInsets(insets, insets.systemWindowInsetTop > 0)
                    insets
                }
            }
            ViewCompat.setOnApplyWindowInsetsListener(view, mApplyWindowInsetsListener)
            // Layout stable plus fullscreen lets the content sit under the status bar, so the view
            // receives the top inset and handles it itself.
            view.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } else {
            // Views that do not fit system windows have any earlier listener removed.
            ViewCompat.setOnApplyWindowInsetsListener(view, null)
        }
    }

    fun applyMarginInsets(lp: ViewGroup.MarginLayoutParams?, insets: Any, gravity: Int) {
        val compat = insets as WindowInsetsCompat
        // The adjusted insets are computed but not applied to the layout params.
        val replaced = when (gravity) {
            Gravity.LEFT -> compat.replaceSystemWindowInsets(compat.systemWindowInsetLeft, compat.systemWindowInsetTop, 0, compat.systemWindowInsetBottom)
            Gravity.RIGHT -> compat.replaceSystemWindowInsets(0, compat.systemWindowInsetTop, compat.systemWindowInsetRight, compat.systemWindowInsetBottom)
            else -> return
        }
    }

    fun dispatchChildInsets(child: View, insets: Any, gravity: Int) {
        var insets = insets as WindowInsetsCompat
        when (gravity) {
            // LEFT keeps the left, top and bottom insets and zeroes the right one, so (24, 63, 24,
            // 0) becomes (24, 63, 0, 0); any other gravity passes the insets through unchanged.
            Gravity.LEFT -> insets = insets.replaceSystemWindowInsets(insets.systemWindowInsetLeft, insets.systemWindowInsetTop, 0, insets.systemWindowInsetBottom)
            Gravity.RIGHT -> insets = insets.replaceSystemWindowInsets(0, insets.systemWindowInsetTop, insets.systemWindowInsetRight, insets.systemWindowInsetBottom)
        }
        child.dispatchApplyWindowInsets(insets.toWindowInsets())
    }

    fun getTopInset(o: Any?): Int {
        // Null gives 0, and any type other than WindowInsetsCompat throws.
        return if (o != null) (o as WindowInsetsCompat).systemWindowInsetTop else 0
    }

    fun getDefaultStatusBarBackground(context: Context): Drawable? {
        val typedArray = context.obtainStyledAttributes(THEME_ATTRS)
        // The finally block recycles the array even when getDrawable throws.
        try {
            return typedArray.getDrawable(0)
        } finally {
            typedArray.recycle()
        }
    }

    private var mApplyWindowInsetsListener: OnApplyWindowInsetsListener? = null
}
