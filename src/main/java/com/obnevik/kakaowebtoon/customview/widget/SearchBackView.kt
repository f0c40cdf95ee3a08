/*
 * An image view draws a magnifier icon that morphs into a back arrow and back again, and its touch
 * area follows the current shape. SearchBackView reads a colour and a starting offset from XML,
 * converts fixed dp sizes to pixels, and hands them to a private SearchBackDrawable. onSizeChanged
 * passes the padded bounds down so the drawable can work out its geometry. ObjectAnimators drive
 * the drawable's animateOffset from 0 to 1 through the reflective setter, and animateState picks
 * which direction that offset is drawn in. A touch counts only in a square the height of the view,
 * at the right edge for the search shape or at the left edge for the arrow.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.animation.LinearInterpolator
import androidx.annotation.IntRange
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.MotionEventCompat
import com.obnevik.kakaowebtoon.customview.R

class SearchBackView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    private val mDrawable: SearchBackDrawable
    /**
     * Holds the XML colour only during init; the color property's setter parameter shadows this
     * name, so later changes go straight to the drawable's paint.
     */
    private var mColor: Int = 0xff000000.toInt()

    /**
     * The hit area is a square as wide as the view is tall, and y is ignored. Example: with w 300
     * and h 48, the search shape accepts x above 252 and the back shape accepts x below 48.
     */
    private fun isViewInTouch(x: Int, y: Int): Boolean {
        val w = this@SearchBackView.measuredWidth
        val h = this@SearchBackView.measuredHeight
        var inTouch = false
        when (mDrawable.animateState) {
            SearchBackDrawable.STATE_ANIM_NONE -> {
                if (x > w - h) {
                    inTouch = true
                }
            }
            SearchBackDrawable.STATE_ANIM_TO_BACK -> {
                if (x < h) {
                    inTouch = true
                }
            }
            SearchBackDrawable.STATE_ANIM_TO_SEARCH -> {
                if (x > w - h) {
                    inTouch = true
                }
            }
        }
        return inTouch
    }

    val isBackShape: Boolean
        get() = mDrawable.animateState == SearchBackDrawable.STATE_ANIM_TO_BACK

    var color: Int
        get() = mDrawable.color
        set(mColor) {
            mDrawable.color = mColor
        }

    init {

        // sbv_animate_offset defaults to 0 and sbv_color to white; the typed array is recycled
        // once both values are read.
        val a = context.obtainStyledAttributes(attrs, R.styleable.SearchBackView)
        val a_offset = a.getFloat(R.styleable.SearchBackView_sbv_animate_offset, 0f)
        mColor = a.getColor(R.styleable.SearchBackView_sbv_color, Color.WHITE)
        a.recycle()

        // Sizes are converted from dp to pixels for the current density. At density 3 the stroke
        // is 6 px, and the arrow length 6.3 dp becomes 18.9 px, truncated to 18.
        val lineThickness = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, resources.displayMetrics)
        val searchIcoLineEnd = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.5f, resources.displayMetrics)
        val cyMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, resources.displayMetrics)

        val backShapeLeftPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.5f, resources.displayMetrics).toInt()
        val backShapeRightPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11f, resources.displayMetrics).toInt()
        val backShapeArrowLength = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.3f, resources.displayMetrics).toInt()

        mDrawable = SearchBackDrawable(lineThickness,
            searchIcoLineEnd,
            cyMargin,
            backShapeLeftPadding,
            backShapeRightPadding,
            backShapeArrowLength,
            mColor)

        setImageDrawable(mDrawable)
        // In STATE_ANIM_NONE the drawable ignores the offset, so this XML value shows only after a
        // state change.
        mDrawable.setAnimateOffset(a_offset)
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The drawable's bounds exclude padding, so all of its geometry is derived from the padded
        // height.
        mDrawable.setBounds(paddingLeft, paddingTop, w - paddingRight, h - paddingBottom)
    }


    /**
     * Coordinates are rounded to the nearest pixel. DOWN returns false outside the hit area, so
     * the view then receives no UP for that gesture and performClick runs only for touches that
     * began inside. An UP outside the area, or while the view is disabled, falls through to the
     * superclass.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = MotionEventCompat.getActionMasked(event)
        val x = (event.x + 0.5f).toInt()
        val y = (event.y + 0.5f).toInt()

        when (action) {
            MotionEvent.ACTION_DOWN -> {
                return isViewInTouch(x, y)
            }
            MotionEvent.ACTION_UP -> {
                if (isViewInTouch(x, y) && isEnabled) {
                    performClick()
                    return true
                }
            }
        }

        return super.onTouchEvent(event)
    }

    /**
     * Jumps straight to the final back shape with no animation, by setting the offset to 1.
     */
    fun shapeToBack() {
        mDrawable.animateState = SearchBackDrawable.STATE_ANIM_TO_BACK
        mDrawable.setAnimateOffset(1f)
    }

    fun shapeToSearch() {
        mDrawable.animateState = SearchBackDrawable.STATE_ANIM_TO_SEARCH
        mDrawable.setAnimateOffset(1f)
    }

    /**
     * Does nothing if the back shape is already selected. The state switches before the 500 ms
     * linear animation starts, and "animateOffset" resolves to the drawable's setAnimateOffset.
     */
    fun startAnimationToBack(listener: AnimatorListenerAdapter?) {
        if (mDrawable.animateState != SearchBackDrawable.STATE_ANIM_TO_BACK) {
            mDrawable.animateState = SearchBackDrawable.STATE_ANIM_TO_BACK

            val va = ObjectAnimator.ofFloat(mDrawable, "animateOffset", 0f, 1f)
            va.interpolator = LinearInterpolator()
            va.duration = 500
            if (listener != null) {
                va.addListener(listener)
            }
            va.start()
        }
    }

    /**
     * Mirrors startAnimationToBack with a 400 ms duration and an optional per-frame update
     * listener.
     */
    fun startAnimationToSearch(listener: AnimatorListenerAdapter?, updateListener: ValueAnimator.AnimatorUpdateListener?) {
        if (mDrawable.animateState != SearchBackDrawable.STATE_ANIM_TO_SEARCH) {
            mDrawable.animateState = SearchBackDrawable.STATE_ANIM_TO_SEARCH

            val va = ObjectAnimator.ofFloat(mDrawable, "animateOffset", 0f, 1f)
            va.interpolator = LinearInterpolator()
            if (updateListener != null) {
                va.addUpdateListener(updateListener)
            }
            va.duration = 400
            if (listener != null) {
                va.addListener(listener)
            }
            va.start()
        }
    }

    private class SearchBackDrawable(
        lineThickness: Float,
        private val searchIcoLineEnd: Float,
        private val cyMargin: Float,
        private val backShapeLeftPadding: Int,
        private val backShapeRightPadding: Int,
        private val backShapeArrowLength: Int,
        color: Int
    ) : Drawable() {

        /**
         * Animation progress from 0 to 1, drawn forward for back and reversed for search.
         */
        private var mAnimateOffset = 0f
        var animateState = STATE_ANIM_NONE
        private var mWidth = 0
        private var mHeight = 0

        /**
         * Roughly the square root of 2 over 2, so (cx + cr*sign, cy + cr*sign) is the point at 45
         * degrees on the lens circle, where the handle starts.
         */
        private val sign = 0.707f

        /**
         * Lens circle centre and radius, measured inside a square at the left of the bounds that
         * draw later shifts right by transX.
         */
        private var cx = 0f
        private var cy = 0f
        private var cr = 0f

        /**
         * End point of the handle, and the radius of the small arc that curls under it during the
         * morph.
         */
        private var scx = 0f
        private var scy = 0f
        private var scr = 0f

        private val mPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val mRectF: RectF = RectF()
        private val mOutRectF: RectF = RectF()

        private var transX = 0

        var color: Int
            get() = mPaint.color
            set(color) {
                mPaint.color = color
                invalidateSelf()
            }

        override fun setAlpha(@IntRange(from = 0, to = 255) alpha: Int) {

        }

        override fun setColorFilter(colorFilter: ColorFilter?) {

        }

        /**
         * Kept so the property name used by ObjectAnimator still finds this setter after code
         * shrinking.
         */
        @Keep
        fun setAnimateOffset(offset: Float) {
            mAnimateOffset = offset
            invalidateSelf()
        }

        init {
            mPaint.strokeWidth = lineThickness
            mPaint.color = color
            mPaint.style = Paint.Style.STROKE
            mPaint.strokeCap = Paint.Cap.SQUARE
            mPaint.strokeJoin = Paint.Join.MITER
        }

        override fun getOpacity(): Int {
            return android.graphics.PixelFormat.TRANSLUCENT
        }

        /**
         * Example with height 76 and cyMargin 3 and searchIcoLineEnd 5.5 in pixels: cr 10, cx 38,
         * cy 35, scx about 50.57, scy about 47.57, scr about 4.79. mRectF is then a circle of
         * diameter 2*scr whose bottom touches the handle end.
         */
        override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
            super.setBounds(left, top, right, bottom)
            val bound = bounds
            mWidth = bound.width()
            mHeight = bound.height()

            cr = mHeight / 7.6f
            cx = mHeight / 2f
            cy = mHeight / 2f - cyMargin

            scx = cx + cr * sign + searchIcoLineEnd
            scy = cy + cr * sign + searchIcoLineEnd
            scr = (scy - cy - cyMargin) / 2f

            mRectF.left = scx - scr
            mRectF.right = scx + scr
            mRectF.top = cy + cyMargin
            mRectF.bottom = cy + cr * sign + searchIcoLineEnd

            mOutRectF.left = cx - cr
            mOutRectF.right = cx + cr
            mOutRectF.top = cy - cr
            mOutRectF.bottom = cy + cr

            // Shifts the icon into the rightmost square when the view is wider than tall; width
            // equal to height gives 0.
            transX = mWidth - mHeight
        }

        override fun draw(canvas: Canvas) {
            val paint = mPaint!!
            when (animateState) {
                STATE_ANIM_NONE -> {
                    drawNormalView(paint, canvas)
                }
                STATE_ANIM_TO_BACK -> {
                    drawStartAnimView(canvas, paint, false)
                }

                STATE_ANIM_TO_SEARCH -> {
                    drawStartAnimView(canvas, paint, true)
                }

                else -> {
                }
            }
        }

        /**
         * Static magnifier: the lens circle plus a handle from its 45 degree point to (scx, scy).
         */
        private fun drawNormalView(paint: Paint, canvas: Canvas) {
            canvas.save()
            canvas.translate(transX.toFloat(), 0f)
            canvas.drawCircle(cx, cy, cr, paint)
            canvas.drawLine(cx + cr * sign,
                cy + cr * sign,
                scx,
                scy,
                paint)
            canvas.restore()
        }

        /**
         * Four quarters of the offset each draw one phase, and the to-search direction reuses the
         * same frames in reverse. An offset of exactly 0.5 falls in the second phase, and exactly
         * 0.75 falls in the last phase with the arrow heads at length 0.
         */
        private fun drawStartAnimView(canvas: Canvas, paint: Paint, isAnimateToSearch: Boolean) {
            val offset = if (isAnimateToSearch) 1f - mAnimateOffset else mAnimateOffset
            canvas.save()
            canvas.translate(transX.toFloat(), 0f)

            // The lens erases from 45 degrees: offset 0.125 leaves a 180 degree sweep, and 0.25
            // leaves none.
            if (offset.toDouble() <= 0.25) {
                canvas.drawArc(mOutRectF,
                    45f,
                    360 * (1 - offset / 0.25f),
                    false,
                    paint)
            }
            if (offset.toDouble() <= 0.25) {
                canvas.drawLine(cx + cr * sign,
                    cy + cr * sign,
                    scx,
                    scy,
                    paint)
                // The small arc grows counterclockwise from the bottom: -720*offset gives -90
                // degrees at 0.125 and a half circle at 0.25.
                canvas.drawArc(mRectF!!,
                    90f,
                    -180 * offset * 4,
                    false,
                    paint)
            } else if (offset.toDouble() > 0.25 && offset <= 0.5f) {
                // Second phase: the half arc stays, a line along the arc's top grows left to scx -
                // deltaOffset*cx, and the handle shortens toward (scx, scy). At offset 0.375,
                // deltaOffset is 0.5.
                val rect = mRectF
                val y = rect.top
                val deltaOffset = (offset - 0.25f) * 4
                canvas.drawArc(rect,
                    -90f,
                    180f,
                    false,
                    paint)
                canvas.drawLine(scx - deltaOffset * cx,
                    y,
                    scx,
                    y,
                    paint)
                val x = cx + cr * sign + (scx - (cx + cr * sign)) * deltaOffset
                val lastY = cy + cr * sign + (scy - (cy + cr * sign)) * deltaOffset
                canvas.drawLine(x,
                    lastY,
                    scx,
                    scy,
                    paint)
            } else if (offset > 0.5f && offset < 0.75f) {
                // Third phase: the small arc fades out over the first half, and the canvas slides
                // left by transX*deltaOffset. The line's right end tracks that slide and then
                // shrinks back, for example to half the slide at deltaOffset 0.75.
                val y = mRectF!!.top
                val deltaOffset = (offset - 0.5f) * 4
                if (deltaOffset < 0.5f) {
                    canvas.drawArc(mRectF,
                        -90f,
                        180 * (1 - deltaOffset * 2.toFloat()),
                        false,
                        paint)
                }
                val temp_transX = transX * deltaOffset
                canvas.translate(-temp_transX, 0f)

                val intercept = if (deltaOffset > 0.5f) {
                    temp_transX * (1f - (deltaOffset - 0.5f) * 2.toFloat())
                } else {
                    temp_transX
                }
                val x = cx - cr - cr * deltaOffset
                val lastX = scx + intercept
                val lastY = y
                canvas.drawLine(x,
                    y,
                    lastX,
                    lastY,
                    paint)
            } else {
                // Last phase, drawn at the left edge: the shaft runs from the left padding to the
                // height minus the right padding at y = cy + cyMargin. Two 45 degree heads grow to
                // backShapeArrowLength as deltaOffset goes from 0 to 1.
                val x = backShapeLeftPadding
                val left = cy + cyMargin
                val right = mHeight - backShapeRightPadding
                val deltaOffset = (offset - 0.75f) * 4
                canvas.translate(-transX.toFloat(), 0f)
                canvas.drawLine(x + 2f,
                    left,
                    right.toFloat(),
                    left,
                    paint)
                canvas.drawLine(x.toFloat(),
                    left,
                    x + backShapeArrowLength * deltaOffset,
                    left - backShapeArrowLength * deltaOffset,
                    paint)
                canvas.drawLine(x.toFloat(),
                    left,
                    x + backShapeArrowLength * deltaOffset,
                    left + backShapeArrowLength * deltaOffset,
                    paint)
            }

            canvas.restore()
        }

        /**
         * The view's animateState holds one of these three values, and any other value draws
         * nothing.
         */
        companion object {
            const val STATE_ANIM_NONE = 0
            const val STATE_ANIM_TO_BACK = 1
            const val STATE_ANIM_TO_SEARCH = 2
        }
    }
}
