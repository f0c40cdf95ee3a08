/*
 * Draws outlined text by painting it twice each frame: first as a stroke in the outline colour,
 * then filled in the view's own colours on top. The measured size grows by twice the stroke width
 * on each axis so the outline has room. A stroke width of 0, whether set by the attribute or left
 * because no attributes were given, makes drawing and measuring fall back to the plain text view.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Log
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import com.obnevik.kakaowebtoon.customview.R

/**
 * TextView with outline
 */
class OutlineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Logging of the final measured size happens only when this is true.
     */
    private var DEBUG = false
    private val TAG ="OutlineTextView"

    /**
     * Whole-pixel size taken from the dimension attribute; 0 turns the outline off.
     */
    private var strokeWidth: Float = 0f
    @ColorInt
    private var strokeColor: Int = 0

    init {
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.OutlineTextView)
            strokeWidth = array.getDimensionPixelSize(R.styleable.OutlineTextView_otv_stroke_width, 0).toFloat()
            // White when the attribute is missing.
            strokeColor = array.getColor(R.styleable.OutlineTextView_otv_stroke_color, Color.WHITE)
            array.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (strokeWidth > 0f) {
            // Keeps the full colour state list, so pressed or disabled colours come back after the
            // stroke pass.
            val textColor: ColorStateList? = textColors
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
            paint.strokeJoin = Paint.Join.ROUND
            setTextColor(strokeColor)
            super.onDraw(canvas)
            // Switches back to FILL before the second pass, which draws the normal glyphs over the
            // stroke.
            paint.style = Paint.Style.FILL
            setTextColor(textColor)
        }
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (strokeWidth > 0f) {

            // Adds the stroke on both sides. For example, measuredWidth 100 (padding included),
            // minimum width 0 and strokeWidth 2 give 104.
            var w = (suggestedMinimumWidth + measuredWidth + 2 * strokeWidth).toInt()
            var h = (suggestedMinimumHeight + measuredHeight + 2 * strokeWidth).toInt()

            val widthMode = MeasureSpec.getMode(widthMeasureSpec)
            val heightMode = MeasureSpec.getMode(heightMeasureSpec)

            // EXACTLY keeps the parent's size. AT_MOST takes the enlarged size up to the parent's
            // limit, UNSPECIFIED takes the enlarged size. Any other mode yields 0.
            val widthSize = if (widthMode == MeasureSpec.EXACTLY) MeasureSpec.getSize(widthMeasureSpec) else if (widthMode == MeasureSpec.AT_MOST) minOf(w, MeasureSpec.getSize(widthMeasureSpec)) else if (widthMode == MeasureSpec.UNSPECIFIED) w else 0
            val heightSize = if (heightMode == MeasureSpec.EXACTLY) MeasureSpec.getSize(heightMeasureSpec) else if (heightMode == MeasureSpec.AT_MOST) minOf(h, MeasureSpec.getSize(heightMeasureSpec)) else if (heightMode == MeasureSpec.UNSPECIFIED) h else 0

            w = widthSize
            h = heightSize

            // DEBUG
            if (DEBUG) {
                Log.e(TAG, "w : $w")
                Log.e(TAG, "h : $h")
            }
            // Replaces super's size only when a stroke is set; otherwise super's measurement
            // stands.
            setMeasuredDimension(w, h)
        }
    }


}
