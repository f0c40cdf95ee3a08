/*
 * Shows and hides an inflated layout of four image buttons with a short fan-out animation. On the
 * first layout, each button's laid-out x is saved and the button is moved onto a shared centre x.
 * showAutoScroll then animates the buttons from the centre back to their saved x while fading the
 * container in, and hideAutoScroll runs the reverse and ends by setting the view to GONE. Starting
 * either animation cancels the one held in runningAnimator. onSizeChanged runs before onLayout for
 * a new size, so centerX is ready when the buttons are first collapsed.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageButton
import com.obnevik.kakaowebtoon.customview.databinding.ViewerAutoScrollViewBinding

/**
 * Description : 자동 스크롤 커스톰 뷰
 */
class ViewerAutoScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var viewBinding: ViewerAutoScrollViewBinding

    /**
     * Taken from the system resources rather than from this view's context.
     */
    val density : Float = Resources.getSystem().displayMetrics.density

    /**
     * Set after the first layout, so later layouts keep the saved positions and do not re-collapse
     * the buttons.
     */
    private var buttonInit = false

    /**
     * The most recently started animator. It is cancelled before a new one starts, so two
     * animations never write button positions at the same time.
     */
    private var runningAnimator: ValueAnimator? = null

    private var centerX = 0F

    lateinit var btn1: ImageButton
    lateinit var btn2: ImageButton
    lateinit var btn3: ImageButton
    lateinit var btn4: ImageButton

    /**
     * Laid-out x values captured once. Both animations use x = centerX + (origin - centerX) *
     * progress.
     */
    private var originBtn1X = 0F
    private var originBtn2X = 0F
    private var originBtn3X = 0F
    private var originBtn4X = 0F

    init {
        viewBinding = ViewerAutoScrollViewBinding.inflate(LayoutInflater.from(context),this,true).apply {
            btn1 = actionDown1
            btn2 = actionDown2
            btn3 = actionDown3
            btn4 = actionDown4
        }
        // FrameLayout skips drawing by default; this clears that flag.
        setWillNotDraw(false)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (!buttonInit) {
            originBtn1X = btn1.x
            originBtn2X = btn2.x
            originBtn3X = btn3.x
            originBtn4X = btn4.x

            btn1.x = centerX
            btn2.x = centerX
            btn3.x = centerX
            btn4.x = centerX
            buttonInit = true
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Uses integer halving, then subtracts 24dp. For example, a width of 1081 px at density 3
        // gives 540 - 72 = 468.
        centerX = w.div(2).minus(dpToPxFloat(24))
    }

    private fun dpToPxFloat(dp: Int) : Float {
        return dp * density
    }

    /**
     * Truncates toward zero. For example, 3dp at density 1.5 is 4.5, which becomes 4.
     */
    fun dpToPx(dp: Int) : Int {
        return dpToPxFloat(dp).toInt()
    }

    fun showAutoScroll(delay: Long = 0) {

        // Progress runs linearly from 0 to 1, and the decelerate curve shapes only the container's
        // alpha. At progress 0.5, each button sits halfway between centre and origin, while alpha
        // is 1-(1-0.5)^2 = 0.75.
        val va = ValueAnimator.ofFloat(0F, 1F)
        val interpolator: Interpolator = DecelerateInterpolator()

        va.addUpdateListener { animation ->
            val progress = animation.animatedValue as Float
            val alpha = interpolator.getInterpolation(progress)
            viewBinding.autoScrollLayout.alpha = alpha

            btn1.x = originBtn1X.minus(centerX).times(progress).plus(centerX)
            btn2.x = originBtn2X.minus(centerX).times(progress).plus(centerX)
            btn3.x = originBtn3X.minus(centerX).times(progress).plus(centerX)
            btn4.x = originBtn4X.minus(centerX).times(progress).plus(centerX)
        }

        va.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                // Restores full button alpha, because an interrupted hide may have left the
                // buttons partly faded.
                visibility = View.VISIBLE
                btn1.alpha = 1.0F
                btn2.alpha = 1.0F
                btn3.alpha = 1.0F
                btn4.alpha = 1.0F
            }

            override fun onAnimationEnd(animation: Animator) {
            }
        })

        va.duration = 150L
        // During the delay, the cancelled previous animation leaves the buttons where it stopped.
        va.startDelay = delay
        va.interpolator = LinearInterpolator()
        runningAnimator?.cancel()
        runningAnimator = va
        va.start()
    }

    fun hideAutoScroll() {

        // Running from 1 to 0, the same formula moves the buttons from their origin back to
        // centerX, while their alpha drops to 0.
        val va = ValueAnimator.ofFloat(1F, 0F)
        val interpolator: Interpolator = DecelerateInterpolator()

        va.addUpdateListener { animation ->
            val progress = animation.animatedValue as Float
            val alpha = interpolator.getInterpolation(progress)
            viewBinding.autoScrollLayout.alpha = alpha

            btn1.x = originBtn1X.minus(centerX).times(progress).plus(centerX)
            btn2.x = originBtn2X.minus(centerX).times(progress).plus(centerX)
            btn3.x = originBtn3X.minus(centerX).times(progress).plus(centerX)
            btn4.x = originBtn4X.minus(centerX).times(progress).plus(centerX)
            btn1.alpha = progress
            btn2.alpha = progress
            btn3.alpha = progress
            btn4.alpha = progress
        }

        va.addListener(object : AnimatorListenerAdapter() {
            // ValueAnimator.cancel calls onAnimationCancel and then onAnimationEnd. This flag
            // stops a hide that was interrupted by a show from setting GONE.
            private var cancelled = false

            override fun onAnimationStart(animation: Animator) {
                visibility = View.VISIBLE
            }

            override fun onAnimationCancel(animation: Animator) {
                cancelled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                if (!cancelled) {
                    visibility = View.GONE
                }
            }
        })

        // No start delay is set, so the hide begins at once.
        va.duration = 150L
        va.interpolator = LinearInterpolator()
        runningAnimator?.cancel()
        runningAnimator = va
        va.start()
    }
}
