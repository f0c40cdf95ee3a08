/*
 * Keeps the latest window insets in the shared StatusBarManager, and pads the child's
 * gnbContainerLayout view by the stored status bar height and side insets while the child is
 * measured. Inset dispatch and measuring are separate callbacks, so measuring uses whatever values
 * the manager last stored.
 */
package com.obnevik.kakaowebtoon.app.news.gidamoo

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowInsetsCompat
import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.app.StatusBarManager
import com.obnevik.kakaowebtoon.customview.layout.StatusBarConstraintLayout

class GidamooBehavior(context: Context, attrs: AttributeSet): CoordinatorLayout.Behavior<StatusBarConstraintLayout>(context, attrs) {

    private val TAG = "GidamooBehavior"
    /**
     * Both logging branches are skipped unless this is set to true.
     */
    private var DEBUG: Boolean = false

    override fun onApplyWindowInsets(coordinatorLayout: CoordinatorLayout, child: StatusBarConstraintLayout, insets: WindowInsetsCompat): WindowInsetsCompat {
        if(DEBUG) {
            Log.e(TAG, "onApplyWindowInsets - hasInsets : " + insets.hasInsets() + ", inset : " + insets.toWindowInsets())
        }
        // Stored before the default handling so that onMeasureChild can read these values.
        StatusBarManager.getInstance().setInsets(insets)
        return super.onApplyWindowInsets(coordinatorLayout, child, insets)
    }

    override fun onMeasureChild(parent: CoordinatorLayout, child: StatusBarConstraintLayout, parentWidthMeasureSpec: Int, widthUsed: Int, parentHeightMeasureSpec: Int, heightUsed: Int): Boolean {
        if(DEBUG) {
            Log.e(TAG, "onMeasureChild parent height : " + parent.measuredHeight + ", statusbar : " + StatusBarManager.getInstance())
        }
        val statusbar = StatusBarManager.getInstance()
        val paddingTop = statusbar.statusBarHeight
        // Bottom padding is always 0, and the child layout must contain a view with this id.
        child.findViewById<View>(R.id.gnbContainerLayout).setPadding(statusbar.insetLeft, paddingTop, statusbar.insetRight, 0)
        // Returning false leaves the measuring of the child itself to CoordinatorLayout.
        return false
    }
}
