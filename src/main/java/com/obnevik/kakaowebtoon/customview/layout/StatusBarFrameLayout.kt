/*
 * A FrameLayout that passes the view's attributes, measure specs, canvas and insets to a
 * StatusBarLayoutCompat. It draws in onDraw after super, and since a View runs onDraw before
 * dispatchDraw, the status-bar area ends up under the children. When attached, it reads the
 * status-bar and display-cutout insets and turns drawing on only if their top inset is above zero.
 */
package com.obnevik.kakaowebtoon.customview.layout

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import com.obnevik.kakaowebtoon.customview.layout.statusbar.StatusBarLayoutCompat
import com.obnevik.kakaowebtoon.customview.layout.statusbar.StatusBarLayoutInterface

/**
 * StatusBar 영역을 그리는 FrameLayout
 **/
class StatusBarFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), StatusBarLayoutInterface {

    private val statusBarLayout = StatusBarLayoutCompat()

    init {
        statusBarLayout.init(context, attrs, this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val windowInsets = WindowInsetsCompat.toWindowInsetsCompat(rootWindowInsets)
        val inset: Insets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.displayCutout())
        // A top inset of 0 means nothing covers the top edge, so the helper is told not to draw.
        statusBarLayout.setChildInsets(windowInsets, inset.top > 0)
    }

    override fun onDraw(c: Canvas) {
        super.onDraw(c)
        statusBarLayout.onDraw(c)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        statusBarLayout.onMeasure(widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun setChildInsets(insets: WindowInsetsCompat, draw: Boolean) {
        // Insets given from outside replace the values taken at attach time.
        statusBarLayout.setChildInsets(insets, draw)
    }
}
