/*
 * Animates an arrow drawable rising from the bottom of the view to its top, fading out near the
 * end. The view is as wide as the arrow and takes the parent's height. Measuring records that
 * height and starts the animation, attaching also starts it, and detaching stops it. Each run
 * plays three linear passes of 700 ms, each stopping a little lower than the last, then restarts
 * after 2000 ms until stopAnimation drops the animator.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import com.obnevik.kakaowebtoon.customview.R
import kotlin.math.min

class PageUpArrowAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
    }

    private val decelerateInterpolator = DecelerateInterpolator()
    private var animator: ValueAnimator? = null

    /**
     * Stays 0 until measured, and startAnimation waits for it.
     */
    private var viewHeight: Int = 0
    private var animateOffset: Float = 0f
    /**
     * Repeat index within a run, from 0 to 2; it lowers the highest point the arrow reaches.
     */
    private var playCount:Int = 0

    private var arrowDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_icon_special_animation_arrow)

    private var arrowY = 0f

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (arrowDrawable == null) {
            return
        }

        canvas.save()
        canvas.translate(0f, arrowY)
        arrowDrawable?.draw(canvas)
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        if (arrowDrawable == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        val h = MeasureSpec.getSize(heightMeasureSpec)
        val w = arrowDrawable?.intrinsicWidth ?: 0

        viewHeight = h

        // The bounds are square, width by width, at the top; onDraw only shifts them down by
        // arrowY.
        arrowDrawable?.setBounds(0, 0, w, w)
        setMeasuredDimension(w, h)

        startAnimation()

    }

    fun startAnimation() {

        // only a stopped animator is restarted once one exists
        if ((viewHeight == 0 || animator != null) && animator?.isStarted != false) {
            return
        }

        // arrow rises from the bottom and fades out near the end
        animator = ValueAnimator.ofFloat(0f, 1f).apply {

            duration = 700
            interpolator = LinearInterpolator()
            repeatCount = 2

            addUpdateListener { valueAnimator ->
                val progress = valueAnimator.animatedValue as Float

                animateOffset = progress
                arrowDrawable?.let {
                    // The arrow stays fully opaque until 0.7, then fades linearly: progress 0.85
                    // gives 255 * 0.15 / 0.3 = 127.
                    it.alpha = if (progress >= 0.7f) {
                        (255 * (1f - progress) / 0.3f).toInt()
                    } else {
                        255
                    }
                }

                // Progress is capped at 1, 0.85 and 0.7 for passes 0 to 2, then eased by 1 - (1 -
                // t)^2. On pass 2 the cap of 0.7 gives 0.91, so the arrow stops at 0.09 of the
                // height.
                arrowY = viewHeight * (1f - decelerateInterpolator.getInterpolation(min((1f - playCount * 0.15f), animateOffset)))
                postInvalidateOnAnimation()
            }

            addListener(object : AnimatorListenerAdapter() {

                override fun onAnimationEnd(animation: Animator) {

                    // 딜레이 및 반복을 위해 애니메이션을 재시작한다.
                    animator?.let {
                        // This start runs onAnimationStart again, which resets playCount for the
                        // new run.
                        it.startDelay = 2000
                        it.start()
                    }
                }

                override fun onAnimationRepeat(animation: Animator) {
                    super.onAnimationRepeat(animation)
                    playCount += 1
                }

                override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
                    super.onAnimationStart(animation, isReverse)
                    playCount = 0
                }
            })

            start()
        }
    }

    fun stopAnimation() {
        animator?.let {
            // Cleared before cancel, because cancel ends the animator and onAnimationEnd would
            // otherwise restart it.
            animator = null
            it.cancel()
        }
    }
}
