/*
 * Stores the window insets given to its child in the shared StatusBarManager before normal
 * CoordinatorLayout handling, with optional logging of the inset values.
 */
package com.obnevik.kakaowebtoon.app.search

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowInsetsCompat

import com.obnevik.kakaowebtoon.app.StatusBarManager

import kotlin.jvm.JvmOverloads

class SearchResultBehavior @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : CoordinatorLayout.Behavior<ViewGroup>(context, attrs) {
    
    /**
     * Switch for the log below; while it is false, onApplyWindowInsets logs nothing.
     */
    private var DEBUG = false
    
    override fun onApplyWindowInsets(coordinatorLayout: CoordinatorLayout, child: ViewGroup, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Logs the system-bar top inset, the same inset ignoring visibility, and the display
        // cutout, so the values from each pass can be compared.
        if (DEBUG) Log.e("SearchResultBehavior", "onApplyWindowInsets - hasInsets : ${insets.hasInsets()}, insetTop : ${insets.getInsets(WindowInsetsCompat.Type.systemBars()).top}, stable : ${insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemBars()).top}, cutout : ${insets.displayCutout}")
        if (!coordinatorLayout.isInEditMode) {
            StatusBarManager.getInstance().setInsets(insets)
        }
        return super.onApplyWindowInsets(coordinatorLayout, child, insets)
    }
}
