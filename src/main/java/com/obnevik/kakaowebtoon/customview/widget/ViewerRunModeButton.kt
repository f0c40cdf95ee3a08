/*
 * Draws a circular run-mode toggle: a filled disc whose radius scales with runModeOffset, an
 * optional 2dp ring, and a centered 24dp Lottie icon tinted through one shared color-filter
 * callback. runModeOffset goes from 1 (inactive, full disc) to 0 (active, no disc).
 * startRunModeAnimation drives it with a ValueAnimator and reports each step to a
 * RunModeAnimationListener, while the two ...Immediately methods jump straight to an end state. In
 * light mode the icon's gray level follows 255 - 255 * offset, so the icon brightens as the disc
 * shrinks; in dark mode it stays white.
 */
package com.obnevik.kakaowebtoon.customview.widget

import com.obnevik.kakaowebtoon.util.getDpToPx
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.obnevik.kakaowebtoon.customview.R
import com.obnevik.kakaowebtoon.customview.setOutlineRadius
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.dpToPxFloat
import com.obnevik.kakaowebtoon.util.getColorFromId

class ViewerRunModeButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val RUN_MODE_ANIMATION_DURATION = 300L
    }

    private val lottieAnimationView = LottieAnimationView(context, attrs, defStyleAttr).apply { alpha = 1f }
    private val clipPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val runModeBorderPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Holds the latest run-mode animator so that a new run or detaching from the window can cancel
     * it.
     */
    private var runModeButtonAnimator: ValueAnimator? = null

    /**
     * Gap between the disc and the view edge at offset 1. It is read from vrb_clip_circle_radius
     * (default 3dp), then replaced by setEnabled.
     */
    private var clipCircleRadius: Float = 0f

    private var backgroundCircleRadius = 0f
    private var centerX = 0f
    private var centerY = 0f

    private var runModeOffset = 1f

    private val circlePath = Path()

    /**
     * One instance is reused by every tint update: each caller sets its value and registers it
     * again on all layers through KeyPath("**").
     */
    private val lottieValueCallback = LottieValueCallback<ColorFilter>()

    /**
     * Set only by startRunModeAnimation; onDraw paints the border ring only while it is true.
     */
    private var isRunMode = false

    private val lottieAnimationViewSize = 24.dpToPx()

    init {
        // FrameLayout skips onDraw by default; without this the disc and the ring would never be
        // painted.
        setWillNotDraw(false)
        context.obtainStyledAttributes(attrs, R.styleable.ViewerRunModeButton).apply {
            clipCircleRadius = getDimension(R.styleable.ViewerRunModeButton_vrb_clip_circle_radius, 3.dpToPxFloat())
            recycle()
        }

        resources.run {
            clipPaint.color = getColorFromId(
                com.obnevik.kakaowebtoon.env.R.color.viewer_controller_button_color_background
            )
            clipPaint.style = Paint.Style.FILL

            runModeBorderPaint.color = getColorFromId(
                com.obnevik.kakaowebtoon.env.R.color.white_alpha_10
            )
            runModeBorderPaint.style = Paint.Style.FILL
            // With EVEN_ODD, the two concentric circles added in onDraw leave only the ring
            // between them inside the path.
            circlePath.fillType = Path.FillType.EVEN_ODD
        }

        val lottieParams = LayoutParams(lottieAnimationViewSize, lottieAnimationViewSize).also {
            it.gravity = Gravity.CENTER
        }
        addView(lottieAnimationView, lottieParams)

        setOutlineRadius(25)
    }

    /**
     * Sets the active look without animating: it starts the looping icon, removes the disc and, in
     * light mode, tints the icon white (255 - 255 * 0 = 255).
     */
    fun activeRunModeImmediately(isDarkMode: Boolean) {
        playLottieAnimation()
        runModeOffset = 0f

        val colorValue = if (isDarkMode) {
            255
        } else {
            (255 - (255 * 0f)).toInt()
        }
        val filter = SimpleColorFilter(Color.rgb(colorValue, colorValue, colorValue))
        lottieValueCallback.setValue(filter)
        lottieAnimationView.addValueCallback(
            KeyPath("**"), LottieProperty.COLOR_FILTER, lottieValueCallback
        )

        postInvalidate()
    }

    /**
     * Does nothing while the view is disabled; otherwise it stops the icon and rewinds it to the
     * first frame.
     */
    internal fun cancelLottieAnimation() {
        if (!isEnabled) {
            return
        }
        lottieAnimationView.apply {
            cancelAnimation()
            progress = 0f
            repeatCount = 0
        }
    }

    internal fun playLottieAnimation() {
        if (!isEnabled) {
            return
        }
        lottieAnimationView.apply {
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }
    }

    /**
     * Mirror of activeRunModeImmediately: it stops the icon, restores the full disc and, in light
     * mode, tints the icon black (255 - 255 * 1 = 0).
     */
    fun inactiveRunModeImmediately(isDarkMode: Boolean) {
        cancelLottieAnimation()
        runModeOffset = 1f

        val colorValue = if (isDarkMode) {
            255
        } else {
            (255 - (255 * 1f)).toInt()
        }
        val filter = SimpleColorFilter(Color.rgb(colorValue, colorValue, colorValue))
        lottieValueCallback.setValue(filter)
        lottieAnimationView.addValueCallback(
            KeyPath("**"), LottieProperty.COLOR_FILTER, lottieValueCallback
        )

        postInvalidate()
    }

    /**
     * The background set by setAnimateDrawable uses this view as its callback, so each frame it
     * requests redraws the whole view.
     */
    override fun invalidateDrawable(drawable: Drawable) {
        invalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (runModeButtonAnimator?.isRunning == true) {
            runModeButtonAnimator?.cancel()
        }
        runModeButtonAnimator = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Example: a 48px-wide view gives backgroundCircleRadius 24. With clipCircleRadius 6 the
        // disc radius is 18 at offset 1, 9 at offset 0.5 and 0 once active.
        canvas.drawCircle(
            centerX, centerY, (backgroundCircleRadius - clipCircleRadius) * runModeOffset, clipPaint
        )

        // Draw the run mode border
        if (isRunMode) {
            circlePath.reset()
            circlePath.addCircle(centerX, centerY, backgroundCircleRadius, Path.Direction.CW)
            circlePath.addCircle(
                centerX, centerY, backgroundCircleRadius - 2.getDpToPx(), Path.Direction.CW
            )
            canvas.save()
            // Clipping to the even-odd ring means the full circle drawn next shows only as a 2dp
            // band at the rim.
            canvas.clipPath(circlePath)
            canvas.drawCircle(centerX, centerY, backgroundCircleRadius, runModeBorderPaint)
            canvas.restore()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The radius comes from the width alone, while centerY comes from the height.
        backgroundCircleRadius = w.toFloat() / 2
        centerX = backgroundCircleRadius
        centerY = h.toFloat() / 2
    }

    fun setAnimateDrawable(drawable: Drawable?) {
        drawable?.callback = this
        background = drawable
    }

    /**
     * Tints every icon layer with the disabled or the normal color. It also sets the disc gap to
     * 3dp when enabled and to 0 when disabled, so a disabled disc reaches the view edge.
     */
    override fun setEnabled(enabled: Boolean) {
        resources.run {
            val colorValue = getColorFromId(
                if (!enabled) {
                    com.obnevik.kakaowebtoon.env.R.color.viewer_controller_button_color_disabled
                } else {
                    com.obnevik.kakaowebtoon.env.R.color.viewer_controller_button_color
                }
            )
            val filter = SimpleColorFilter(colorValue)
            lottieValueCallback.setValue(filter)
            lottieAnimationView.addValueCallback(
                KeyPath("**"), LottieProperty.COLOR_FILTER, lottieValueCallback
            )
        }
        clipCircleRadius = if (enabled) {
            3f.getDpToPx()
        } else {
            0f
        }
        super.setEnabled(enabled)
    }

    fun setLottieAnimationViewRes(isDarkMode: Boolean) {
        lottieAnimationView.setAnimation(
            if (isDarkMode) {
                R.raw.viewer_ico_run_dark
            } else {
                R.raw.viewer_ico_run_light
            }
        )
    }

    fun startRunModeAnimation(
        isDarkMode: Boolean, isActiveRunMode: Boolean, listener: RunModeAnimationListener
    ) {
        // Cancelling the previous animator fires its onAnimationEnd, which snaps the offset and
        // the tint to that run's target before this run begins.
        runModeButtonAnimator?.cancel()
        // The animator counts from 1 to 0. start() plays it forward for activation, and reverse()
        // plays 0 to 1 for deactivation, so runModeOffset always moves toward the target.
        val animation = ValueAnimator.ofFloat(1f, 0f)
        animation.duration = RUN_MODE_ANIMATION_DURATION
        isRunMode = isActiveRunMode
        // Each frame copies the value into runModeOffset, retints the icon and forwards the value.
        // For example, halfway in light mode gives gray 127 (255 - 127.5, truncated).
        animation.addUpdateListener {
            val value = it.animatedValue as Float
            runModeOffset = value
            // 라이트 모드에서는 runModeOffset 에 따라 밝기 fade-in/out
            val colorValue = if (isDarkMode) {
                255
            } else {
                (255 - (255 * value)).toInt()
            }
            val filter = SimpleColorFilter(Color.rgb(colorValue, colorValue, colorValue))
            lottieValueCallback.setValue(filter)
            lottieAnimationView.addValueCallback(
                KeyPath("**"), LottieProperty.COLOR_FILTER, lottieValueCallback
            )
            listener.onAnimationUpdate(value)
            postInvalidateOnAnimation()
        }
        animation.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                // Deactivation stops the icon loop at the start, so the icon is still while the
                // disc grows back.
                if (!isActiveRunMode) {
                    cancelLottieAnimation()
                }
                listener.onAnimationStart()
            }

            override fun onAnimationEnd(animation: Animator) {
                // Activation starts the looping icon only after the disc is gone. The offset is
                // then set exactly to 0 or 1, so the final state does not depend on the last frame
                // value.
                if (isActiveRunMode) {
                    playLottieAnimation()
                }
                runModeOffset = if (isActiveRunMode) {
                    0f
                } else {
                    1f
                }
                // 애니메이션 종료 후 밝기 재설정
                val colorValue = if (isDarkMode) {
                    255
                } else {
                    (255 - (255 * runModeOffset)).toInt()
                }
                val filter = SimpleColorFilter(Color.rgb(colorValue, colorValue, colorValue))
                lottieValueCallback.setValue(filter)
                lottieAnimationView.addValueCallback(
                    KeyPath("**"), LottieProperty.COLOR_FILTER, lottieValueCallback
                )
                listener.onAnimationEnd()
            }
        })
        if (isActiveRunMode) {
            animation.start()
        } else {
            animation.reverse()
        }
        runModeButtonAnimator = animation
    }

    /**
     * Callbacks for one startRunModeAnimation run; onAnimationUpdate receives the same offset that
     * onDraw uses.
     */
    interface RunModeAnimationListener {
        fun onAnimationStart()
        fun onAnimationUpdate(offset: Float)
        fun onAnimationEnd()
    }
}
