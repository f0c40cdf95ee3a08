/*
 * A CoordinatorLayout behavior that stores window insets in the shared StatusBarManager. On each
 * measure pass it pads gnbContainerLayout by the status bar height and the side insets taken from
 * that manager. The padding reflects the insets only after they have been stored, and until then
 * it uses whatever values the manager already holds. Logging depends on DEBUG, which is false and
 * never changed here.
 */
package com.obnevik.kakaowebtoon.app.mypage

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowInsetsCompat
import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.app.StatusBarManager
import com.obnevik.kakaowebtoon.customview.layout.StatusBarConstraintLayout

class MyPageBehavior(
    context: Context?,
    attrs: AttributeSet?
) : CoordinatorLayout.Behavior<StatusBarConstraintLayout>(context, attrs) {

    private var DEBUG = false
    private val TAG = "MyPageBehavior"

    override fun onApplyWindowInsets(
        coordinatorLayout: CoordinatorLayout,
        child: StatusBarConstraintLayout,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        if (DEBUG) {
            Log.e(TAG, "onApplyWindowInsets - hasInsets : ${insets.hasInsets()}, inset : ${insets.toWindowInsets()}")
        }
        // Measurement receives no insets, so they are kept in the singleton for onMeasureChild to
        // read.
        StatusBarManager.getInstance().setInsets(insets)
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
            Log.e(TAG, "onMeasureChild parent height : ${parent.measuredHeight}, statusbar : ${StatusBarManager.getInstance()}")
        }

        StatusBarManager.getInstance().let {
            val statusBarHeight = it.statusBarHeight
            // The top padding clears the status bar, left and right follow the side insets, and
            // the bottom padding is always 0.
            child.findViewById<View>(R.id.gnbContainerLayout).let { menuLayout ->
                menuLayout.setPadding(it.insetLeft, statusBarHeight, it.insetRight, 0)
            }
        }
        // Returning false lets CoordinatorLayout measure the child as usual. This method only
        // adjusts the padding beforehand.
        return false
    }
}
