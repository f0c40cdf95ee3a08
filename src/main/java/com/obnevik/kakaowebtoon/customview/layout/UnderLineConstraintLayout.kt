/*
 * Draws a thin horizontal line along the bottom edge of a ConstraintLayout, inset by the left and
 * right padding. The init block reads the line color and thickness from styled attributes once,
 * and onDraw paints that line after the normal background drawing.
 */
package com.obnevik.kakaowebtoon.customview.layout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.obnevik.kakaowebtoon.customview.R

class UnderLineConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    private val mLinePaint: Paint = Paint()

    init {
        // ViewGroups skip onDraw by default, so without this call the line would never be painted.
        setWillNotDraw(false)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UnderLineRelativeLayoutAttr)

        mLinePaint.color = typedArray.getColor(R.styleable.UnderLineRelativeLayoutAttr_ulrl_line_color, 0xffd9d9d9.toInt())
        mLinePaint.style = Paint.Style.STROKE
        mLinePaint.strokeWidth = typedArray.getDimension(R.styleable.UnderLineRelativeLayoutAttr_ulrl_line_height, 1f)

        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val width = measuredWidth
        val height = measuredHeight

        // The rectangle runs from the measured height minus the stroke width down to the measured
        // height; for example, a 100 px tall layout with a 2 px stroke puts the top edge at 98 and
        // the bottom edge at 100.
        canvas.drawRect(paddingLeft.toFloat(), height.toFloat() - mLinePaint.strokeWidth, width.toFloat()-paddingRight, height.toFloat(), mLinePaint)
    }
}
