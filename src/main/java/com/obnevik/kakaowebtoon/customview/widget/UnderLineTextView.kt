/*
 * Draws a filled bar along the bottom edge of the text, after the normal text drawing. Its color
 * and thickness come from the UnderLineTextViewAttr attributes when the view is inflated, and the
 * setters can change them later.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.obnevik.kakaowebtoon.customview.R

/**
 * Description : 텍스트뷰 밑에 선을 그어주는 커스텀뷰입니다.
 */
class UnderLineTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val mLinePaint = Paint()

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UnderLineTextViewAttr)
        mLinePaint.color = typedArray.getColor(R.styleable.UnderLineTextViewAttr_ultv_line_color, Color.BLACK)
        mLinePaint.style = Paint.Style.FILL
        // getDimension returns pixels, so the default is 0.5 px. strokeWidth is reused as the
        // bar's height, not as a stroke.
        mLinePaint.strokeWidth = typedArray.getDimension(R.styleable.UnderLineTextViewAttr_ultv_line_height, 0.5F)
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = measuredWidth
        val height = measuredHeight.toFloat()
        // The bar spans the full width and the bottom strokeWidth pixels. For example, a height of
        // 100 and a strokeWidth of 2 fill from y 98 to 100.
        canvas.drawRect(0F, height-mLinePaint.strokeWidth, width.toFloat(), height, mLinePaint)
    }

    fun setLineColor(color: Int) {
        // No redraw is requested here, so the new color appears on the next draw.
        mLinePaint.color = color
    }

    fun setLineHeight(height: Float) {
        mLinePaint.strokeWidth = height
        postInvalidateOnAnimation()
    }
}
