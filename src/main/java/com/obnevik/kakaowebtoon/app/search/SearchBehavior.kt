/*
 * Forwards each window-insets pass that reaches its child view to the shared StatusBarManager,
 * then lets CoordinatorLayout apply the insets as usual.
 */
package com.obnevik.kakaowebtoon.app.search

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowInsetsCompat

import com.obnevik.kakaowebtoon.app.StatusBarManager

import kotlin.jvm.JvmOverloads

class SearchBehavior @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : CoordinatorLayout.Behavior<ViewGroup>(context, attrs) {

    override fun onApplyWindowInsets(coordinatorLayout: CoordinatorLayout, child: ViewGroup, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Skipped in the layout editor preview, where the singleton is not touched.
        if (!coordinatorLayout.isInEditMode) {
            StatusBarManager.getInstance().setInsets(insets)
        }
        return super.onApplyWindowInsets(coordinatorLayout, child, insets)
    }


}
