/*
 * A full-size overlay that dims the whole view except a circular hole, then strokes a ring around
 * that hole. The color, stroke, radius and top margin come from attributes. The left and top
 * margins can be changed afterwards through setters. The setters do not invalidate, so new margins
 * only show on the next redraw.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.obnevik.kakaowebtoon.customview.R

class ListTypeTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val dimPath = Path()
    private val dimPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var circleStrokeWidth: Float = 0f
    private var circleMarginLeft = 0
    private var circleMarginTop = 0f
    /**
     * Fixed from the attribute, with a default of 100 px.
     */
    private val circleRadius: Float

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ListTypeTipView)
        val dimColor = typedArray.getColor(R.styleable.ListTypeTipView_lttv_dim_color, Color.BLACK)
        val circleColor =
            typedArray.getColor(R.styleable.ListTypeTipView_lttv_tip_circle_color, Color.RED)
        circleStrokeWidth =
            typedArray.getDimension(R.styleable.ListTypeTipView_lttv_tip_circle_stroke_width, 1f)
        circleRadius =
            typedArray.getDimension(R.styleable.ListTypeTipView_lttv_tip_circle_radius, 100f)
        circleMarginTop =
            typedArray.getDimension(R.styleable.ListTypeTipView_lttv_tip_circle_margin_top, 0f)
        typedArray.recycle()

        dimPath.fillType = Path.FillType.EVEN_ODD

        dimPaint.style = Paint.Style.FILL
        dimPaint.color = dimColor

        circlePaint.style = Paint.Style.STROKE
        circlePaint.color = circleColor
        circlePaint.strokeWidth = circleStrokeWidth

    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        val dimRectWidth = measuredWidth.toFloat()
        val dimRectHeight = measuredHeight.toFloat()
        // Half the stroke width is taken off the radius so the outer edge of the stroke lies on
        // circleRadius. For example, radius 100 and stroke 4 give a drawn radius of 98, and the
        // stroke spans 96 to 100.
        val center = circleStrokeWidth / 2
        // The circle's box starts at the margins, so its center is one radius in from each margin.
        val cx = circleMarginLeft + circleRadius
        val cy =  circleRadius + circleMarginTop

        // Even-odd fill leaves the circle area undimmed
        val path = dimPath
        path.reset()
        path.addRect(0f, 0f, dimRectWidth, dimRectHeight, Path.Direction.CCW)
        // With even-odd fill, the hole does not depend on both shapes sharing the CCW direction.
        path.addCircle(cx, cy, circleRadius - center, Path.Direction.CCW)
        canvas.drawPath(path, dimPaint)
        canvas.restore()

        // The ring is drawn after the dim layer so it sits on top; its inner half covers the
        // undimmed hole.
        canvas.drawCircle(cx, cy, circleRadius - center, circlePaint)
    }

    /**
     * The value is used as pixels from the left edge.
     */
    fun setCircleLeftMargin(value: Int) {
        this.circleMarginLeft = value
    }

    fun setCircleTopMargin(value: Int) {
        this.circleMarginTop = value.toFloat()
    }
}
