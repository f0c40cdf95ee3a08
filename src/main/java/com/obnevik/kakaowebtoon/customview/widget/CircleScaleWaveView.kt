/*
 * Plays a two-circle pulse inside an image view, driven by one progress value. The view reads two
 * colors, a radius and an initial progress from XML, installs a private drawable and forwards each
 * setAnimateOffset call to it. The drawable passes the progress through three interpolators to get
 * an inner radius, an outer radius and an outer opacity, then stores them and invalidates. Draw
 * only reads these stored values, plus an inner opacity it computes on the spot. The view
 * reconnects the drawable's callback on attach and clears it on detach, so invalidations reach the
 * view only while it is in a window.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import androidx.annotation.IntRange
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.animation.PathInterpolatorCompat
import com.obnevik.kakaowebtoon.customview.R

class CircleScaleWaveView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    companion object {}

    private var mDrawable: CircleScaleWaveDrawable? = null
    private var mInnerCircleColor: Int = 0
    private var mOuterCircleColor: Int = 0
    private var mRadius: Float = 0f

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleScaleWaveView)
        mInnerCircleColor = typedArray.getColor(R.styleable.CircleScaleWaveView_cswv_inner_circle_color, 0xFFE1DDFA.toInt())
        mOuterCircleColor = typedArray.getColor(R.styleable.CircleScaleWaveView_cswv_outer_circle_color, 0xFF6853E7.toInt())

        val animateOffset = typedArray.getFloat(R.styleable.CircleScaleWaveView_cswv_animate_offset, 0f)
        mRadius = typedArray.getDimension(R.styleable.CircleScaleWaveView_cswv_radius, 0f)
        typedArray.recycle()

        mDrawable = CircleScaleWaveDrawable(mInnerCircleColor, mOuterCircleColor, mRadius)
        setImageDrawable(mDrawable)
        setAnimateOffset(animateOffset)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The callback is restored only when it is missing, for example after onDetachedFromWindow
        // cleared it, so that invalidateSelf calls reach this view again.
        if (mDrawable != null && mDrawable!!.callback == null) {
            mDrawable!!.callback = this
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (mDrawable != null) {
            mDrawable!!.callback = null
        }
    }

    fun setAnimateOffset(offset: Float) {
        mDrawable?.setAnimateOffset(offset)
    }

    private class CircleScaleWaveDrawable constructor(
            mInnerCircleColor: Int, mOuterCircleColor: Int,
            private val mRadius: Float
    ) : Drawable() {
        private var mOffset: Float = 0f
        private var mOuterAlphaOffset: Float = 0f
        private var mInnerRadiusOffset: Float = 0f
        private var mOuterRadiusOffset: Float = 0f

        /**
         * Both radius curves end with a control point above 1. The interpolated value therefore
         * overshoots 1 just before the end, and the circles briefly grow past mRadius before
         * settling at it.
         */
        private val innerRadiusInterpolator: Interpolator = PathInterpolatorCompat.create(0.05f, 0.515f, 0.21f, 1.255f)
        private val outerAlphaInterpolator: Interpolator = DecelerateInterpolator()
        private val outerRadiusInterpolator: Interpolator = PathInterpolatorCompat.create(0.425f, 0.135f, 0.195f, 1.295f)

        private var mCenterX: Float = 0f
        private var mCenterY: Float = 0f

        private val mInnerCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val mOuterCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG)

        init {
            mInnerCirclePaint.color = mInnerCircleColor
            mInnerCirclePaint.style = Paint.Style.FILL

            mOuterCirclePaint.color = mOuterCircleColor
            mOuterCirclePaint.style = Paint.Style.FILL
        }

        override fun draw(canvas: Canvas) {
            canvas.save()
            // The inner circle is fully opaque up to offset 0.5 and fades to zero at 0.9. For
            // example, offset 0.7 gives 255 × 0.2 / 0.4 = 127.5, which is truncated to 127.
            var alpha = getTransAlpha((255 * (0.9 - mOffset) / 0.4f).toFloat())
            mInnerCirclePaint.alpha = alpha
            canvas.drawCircle(mCenterX, mCenterY, mRadius * mInnerRadiusOffset, mInnerCirclePaint)

            // The outer circle's opacity rises along a decelerating curve, starting at 0 for
            // offset 0. Offset 0.5 maps to 0.75, which gives alpha 191.
            alpha = getTransAlpha(255 * mOuterAlphaOffset)
            mOuterCirclePaint.alpha = alpha
            // The outer circle is drawn after the inner one at the same center, so it paints over
            // the inner circle where they overlap.
            canvas.drawCircle(mCenterX, mCenterY, mRadius * mOuterRadiusOffset, mOuterCirclePaint)
            canvas.restore()
        }

        /**
         * Clamps the value to the 0–255 paint alpha range and truncates any fraction toward zero.
         */
        fun getTransAlpha(value: Float): Int {
            if (value <= 0f) {
                return 0
            } else if (value >= 255f) {
                return 255
            } else {
                return value.toInt()
            }
        }

        override fun setAlpha(@IntRange(from = 0, to = 255) alpha: Int) {

        }

        override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
            super.setBounds(left, top, right, bottom)
            val rect = getBounds()
            mCenterX = rect.width() / 2f
            mCenterY = rect.height() / 2f
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {

        }

        override fun getOpacity(): Int {
            return PixelFormat.TRANSLUCENT
        }


        @Keep
        fun setAnimateOffset(animateOffset: Float) {
            mOffset = animateOffset

            // The raw, unclamped offset feeds all three interpolators. They are evaluated here
            // once per change, so draw does no curve work.
            mInnerRadiusOffset = innerRadiusInterpolator.getInterpolation(animateOffset)
            mOuterRadiusOffset = outerRadiusInterpolator.getInterpolation(mOffset)
            mOuterAlphaOffset = outerAlphaInterpolator.getInterpolation(mOffset)
            invalidateSelf()
        }
    }
}
