/*
 * Draws one dotted line through the middle of the view: horizontal when height is at most width,
 * vertical otherwise. Stroke width and color are read from XML attributes once at construction,
 * where the dot shape and its path effect are also built; each draw rebuilds only the line path.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathDashPathEffect
import android.graphics.PathEffect
import android.util.AttributeSet
import android.view.View

import com.obnevik.kakaowebtoon.customview.R

class DottedLineView @JvmOverloads constructor (
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {

    private val paint = Paint()
    private val path = Path()
    private val mShapePath = Path()
    private var mStrokeColor = Color.parseColor("#FF000000")
    private var mStrokeWidth = 0F
    private var effects : PathEffect? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs,R.styleable.DottedLineViewAttr)
        mStrokeWidth = typedArray.getDimension(R.styleable.DottedLineViewAttr_alv_stroke_width, 2f)
        mStrokeColor = typedArray.getColor(R.styleable.DottedLineViewAttr_alv_stroke_color,Color.parseColor("#FF000000"))
        typedArray.recycle()
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = mStrokeWidth
        paint.color = mStrokeColor
        paint.isAntiAlias =true
        // Each dot is a circle of radius mStrokeWidth centered at (mStrokeWidth, mStrokeWidth), so
        // the default 2f gives 4-pixel dots.
        mShapePath.addCircle(mStrokeWidth, mStrokeWidth, mStrokeWidth, Path.Direction.CW)
        // Dots are stamped every five stroke widths, e.g. every 10 pixels at the default 2f,
        // starting at phase zero.
        effects = PathDashPathEffect(mShapePath, mStrokeWidth * 5, 0F, PathDashPathEffect.Style.ROTATE)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.pathEffect = effects
        val viewHeight = measuredHeight
        val viewWidth = measuredWidth
        // 이전에 그린 선이 누적되지 않도록 초기화
        path.reset()
        // 가로가 길면 가로선, 세로가 길면 세로선
        if (viewHeight <= viewWidth) {
            // Shifting by mStrokeWidth offsets the circle's off-origin center, so rotated dots
            // land on the view's midline.
            path.moveTo(0F, (viewHeight / 2f - mStrokeWidth))
            path.lineTo((viewWidth).toFloat(), (viewHeight / 2f - mStrokeWidth))
        } else {
            path.moveTo((viewWidth / 2f + mStrokeWidth), 0F)
            path.lineTo((viewWidth / 2f + mStrokeWidth), (viewHeight).toFloat())
        }
        canvas.drawPath(path, paint)
    }
}
