/*
 * Adds to the fit-width image a horizontal clip band and a whole-view scale driven by a clip
 * offset. setClipOffset stores the offset, sets scaleX/scaleY about a pivot, widens the clip
 * height by the target ratio, and schedules a redraw; onDraw then fills the band with the colour
 * given to setBackgroundColor and clips the parent's drawing to it. scaleTo stays 0 until
 * onSizeChanged runs, so setClipOffset depends on a size having been set first.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import com.obnevik.kakaowebtoon.customview.R
import com.obnevik.kakaowebtoon.env.R as EnvR
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.UiUtils
import kotlin.math.abs

class FitWidthClipImageView @JvmOverloads constructor (context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FitWidthImageView(context, attrs, defStyleAttr) {

    /**
     * Read once from the application context, not from this view's context.
     */
    private val MAX_WIDTH = AppContextHolder.context.resources.getDimension(EnvR.dimen.max_width).toInt()

    /**
     * Ratio of the scaleWidth attribute to the measured width, computed in onSizeChanged.
     */
    private var scaleTo = 0f
    private var clipOffset = 0f
    private var clipToHeight = 0f
    var clipToTop = 0f
        private set

    val scaleWidth: Float
    private var viewWidth = 0
    val clipHeight: Float

    private val bgPaint = Paint()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.FitWidthClipImageView)
        scaleWidth = a.getDimension(R.styleable.FitWidthClipImageView_fwciv_scale_width, 0f)
        clipHeight = a.getDimension(R.styleable.FitWidthClipImageView_fwciv_clip_height, 0f)
        clipOffset = a.getFloat(R.styleable.FitWidthClipImageView_fwciv_clip_offset, 0f)
        a.recycle()

        clipToHeight = clipHeight
        bgPaint.style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas) {

        canvas.save()

        var paddingTop = 0f
        if (drawable != null) {
            val drawableWidth = drawable.intrinsicWidth
            val drawableHeight = drawable.intrinsicHeight
            val drawableScale = measuredWidth / drawableWidth.toFloat()
            val actualHeight = drawableHeight * drawableScale

            // Half the gap between the view height and the drawable's fit-to-width height, taken
            // as a positive value.
            paddingTop = abs((measuredHeight - actualHeight) * .5f)
        }
        // The band narrows toward clipToHeight as the offset grows: height 1000, clipToHeight 400,
        // offset 0.5, no padding gives clipTop 150 and clipBottom 850; offset 0 keeps the full
        // height.
        var clipTop = (measuredHeight - clipToHeight) / 2f * clipOffset + paddingTop * clipOffset
        var clipBottom = measuredHeight - (measuredHeight - clipToHeight) / 2f * clipOffset + paddingTop * clipOffset

        // Top of the fully clipped band multiplied by scaleTo, exposed read-only.
        clipToTop = ((measuredHeight - clipToHeight) / 2f + paddingTop) * scaleTo

        canvas.drawRect(0f, clipTop, measuredWidth.toFloat(), clipBottom, bgPaint)
        canvas.clipRect(0f, clipTop, measuredWidth.toFloat(), clipBottom);

        super.onDraw(canvas)
        canvas.restore()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w

        scaleTo = scaleWidth / measuredWidth
    }

    /**
     * Does not call super, so the view's own background is left unchanged; the colour only fills
     * the clip band.
     */
    override fun setBackgroundColor(color: Int) {
        bgPaint.color = color
    }

    fun setClipOffset(offset: Float) {
        clipOffset = offset

        var alphaOff = 0f
        // alphaOff rises from 0 at offset 0.2 to 1 at offset 1.0; offset 0.6 gives 0.5, so with
        // scaleTo 0.8 the view scale is 0.8 + 0.2 * 0.5 = 0.9.
        if(offset > 0.2f) {
            alphaOff = (offset - 0.2f) * 1.25f
        }

        // img effect
        val scale = scaleTo + (1f-scaleTo) * (1f-alphaOff)

        // pivot for scaling
        pivotX = if (UiUtils.isTablet(context)) (viewWidth - MAX_WIDTH) / 2 + AppContextHolder.context.resources.getDimension(EnvR.dimen.home_universe_image_first_margin) / 2 else 0F
        // On tablets pivotX sits at the left edge of a centred MAX_WIDTH column plus half the
        // first-image margin; otherwise at the left edge. pivotY is half the vertical-distance
        // dimension.
        pivotY = AppContextHolder.context.resources.getDimension(EnvR.dimen.home_universe_vertical_distance).toInt() / 2 + 0F
        scaleX = scale
        scaleY = scale

        // A clipHeight of 300 with scaleTo 0.75 gives a 400px band.
        clipToHeight = clipHeight / scaleTo

        postInvalidateOnAnimation()
    }
}
