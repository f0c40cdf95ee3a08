/*
 * A CoordinatorLayout behavior for a ViewGroup child that picks up the window insets the
 * coordinator sends out and hands them to the shared StatusBarManager instance. It then lets the
 * base Behavior process the same insets.
 */
package com.obnevik.kakaowebtoon.app.main.spacial.bridge

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowInsetsCompat
import com.obnevik.kakaowebtoon.app.StatusBarManager

class BridgeBehavior @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CoordinatorLayout.Behavior<ViewGroup>(context, attrs) {
    /**
     * Starts as false and nothing here sets it, so the inset logging below does not run.
     */
    private var DEBUG = false
    override fun onApplyWindowInsets(
        coordinatorLayout: CoordinatorLayout,
        child: ViewGroup,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        if (DEBUG) {
            Log.e(
                "BridgeBehavior",
                "onApplyWindowInsets - hasInsets : ${insets.hasInsets()}, insetTop : ${insets.getInsets(
                    WindowInsetsCompat.Type.systemBars()
                ).top}, stable : ${insets.getInsetsIgnoringVisibility(
                    WindowInsetsCompat.Type.systemBars()
                ).top}, cutout : ${insets.displayCutout}"
            )
        }
        // Skipped in the layout editor preview, so the StatusBarManager singleton is only given
        // insets at runtime.
        if (!coordinatorLayout.isInEditMode) {
            StatusBarManager.getInstance().setInsets(insets)
        }
        // The unchanged insets go on to the base Behavior, and its result is returned, so nothing
        // here consumes them.
        return super.onApplyWindowInsets(coordinatorLayout, child, insets)
    }
}
