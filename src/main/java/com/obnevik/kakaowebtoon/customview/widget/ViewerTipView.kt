/*
 * Dims the whole view except a circular hole near the bottom centre, then draws a stroked ring
 * around that hole. The colours, ring radius, stroke width and bottom margin are read once from
 * styled attributes in init. onDraw rebuilds one shared path from the measured size on every
 * frame.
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

class ViewerTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val dimPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val circleRadius: Float
    private val circleMarginBottom: Float
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dimPath = Path()

    init {
        context.obtainStyledAttributes(attrs, R.styleable.ViewerTipView).apply {
            val dimColor = getColor(R.styleable.ViewerTipView_vtv_dim_color, Color.BLACK)
            val circleColor = getColor(R.styleable.ViewerTipView_vtv_tip_circle_color, Color.RED)
            val circleStroke = getDimension(R.styleable.ViewerTipView_vtv_tip_circle_stroke_width, 1f)

            circleRadius = getDimension(R.styleable.ViewerTipView_vtv_tip_circle_radius, 100f)
            circleMarginBottom = getDimension(R.styleable.ViewerTipView_vtv_tip_circle_margin_bottom, 0f)

            recycle()

            // Even-odd fill makes the circle inside the rectangle a hole, so the dim colour is not
            // painted inside the circle.
            dimPath.fillType = Path.FillType.EVEN_ODD

            dimPaint.apply {
                style = Paint.Style.FILL
                color = dimColor
            }

            circlePaint.apply {
                style = Paint.Style.STROKE
                color = circleColor
                strokeWidth = circleStroke
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas.run {
            save()

            val centerX = measuredWidth / 2f
            // The circle's bottom edge sits circleMarginBottom above the view's bottom, e.g.
            // height 1000, radius 100, margin 20 gives a centre y of 880.
            val circleCenterY = measuredHeight - circleRadius - circleMarginBottom

            dimPath.apply {
                // The path is reused across frames, so without reset the rectangles and circles
                // from earlier draws would pile up.
                reset()
                addRect(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat(), Path.Direction.CCW)
                addCircle(centerX, circleCenterY, circleRadius, Path.Direction.CCW)
            }

            drawPath(dimPath, dimPaint)
            restore()
            // The ring is drawn after the dim layer so its stroke lies on top, straddling the
            // hole's edge.
            drawCircle(centerX, circleCenterY, circleRadius, circlePaint)
        }
    }
}
