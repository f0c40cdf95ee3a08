/*
 * Keeps the viewer's controls clear of the system bars. Insets that reach onApplyWindowInsets are
 * stored in the StatusBarManager singleton, and each measure pass reads them back to pad the title
 * view and shift the prev, next and setting-close buttons. Measuring itself is left to
 * CoordinatorLayout.
 */
package com.obnevik.kakaowebtoon.app.viewer.manager

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowInsetsCompat
import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.app.StatusBarManager
import com.obnevik.kakaowebtoon.customview.layout.StatusBarConstraintLayout
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.margin

internal class ViewerBehavior(context: Context, attrs: AttributeSet) :
    CoordinatorLayout.Behavior<StatusBarConstraintLayout>(context, attrs) {

    private val TAG: String = "ViewerBehavior"
    private var DEBUG: Boolean = false

    override fun onApplyWindowInsets(coordinatorLayout: CoordinatorLayout, child: StatusBarConstraintLayout, insets: WindowInsetsCompat): WindowInsetsCompat {
        if (DEBUG) {
            Log.e(TAG, "onApplyWindowInsets - hasInsets : ${insets.hasInsets()}, inset : ${insets.toWindowInsets()}")
        }

        // Insets are cached, not applied here; onMeasureChild reads them from the singleton on the
        // next measure pass.
        StatusBarManager.instance.setInsets(insets)
        return super.onApplyWindowInsets(coordinatorLayout, child, insets)
    }

    override fun onMeasureChild(
        parent: CoordinatorLayout,
        child: StatusBarConstraintLayout,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int
    ): Boolean {
        if (DEBUG) {
            Log.e(TAG, "onMeasureChild parent height : ${parent.measuredHeight}, statusbar : ${StatusBarManager.instance}")
        }
        val statusBarManager = StatusBarManager.instance
        val statusBarHeight = statusBarManager.statusBarHeight
        // Top padding equals the status-bar height and side padding equals the insets, so the
        // title content starts below the bar.
        child.findViewById<View>(R.id.id_top_title).apply {
            setPadding(
                statusBarManager.insetLeft,
                statusBarHeight,
                statusBarManager.insetRight,
                0
            )
        }

        child.findViewById<View>(R.id.viewerPrevButton)?.let {
            // Only the left margin changes: with insetLeft 40 it becomes 12.dpToPx() + 40. The
            // other margins are kept, or become 0 if the params are not MarginLayoutParams.
            it.margin(12.dpToPx() + statusBarManager.insetLeft, (it.layoutParams as? MarginLayoutParams)?.topMargin ?: 0, (it.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0, (it.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)
        }

        child.findViewById<View>(R.id.viewerNextButton)?.let {
            // Mirrors the prev button: only the right margin grows by the right inset.
            it.margin((it.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0, (it.layoutParams as? MarginLayoutParams)?.topMargin ?: 0, 12.dpToPx() + statusBarManager.insetRight, (it.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)
        }

        // All four margins are set here, so any left or bottom margin is reset to 0.
        child.findViewById<View>(R.id.viewerSettingCloseButton)?.margin(0, statusBarHeight + 10.dpToPx(), 18.dpToPx() + statusBarManager.insetRight, 0)

        // Returning false leaves measuring to CoordinatorLayout; this method only adjusts padding
        // and margins.
        return false
    }
}
