/*
 * A RelativeLayout that paints a full-width line along its bottom edge and can cap its own width.
 * The line color and thickness come from the same styled attributes as UnderLineConstraintLayout,
 * and the cap comes from ViewHelper.getMaxWidth. Before RelativeLayout lays out its children,
 * onMeasure swaps in an exact width spec whenever the offered width exceeds that cap.
 */
package com.obnevik.kakaowebtoon.customview.layout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.obnevik.kakaowebtoon.customview.R
import com.obnevik.kakaowebtoon.customview.ViewHelper

class UnderLineRelativeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr) {

    private val mLinePaint: Paint = Paint()
    /**
     * A value of zero or less turns the width cap off.
     */
    private var maxWidth: Int = 0

    init {
        setWillNotDraw(false)
        maxWidth = ViewHelper.getMaxWidth(context, attrs)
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

        // Unlike the ConstraintLayout version, padding is ignored here, so the line spans the
        // whole measured width.
        canvas.drawRect(0f, height.toFloat() - mLinePaint.strokeWidth, width.toFloat(), height.toFloat(), mLinePaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthMeasureSpec = widthMeasureSpec
        if (maxWidth > 0) {
            // getDefaultSize with a suggested size of 0 returns the spec's size for AT_MOST and
            // EXACTLY, and 0 for UNSPECIFIED, so this only records the offered width for the
            // comparison below. For example, an offer of 1200 with a cap of 800 becomes EXACTLY
            // 800.
            setMeasuredDimension(
                View.getDefaultSize(0, widthMeasureSpec),
                View.getDefaultSize(0, heightMeasureSpec)
            )

            if (measuredWidth > maxWidth) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY)
            }
        }
        // This always runs, so the real measurement replaces the provisional dimensions set above.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
