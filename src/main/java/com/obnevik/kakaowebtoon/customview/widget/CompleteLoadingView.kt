/*
 * An image view that shows a circular progress figure drawn by a private Drawable, which switches
 * between a looping loading arc and a check-mark completion animation. The constructor reads
 * colors, padding, stroke width, starting offset and state from XML attributes, builds the
 * drawable and sets it as the image. ObjectAnimators drive the drawable's animateOffset property
 * from 0 to 1 by name, while one ValueAnimator scales and fades the view itself for show and hide.
 * The view sets itself as the drawable's callback on attach, so invalidateSelf reaches it, and on
 * detach cancels the loading loop and clears that callback.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnticipateOvershootInterpolator
import androidx.annotation.IntRange
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatImageView
import com.obnevik.kakaowebtoon.customview.R

class CompleteLoadingView : AppCompatImageView {

    /**
     * Paints a filled background circle and then a stroked figure inside a square whose side is
     * the bounds height; mState picks the figure and mAnimateOffset sets how far along it is.
     */
    private class CommentLoadingDrawable(private val mCirclePadding: Float, lineWidth: Float, backgroundColor: Int, circleLineColor: Int) : Drawable() {
        companion object {
            /**
             * 로딩 중
             */
            const val STATE_ANIM_LOADING = 1

            /**
             * 로딩 완료중.
             */
            const val STATE_ANIM_COMPLETE = 2
        }

        private var circleCenterX = 0f
        private var circleCenterY = 0f
        private var circleRadius = 0f
        private val mBackgroundPaint: Paint
        private val mLinePaint: Paint
        /**
         * Only STATE_ANIM_LOADING and STATE_ANIM_COMPLETE draw a figure; any other value leaves
         * just the background circle.
         */
        private var mState = STATE_ANIM_LOADING
        private var drawLineRectHalfHeight = 0f
        private var drawLineRectHeight = 0f
        private var mAnimateOffset = 0f
        private val drawLineRect: RectF
        private var mHeight = 0

        /**
         * Complete animation, driven by mAnimateOffset (0.0 ~ 1.0):
         * [0 ~ 0.40] the first stroke of the check mark grows
         * [0.40 ~ 0.55] full first stroke, second stroke grows
         * [0.55 ~ 0.90] first stroke shortens from its start
         * [0.90 ~ 1.00] both strokes settle back
         * The circle arc shrinks while the offset is below 1 / 1.9.
         */
        private fun drawCompleteAnimView(canvas: Canvas, paint: Paint) {
            val currentOffset = mAnimateOffset

            canvas.save()
            // The check starts on the arc's circle at -150 degrees, up and left of center: with
            // height 100 and padding 20, drawLineRect spans 20..80 and the half height is 30, so
            // the start is about (24.02, 35).
            val checkStartX = (drawLineRectHalfHeight * Math.cos(Math.toRadians(-150.0)) + drawLineRect.centerX()).toFloat()
            val checkStartY = (drawLineRectHalfHeight * Math.sin(Math.toRadians(-150.0)) + drawLineRect.centerY()).toFloat()
            // The corner of the check lies 0.4 of the rect height down and right of the start;
            // with height 60 that is 24 px each way, giving about (48.02, 59).
            val checkEndX = (checkStartX + drawLineRectHeight * 0.4).toFloat()
            val checkEndY = (checkStartY + drawLineRectHeight * 0.4).toFloat()
            // Two thirds of the first stroke's run, used to trim that stroke's start in the later
            // phases.
            val stepX = (checkEndX - checkStartX) / 1.5f
            val stepY = (checkEndY - checkStartY) / 1.5f
            val failX1 = stepX * 0.9f + checkStartX
            val failY1 = stepY * 0.9f + checkStartY

            // From offset 0.9 the second stroke's tip starts at 0.8 half heights right and up of
            // the corner and backs off by the rest of the offset, ending at 0.7 half heights at
            // offset 1.0.
            val upX = checkEndX + drawLineRectHalfHeight * 0.8f
            val upY = checkEndY - 0.8f * drawLineRectHalfHeight
            if (currentOffset <= 0.4) {
                // first line only
                val failX2 = checkStartX + drawLineRectHeight * currentOffset
                val failY2 = checkStartY + drawLineRectHeight * currentOffset
                canvas.drawLine(checkStartX, checkStartY, failX2, failY2, paint)
            } else {
                val lower: Float
                val higher: Float
                if (currentOffset <= 0.55) {
                    // first line
                    canvas.drawLine(checkStartX, checkStartY, checkEndX, checkEndY, paint)
                    // The second stroke's tip moves half height times offset right and up; at 0.55
                    // with half height 30 it sits 16.5 px from the corner on each axis.
                    lower = checkEndX + drawLineRectHalfHeight * currentOffset
                    higher = checkEndY - drawLineRectHalfHeight * currentOffset
                } else if (currentOffset <= 0.9) {
                    // first line
                    canvas.drawLine(checkStartX + stepX * currentOffset, checkStartY + stepY * currentOffset, checkEndX, checkEndY, paint)
                    lower = drawLineRectHalfHeight * currentOffset + checkEndX
                    higher = checkEndY - drawLineRectHalfHeight * currentOffset
                } else {
                    // f runs from 0 to 0.1, pulling the first stroke's start back toward the check
                    // start by up to a tenth of a step.
                    val f = currentOffset - 0.9f
                    lower = upX - drawLineRectHalfHeight * f
                    higher = upY + drawLineRectHalfHeight * f
                    // first line
                    canvas.drawLine(failX1 - stepX * f, failY1 - stepY * f, checkEndX, checkEndY, paint)
                }

                // second line
                canvas.drawLine(checkEndX, checkEndY, lower, higher, paint)
            }
            // The arc sweep falls from 360 degrees at offset 0 to none past 1/1.9 (about 0.526);
            // for example offset 0.25 gives 0.525 of a turn, 189 degrees. The strokes are drawn
            // before the rotate, so only the arc turns.
            var animatePercent = 1 - currentOffset * 1.9f
            if (animatePercent > 0) {
                canvas.rotate(-150f, circleCenterX, circleCenterY)
                animatePercent = 360 * animatePercent
            } else {
                animatePercent = 0f
            }
            canvas.drawArc(drawLineRect, 0f, animatePercent, false, paint)
            canvas.restore()
        }

        private fun drawLoadingAnimView(canvas: Canvas, paint: Paint) {
            // Doubling makes the sweep 360 * (1 - 2 * offset): 180 degrees at 0.25, zero at 0.5,
            // and negative beyond that, down to -360 at 1.0.
            val animatePercent = mAnimateOffset * 2
            canvas.save()
            canvas.rotate(-150f, circleCenterX, circleCenterY)
            canvas.drawArc(drawLineRect, 0f, 360 * (1 - animatePercent), false, paint)
            canvas.restore()
        }

        override fun draw(canvas: Canvas) {
            // The circle fills the square of side equal to the height at the bounds' origin; left
            // and top offsets of the bounds are not used.
            canvas.drawCircle(circleCenterX, circleCenterY, circleRadius, mBackgroundPaint)
            when (mState) {
                STATE_ANIM_LOADING -> drawLoadingAnimView(canvas, mLinePaint)
                STATE_ANIM_COMPLETE -> drawCompleteAnimView(canvas, mLinePaint)
            }
        }

        fun getColor(): Int {
            return mLinePaint.color
        }

        override fun getOpacity(): Int {
            return PixelFormat.TRANSLUCENT
        }

        /**
         * Alpha and color filter requests are ignored; getOpacity reports TRANSLUCENT in every
         * case.
         */
        override fun setAlpha(@IntRange(from = 0, to = 255) alpha: Int){
            /* no-op */
        }

        @Keep
        fun setAnimateOffset(animateOffset: Float) {
            mAnimateOffset = animateOffset
            invalidateSelf()
        }

        /**
         * Does not invalidate; the new state shows on the next draw, usually prompted by
         * setAnimateOffset.
         */
        fun setAnimateState(state: Int) {
            mState = state
        }

        /**
         * All geometry comes from the height alone. With height 100 and padding 20: center and
         * radius 50, drawLineRect 20..80, line height 60, half height 30.
         */
        override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
            super.setBounds(left, top, right, bottom)
            mHeight = bounds.height()
            circleCenterX = mHeight / 2f
            circleCenterY = mHeight / 2f
            circleRadius = mHeight / 2f
            drawLineRect.set(mCirclePadding, mCirclePadding, mHeight - mCirclePadding, mHeight - mCirclePadding)
            drawLineRectHeight = drawLineRect.height()
            drawLineRectHalfHeight = drawLineRectHeight / 2
        }

        fun setColor(color: Int) {
            mLinePaint.color = color
            invalidateSelf()
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            // no-op
        }

        init {
            drawLineRect = RectF()
            mBackgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            mBackgroundPaint.color = backgroundColor
            mBackgroundPaint.style = Paint.Style.FILL
            mLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
            mLinePaint.strokeWidth = lineWidth
            mLinePaint.color = circleLineColor
            mLinePaint.style = Paint.Style.STROKE
            mLinePaint.strokeCap = Paint.Cap.SQUARE
            mLinePaint.strokeJoin = Paint.Join.BEVEL
        }
    }

    /**
     * Show and hide share this animator, so starting one cancels the other still running.
     */
    private var scaleAnimator: ValueAnimator? = null
    private var loadingAnimator: ObjectAnimator? = null
    private var completeAnimator: ObjectAnimator? = null
    private var mCirclePadding = 0f
    private var mLineWidth = 0f
    private var mBackgroundColor = 0
    private var mCircleLineColor = 0
    private var mTheme = 0 //0 == normal start / 1 == complete start
    private var mDrawable: CommentLoadingDrawable? = null
    private var mUseCenterScreen = false

    constructor(context: Context) : this(context, null){}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0){}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.CompleteLoadingView)
        mBackgroundColor = obtainStyledAttributes.getColor(R.styleable.CompleteLoadingView_clv_background_color, -0xcfbe)
        mCircleLineColor = obtainStyledAttributes.getColor(R.styleable.CompleteLoadingView_clv_circle_color, Color.WHITE)
        // The fallback values for padding and stroke width are raw pixels, not dp.
        mCirclePadding = obtainStyledAttributes.getDimension(R.styleable.CompleteLoadingView_clv_circle_padding, 20f)
        mLineWidth = obtainStyledAttributes.getDimension(R.styleable.CompleteLoadingView_clv_stroke_width, 6f)
        val animateOffset = obtainStyledAttributes.getFloat(R.styleable.CompleteLoadingView_clv_animate_offset, 0f)
        mTheme = obtainStyledAttributes.getInt(R.styleable.CompleteLoadingView_clv_animate_state, 0)
        mUseCenterScreen = obtainStyledAttributes.getBoolean(R.styleable.CompleteLoadingView_clv_use_center_screen, false)
        obtainStyledAttributes.recycle()
        mDrawable = CommentLoadingDrawable(mCirclePadding, mLineWidth, mBackgroundColor, mCircleLineColor)
        setImageDrawable(mDrawable)
        // The state attribute is applied only in the layout editor preview; at runtime the
        // drawable stays in loading state until an animation sets it.
        if (isInEditMode) {
            mDrawable!!.setAnimateState(if (mTheme == 0) CommentLoadingDrawable.STATE_ANIM_LOADING else CommentLoadingDrawable.STATE_ANIM_COMPLETE)
        }
        mDrawable!!.setAnimateOffset(animateOffset)
    }

    /**
     * animation 전용 show/hide모션
     *
     * @param animatedValue 0.0 ~ 1.0 정렬된 값
     */
    private fun animateVisible(animatedValue: Float) {
        visibility = VISIBLE
        // For the first half of the value the view stays full size and opaque; in the second half
        // scale and alpha fall linearly to 0, for example 0.5 at value 0.75.
        if (animatedValue < 0.5f) {
            scaleX = 1f
            scaleY = 1f
        } else {
            val s = (1f - animatedValue) * 2f
            scaleX = s
            scaleY = s
        }
        alpha = if (animatedValue < 0.5f) 1f else 1f - (animatedValue - 0.5f) * 2f
    }

    /**
     * @param t 기본 view의 top
     */
    override fun layout(l: Int, t: Int, r: Int, b: Int) {
        var t = t
        var b = b
        if (mUseCenterScreen) {
            val dm = resources.displayMetrics
            // Shifts the view so its vertical center sits at half the display height, added to the
            // top the parent gave; with a 2000 px display and a 100 px measured height the shift
            // is 950.
            val shift = dm.heightPixels / 2 - measuredHeight / 2 // 센터에 있도록 base offset을 구해줌.
            t += shift
            b += shift
        }
        super.layout(l, t, r, b)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Keeps an existing callback rather than replacing it.
        if (mDrawable!!.callback == null) {
            mDrawable!!.callback = this
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The loading loop is cancelled before the callback is cleared.
        if (mDrawable!!.callback != null) {
            stopLoadingAnimation()
            mDrawable!!.callback = null
        }
    }


    /**
     * complete Animation Run
     */
    fun startCompleteAnimation(listener: AnimatorListenerAdapter?) {
        // A call made while the animation runs is ignored, including its listener.
        if (completeAnimator != null && completeAnimator!!.isRunning) return
        mDrawable!!.setAnimateState(CommentLoadingDrawable.STATE_ANIM_COMPLETE)
        // A new animator is built on every start, so listeners from an earlier run are not carried
        // over.
        completeAnimator = ObjectAnimator.ofFloat(mDrawable, "animateOffset", 0f, 1f)
        // With tension 0 this interpolator is a cubic ease-in-out that stays within 0..1, so the
        // offset never leaves the phase ranges the drawable expects.
        completeAnimator!!.interpolator = AnticipateOvershootInterpolator(0f)
        completeAnimator!!.duration = 600
        if (listener != null) {
            completeAnimator!!.addListener(listener)
        }
        completeAnimator!!.start()
    }

    /**
     * Scale down 처리.
     */
    fun startHideAnimation(listener: AnimatorListenerAdapter?) {
        // Cancelling delivers cancel and end events to the listener of the run being replaced.
        if (scaleAnimator != null && scaleAnimator!!.isRunning) {
            scaleAnimator!!.cancel()
        }
        scaleAnimator = ValueAnimator.ofFloat(0f, 1f)
        scaleAnimator!!.duration = 500
        if (listener != null) {
            scaleAnimator!!.addListener(listener)
        }
        scaleAnimator!!.addUpdateListener { animation -> animateVisible(animation.animatedValue as Float) }
        scaleAnimator!!.start()
    }

    /**
     * Loading Animation Run
     */
    fun startLoadingAnimation(listener: AnimatorListenerAdapter?) {
        // As with the complete animation, a repeated call while running is ignored along with its
        // listener.
        if (loadingAnimator != null && loadingAnimator!!.isRunning) return
        mDrawable!!.setAnimateState(CommentLoadingDrawable.STATE_ANIM_LOADING)
        loadingAnimator = ObjectAnimator.ofFloat(mDrawable, "animateOffset", 0f, 1f)
        loadingAnimator!!.interpolator = AccelerateDecelerateInterpolator()
        loadingAnimator!!.duration = 800
        // The loop never finishes by itself; end callbacks come only after stopLoadingAnimation,
        // which detach also calls.
        loadingAnimator!!.repeatCount = ValueAnimator.INFINITE
        if (listener != null) {
            loadingAnimator!!.addListener(listener)
        }
        loadingAnimator!!.start()
    }

    /**
     * Scale Up 처리.
     */
    fun startShowAnimation(listener: AnimatorListenerAdapter?) {
        if (scaleAnimator != null && scaleAnimator!!.isRunning) {
            scaleAnimator!!.cancel()
        }
        // Runs the same mapping in reverse, 1 to 0, so the view grows and fades in during the
        // first half of the 500 ms and then stays at full size.
        scaleAnimator = ValueAnimator.ofFloat(1f, 0f)
        scaleAnimator!!.duration = 500
        if (listener != null) {
            scaleAnimator!!.addListener(listener)
        }
        scaleAnimator!!.addUpdateListener { animation -> animateVisible(animation.animatedValue as Float) }
        scaleAnimator!!.start()
    }

    /**
     * Loading Animation Stop
     */
    fun stopLoadingAnimation() {
        // Does nothing if the loop was never started or is already stopped.
        if (loadingAnimator == null || !loadingAnimator!!.isRunning) return
        loadingAnimator!!.cancel()
    }

}
