/*
 * CoordinatorLayout behavior that copies each window-insets dispatch into the shared
 * StatusBarManager, so status bar height and insets are known app-wide, then applies the default
 * handling.
 */
package com.obnevik.kakaowebtoon.app

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowInsetsCompat

open class StatusBarBehavior @JvmOverloads constructor(context: Context? = null, attrs: AttributeSet? = null) : CoordinatorLayout.Behavior<ViewGroup>(context, attrs) {

    private val TAG = "StatusBarBehavior"
    /**
     * Off by default; when true, each dispatch logs the top system-bar inset, the stable inset and
     * the cutout.
     */
    private var DEBUG = false

    override fun onApplyWindowInsets(coordinatorLayout: CoordinatorLayout, child: ViewGroup, insets: WindowInsetsCompat): WindowInsetsCompat {
        if (DEBUG) {
            Log.e(TAG, "onApplyWindowInsets - hasInsets : " + insets.hasInsets() + ", insetTop : " + insets.getInsets(WindowInsetsCompat.Type.systemBars()).top + ", stable : " + insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemBars()).top + ", cutout : " + insets.displayCutout)
        }

        // In the layout editor preview the shared StatusBarManager is left untouched.
        if (!coordinatorLayout.isInEditMode) {
            StatusBarManager.getInstance().setInsets(insets)
        }

        // The insets go to the default behavior, so dispatch continues as usual.
        return super.onApplyWindowInsets(coordinatorLayout, child, insets)
    }
}
