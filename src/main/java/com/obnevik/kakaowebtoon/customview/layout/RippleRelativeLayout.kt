/*
 * Draws a filled ripple circle that moves between a chosen child view and the whole layout as a
 * progress value runs from 0 to 1 or back. Colour and target child come from XML; the target is
 * found after inflation, and its centre and half-width are recorded on every layout pass. An
 * ObjectAnimator drives the progress through the "rippleOffset" setter, which asks the parent to
 * redraw. The circle is painted only when onDrawRipple is called with a canvas and a top offset.
 */
package com.obnevik.kakaowebtoon.customview.layout

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.annotation.IdRes
import androidx.annotation.Keep
import com.obnevik.kakaowebtoon.customview.R
import com.obnevik.kakaowebtoon.customview.layout.statusbar.StatusBarRippleListener
import kotlin.math.sqrt

class RippleRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), StatusBarRippleListener {
    /**
     * Easing for the radius: the decelerating curve shapes the second half of the progress and the
     * accelerating one the first half. The animators run linearly, so only these curves bend the
     * motion.
     */
    private var RIPPLE_INTERPOLATOR: Interpolator = DecelerateInterpolator()
    private var CENTER_MOVE_INTERPOLATOR: Interpolator = AccelerateInterpolator(1f)
    private var mRipplePaint: Paint
    /**
     * 0 means a circle the size of the target at its centre, and 1 a circle covering the layout.
     * Starting at 1 shows the full circle until an animation runs.
     */
    @FloatRange(from = 0.0, to = 1.0)
    private var mRippleOffset = 1f
    private var mCenterX = 0f
    private var mCenterY = 0f
    private var mTargetCenterX = 0f
    private var mTargetCenterY = 0f
    private var mRadius = 0f
    private var mTargetRadius = 0

    @ColorInt
    private val mRippleColor: Int

    @IdRes
    private var mRippleTargetResId = 0
    private var mRippleTargetView: View? = null
    private var animatorUpdateListener: ValueAnimator.AnimatorUpdateListener? = null
    override fun onDrawRipple(c: Canvas?, paddingTop: Int) {
        c ?: return
        c.save()
        // The clip reaches paddingTop further down because the whole circle is drawn shifted down
        // by that amount.
        c.clipRect(0, 0, measuredWidth, measuredHeight + paddingTop)
        // The full-size radius is the distance from the canvas origin to the shifted layout
        // centre. It is computed only while mRadius is 0, so later size changes keep the first
        // value.
        if (mRadius == 0f) mRadius = sqrt(
            mCenterX * mCenterX + (mCenterY + paddingTop).toDouble() * (mCenterY + paddingTop).toDouble()
        ).toFloat()
        var cx = mCenterX
        var cy = mCenterY + paddingTop
        var r: Float
        // Second half grows the circle to full size, first half shrinks it towards the target view
        r = if (mRippleOffset > 0.5f) {
            // With mRadius 600 and target radius 30, the radius runs from 30 at offset 0, to 210
            // at 0.5, to 630 at 1. Both branches give 210 at 0.5, so the growth has no jump.
            val interpolation = RIPPLE_INTERPOLATOR.getInterpolation((mRippleOffset - 0.5f) * 2F)
            (mRadius + mTargetRadius) * 2f / 3 * interpolation + (mRadius + mTargetRadius) / 3
        } else {
            val interpolation = CENTER_MOVE_INTERPOLATOR.getInterpolation(mRippleOffset * 2f)
            mTargetRadius + ((mRadius + mTargetRadius) / 3 - mTargetRadius) * interpolation
        }
        // The centre moves linearly from the target centre at offset 0 to the layout centre at
        // 0.75 and stays there. At 0.375 the factor is 0.5, so it sits halfway.
        if (mRippleOffset < 0.75f) {
            cx += (mTargetCenterX - mCenterX) * (1 - mRippleOffset * 4 / 3)
            cy += (mTargetCenterY - mCenterY) * (1 - mRippleOffset * 4 / 3)
        }
        c.drawCircle(cx, cy, r, mRipplePaint)
        c.restore()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (mRippleTargetResId != 0) {
            // The lookup happens here because child views exist only once inflation has finished.
            mRippleTargetView = this.findViewById(mRippleTargetResId)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Values are in this layout's coordinates, taken from the target's position and half its
        // measured width.
        mRippleTargetView?.let { target ->
            mTargetCenterX = target.left + target.measuredWidth / 2f
            mTargetCenterY = target.top + target.measuredHeight / 2f
            mTargetRadius = target.measuredWidth / 2
        }
        mCenterX = measuredWidth / 2f
        mCenterY = measuredHeight / 2f
    }

    fun setAnimatorUpdateListener(animatorUpdateListener: ValueAnimator.AnimatorUpdateListener?) {
        this.animatorUpdateListener = animatorUpdateListener
    }

    fun setRippleColor(@ColorInt rippleColor: Int) {
        mRipplePaint.color = rippleColor
        parent?.let {
            (it as View).postInvalidateOnAnimation()
        }
    }

    /**
     * The animators call this setter by name through the "rippleOffset" property, so the name must
     * stay. It redraws the parent, not this view.
     */
    @Keep
    fun setRippleOffset(offset: Float) {
        mRippleOffset = offset
        parent.let {
            (it as View).postInvalidateOnAnimation()
        }
    }

    /**
     * Plays the ripple outward from the target over 300 ms.
     */
    fun startRippleFromTarget(listener: Animator.AnimatorListener?) {
        val animator = ObjectAnimator.ofFloat(this, "rippleOffset", 0f, 1f)
        animator.interpolator = LinearInterpolator()
        animator.duration = 300
        listener?.let { animator.addListener(it) }
        animatorUpdateListener?.let {
            animator.addUpdateListener(it)
        }
        animator.start()
    }

    /**
     * Plays the reverse after a 300 ms delay, shrinking the circle back onto the target.
     */
    fun startRippleToTarget(listener: Animator.AnimatorListener?) {
        val animator = ObjectAnimator.ofFloat(this, "rippleOffset", 1f, 0f)
        animator.interpolator = LinearInterpolator()
        animator.duration = 300
        animator.startDelay = 300
        listener?.let { animator.addListener(it) }
        animatorUpdateListener?.let {
            animator.addUpdateListener(it)
        }
        animator.start()
    }

    init {
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.RippleRelativeLayout
        )
        mRippleColor = a.getColor(
            R.styleable.RippleRelativeLayout_rrl_ripple_color,
            Color.BLACK
        )
        // A target id of 0 means no target, which leaves the target centre and radius at 0.
        mRippleTargetResId = a.getResourceId(
            R.styleable.RippleRelativeLayout_rrl_ripple_target_res,
            0
        )
        a.recycle()
        mRipplePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mRipplePaint.color = mRippleColor
        mRipplePaint.style = Paint.Style.FILL
        setWillNotDraw(false)
    }
}
