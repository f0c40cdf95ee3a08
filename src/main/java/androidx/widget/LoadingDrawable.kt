/*
 * Draws a spinning loading ring: a 300-degree stroked arc shaded by a sweep gradient and rotated
 * about its centre. A ValueAnimator feeds a 0–1 fraction into animateOffset and invalidates, draw
 * turns that fraction into a canvas rotation, and setAnimateOffset drives the same value by hand.
 */
package androidx.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.SweepGradient
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import androidx.annotation.IntRange
import com.obnevik.kakaowebtoon.util.AnimationUtils

class LoadingDrawable(strokeWidth: Float, size: Float) : Drawable(), Animatable {

    private val size: Float
    private var gradientPaint: Paint
    private val gradientColors = intArrayOf(
        Color.parseColor("#00999999"),
        Color.parseColor("#00999999"),
        Color.parseColor("#2D999999"),
        Color.parseColor("#FF999999"),
        Color.parseColor("#FF999999")
    )
    private var cupAdditionalOffset: Float
    private val endOffset = 300f
    /**
     * Stops pair one to one with gradientColors, so both arrays must keep the same length, five
     * here.
     */
    private val gradientFromToPosition = floatArrayOf(0f, 0.182f, 0.4f, 0.7f, 1f)
    private val circleRadius: Float

    private val arcRect = RectF()
    private var mAnimator: Animator? = null
    private var animateOffset = 0f

    /**
     * Runs before the next init block; it only touches mAnimator and animateOffset, which are
     * declared above and so already initialized.
     */
    init {
        setupAnimators()
    }

    init {
        this.size = size

        val radius = size / 2 - strokeWidth
        this.circleRadius = radius

        gradientPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            this.strokeWidth = strokeWidth
            this.strokeJoin = Paint.Join.ROUND
            this.strokeCap = Paint.Cap.ROUND
            color = Color.YELLOW
            shader = SweepGradient(size / 2, size / 2, gradientColors, gradientFromToPosition)
        }
        // Insetting by the full stroke width on each side keeps the stroke inside a size-by-size
        // box; e.g. size 48 and stroke 4 give bounds 4..44, a 20-unit radius.
        arcRect.set(strokeWidth, strokeWidth, size - strokeWidth, size - strokeWidth)
        // Example: stroke 4 and size 48 give asin(4/20) ≈ 11.5°, rounded up to a 12° start angle;
        // a stroke wider than that radius pushes the ratio above 1 and the result becomes NaN.
        cupAdditionalOffset = computeOffset(strokeWidth, size / 2 - strokeWidth)

    }


    /**
     * Compute the additional rotation offset to add to account for the rounded end caps at the
     * start of the stroke.
     */
    private fun computeOffset(capRadius: Float, arcRadius: Float): Float {
        // sin(angle) = capRadius / arcRadius
        val angle = Math.asin((capRadius / arcRadius).toDouble())
        // Round up to a whole degree.
        return Math.ceil(Math.toDegrees(angle)).toFloat()
    }


    private fun setupAnimators() {
        mAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener {
                animateOffset = it.animatedValue as Float
                invalidateSelf()
            }
            // One linear 0→1 pass every 750 ms, restarted forever, so the ring makes one full turn
            // per 750 ms.
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = AnimationUtils.LINEAR_INTERPOLATOR
            duration = 750L
        }

    }

    override fun draw(canvas: Canvas) {
        // Example: animateOffset 0.25 rotates the canvas 90° around the centre, turning the
        // gradient together with the arc.
        val angle = animateOffset * 360f
        canvas.rotate(angle, size / 2, size / 2)
        canvas.drawArc(
            arcRect,
            cupAdditionalOffset,
            endOffset, false, gradientPaint
        )
    }

    override fun isRunning(): Boolean {
        return mAnimator?.isRunning ?: false
    }

    override fun setAlpha(@IntRange(from = 0, to = 255) alpha: Int) {

    }

    override fun setColorFilter(colorFilter: ColorFilter?) {

    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    fun setAnimateOffset(offset: Float) {
        this.animateOffset = offset
        invalidateSelf()
    }

    override fun start() {
        // The guard keeps a running animator from being started again, which would send the ring
        // back to the 0 position.
        if (!isRunning) {
            mAnimator?.start()
        }
    }

    override fun stop() {
        // Cancelling leaves animateOffset at its last value, so later draws show the ring where it
        // stopped.
        if (isRunning) {
            mAnimator?.cancel()
        }
    }

}
