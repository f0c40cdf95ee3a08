/*
 * Draws a horizontal line across the full width of the text view, with its colour and thickness
 * read from XML attributes. The line is painted after the text, so it crosses over it.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.obnevik.kakaowebtoon.customview.R

class CenterLineTextView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    AppCompatTextView(context, attrs, defStyle) {

    private var center = 0f
    private var mLinePaint =  Paint(Paint.ANTI_ALIAS_FLAG)
    private var lineColor = Color.BLACK
    private var lineThickness = 0f

    init {
        //获取自定义属性
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CenterLineTextView)
        lineColor = typedArray.getColor(R.styleable.CenterLineTextView_ctv_color, Color.BLACK)
        // Thickness defaults to 0, which Paint draws as a one-pixel hairline.
        lineThickness =
            typedArray.getDimension(R.styleable.CenterLineTextView_ctv_line_thickness, 0f)
        typedArray.recycle()

        //paint 设置
        mLinePaint.color = lineColor
        mLinePaint.strokeWidth = lineThickness
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val fontMetrics = paint.fontMetricsInt
        // The line's y is half of the measured height minus the font descent; for example, height
        // 40 and descent 8 put it at 16.
        center = (measuredHeight - fontMetrics.descent) / 2f
        canvas.drawLine(0f, center, measuredWidth.toFloat(), center, mLinePaint)
    }
}
