/*
 * A LinearLayout that hands status-bar measuring, drawing and insets to a StatusBarLayoutCompat,
 * as the other status-bar layouts do, and can also cap its own width. The cap comes from the
 * attributes through ViewHelper.getMaxWidth, and onMeasure swaps in an exact width spec when the
 * offered width is larger.
 */
package com.obnevik.kakaowebtoon.customview.layout

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import com.obnevik.kakaowebtoon.customview.ViewHelper
import com.obnevik.kakaowebtoon.customview.layout.statusbar.StatusBarLayoutCompat
import com.obnevik.kakaowebtoon.customview.layout.statusbar.StatusBarLayoutInterface

/**
 * StatusBar 영역을 그리는 LinearLayout
 *               - maxWidth 제한 기능 제공
 **/
class StatusBarLinearLayout: LinearLayout, StatusBarLayoutInterface {

    private val statusBarLayout = StatusBarLayoutCompat()
    /**
     * A value of 0 or less leaves the width uncapped.
     */
    private var maxWidth : Int

    constructor(context: Context): this(context, null)
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0): super(context, attrs, defStyle) {
        statusBarLayout.init(context, attrs, this)
        maxWidth = ViewHelper.getMaxWidth(context, attrs)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val windowInsets = WindowInsetsCompat.toWindowInsetsCompat(rootWindowInsets)
        val inset: Insets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.displayCutout())
        // Drawing is requested only when the status bar or a cutout takes space at the top.
        statusBarLayout.setChildInsets(windowInsets, inset.top > 0)
    }

    override fun onDraw(c: Canvas) {
        super.onDraw(c)
        statusBarLayout.onDraw(c)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        statusBarLayout.onMeasure(widthMeasureSpec, heightMeasureSpec)

        var widthMeasureSpec = widthMeasureSpec
        if (maxWidth> 0) {
            // getDefaultSize with a minimum of 0 yields the spec size for EXACTLY and AT_MOST and
            // 0 for UNSPECIFIED, so an unspecified width is never capped.
            var widthSize = getDefaultSize(0, widthMeasureSpec)
            val heightSize = getDefaultSize(0, heightMeasureSpec)
            // This measured size is only temporary, because super.onMeasure below overwrites it.
            setMeasuredDimension(widthSize, heightSize)

            widthSize = measuredWidth
            if (widthSize > maxWidth) {
                // With a spec width of 1200 and maxWidth 800, the children are measured against an
                // exact 800.
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY)
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun setChildInsets(insets: WindowInsetsCompat, draw: Boolean) {
        statusBarLayout.setChildInsets(insets, draw)
    }
}
