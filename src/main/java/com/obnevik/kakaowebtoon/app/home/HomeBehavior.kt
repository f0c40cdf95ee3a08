/*
 * A CoordinatorLayout behavior for the home container that adjusts layout only outside edit mode.
 * On each measure it pushes underStatusBar down by the status bar height stored in
 * StatusBarManager. On each insets dispatch it stores the new insets there.
 */
package com.obnevik.kakaowebtoon.app.home

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowInsetsCompat
import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.app.StatusBarManager

// Keeps the underStatusBar view below the status bar and hands window insets to StatusBarManager
class HomeBehavior @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : CoordinatorLayout.Behavior<ViewGroup>(context, attrs) {

    private var DEBUG = false

    override fun onMeasureChild(parent: CoordinatorLayout, child: ViewGroup, parentWidthMeasureSpec: Int, widthUsed: Int, parentHeightMeasureSpec: Int, heightUsed: Int): Boolean {
        // Returns false so CoordinatorLayout still measures the child itself, after the margin is
        // updated. In edit mode (layout preview) the default behavior is used and the margin is
        // left untouched.
        return if (!parent.isInEditMode){
            (child.findViewById<View>(R.id.underStatusBar).layoutParams as ViewGroup.MarginLayoutParams).topMargin = StatusBarManager.getInstance().statusBarHeight
            false
        }else{
            super.onMeasureChild(parent, child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed)
        }
    }

    override fun onApplyWindowInsets(coordinatorLayout: CoordinatorLayout, child: ViewGroup, insets: WindowInsetsCompat): WindowInsetsCompat {
        if(DEBUG){
            Log.e("HomeBehavior", "onApplyWindowInsets" +
                    " - hasInsets : ${insets.hasInsets()}" +
                    ", insetTop : ${insets.getInsets(WindowInsetsCompat.Type.systemBars()).top}" +
                    ", stable : ${insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemBars()).top}" +
                    ", cutout : ${insets.displayCutout}")
        }
        if(!coordinatorLayout.isInEditMode){
            StatusBarManager.getInstance().setInsets(insets)
        }
        // The insets are passed on unchanged; recording them in StatusBarManager does not consume
        // them.
        return super.onApplyWindowInsets(coordinatorLayout, child, insets)
    }

}
