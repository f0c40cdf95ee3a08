/*
 * A ConstraintLayout that hands status-bar work to a StatusBarLayoutCompat. The helper is set up
 * with the view's attributes, sees each measure spec before the layout measures, and draws in
 * onDrawForeground after the foreground. When attached, the view reads the root window's
 * status-bar and display-cutout insets and asks for drawing only when their top inset is above
 * zero.
 */
package com.obnevik.kakaowebtoon.customview.layout

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import com.obnevik.kakaowebtoon.customview.layout.statusbar.StatusBarLayoutCompat
import com.obnevik.kakaowebtoon.customview.layout.statusbar.StatusBarLayoutInterface

/**
 * StatusBar 영역을 그리는 ConstraintLayout
 **/
open class StatusBarConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), StatusBarLayoutInterface {

    private val statusBarLayout = StatusBarLayoutCompat()

    init {
        statusBarLayout.init(context, attrs, this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val windowInsets = WindowInsetsCompat.toWindowInsetsCompat(rootWindowInsets)
        val inset: Insets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.displayCutout())
        statusBarLayout.setChildInsets(windowInsets, inset.top > 0)
    }

    override fun onDraw(c: Canvas) {
        super.onDraw(c)
    }

    // 자식 뷰 위에 StatusBar 영역을 그림
    override fun onDrawForeground(canvas: Canvas) {
        super.onDrawForeground(canvas)
        statusBarLayout.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The helper gets the specs before super measures the children.
        statusBarLayout.onMeasure(widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun setChildInsets(insets: WindowInsetsCompat, draw: Boolean) {
        // Insets pushed in here replace the ones read when the view was attached.
        statusBarLayout.setChildInsets(insets, draw)
    }
}
