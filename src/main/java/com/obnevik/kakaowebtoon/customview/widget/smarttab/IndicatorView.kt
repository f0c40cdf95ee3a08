/*
 * Draws a circle outline centred in the view with a 1dp anti-aliased stroke, grey by default;
 * setIndicatorColor swaps the paint colour and forces a redraw.
 */
package com.obnevik.kakaowebtoon.customview.widget.smarttab

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

/**
 * 탭 선택 표시 뷰
 */
class IndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr),
    SmartTabLayout.ChangeIndicatorColor {

    private val mPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            1F,
            resources.displayMetrics
        )
        mPaint.color = 0xff898989.toInt()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The stroke is centred on the circle's path, so the radius is cut by half the stroke
        // width to keep the outer edge inside the view's width.
        canvas.drawCircle(
            width/2f,
            height/2f,
            width/2f - mPaint.strokeWidth/2,
            mPaint
        )
    }

    override fun setIndicatorColor(color: Int) {
        mPaint.color = color
        // invalidate schedules a new onDraw so the new paint colour is shown.
        this.invalidate()
    }
}
