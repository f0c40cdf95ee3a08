/*
 * Draws an animated dot inside an image view. The view reads two colors, a radius and a starting
 * progress value from XML attributes, builds a private drawable from them and installs it as its
 * image. Later calls to setAnimateOffset or setCircleColor go to that drawable, which stores the
 * new value and invalidates itself. The drawable paints two filled circles with the same geometry.
 * Their radius grows with the progress value, while their center rises from a quarter of the
 * height below the middle up to the middle.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.IntRange
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatImageView
import com.obnevik.kakaowebtoon.customview.R

class CircleScaleView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    companion object

    private var mCircleColor: Int = 0
    private var mMaskCircleColor: Int = 0
    private var mRadius: Float = 0f
    private var mDrawable: CircleScaleDrawable? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleScaleView)
        // Both colors default to the same value when the attributes are absent. The radius
        // defaults to 0, which draws nothing at any offset.
        mCircleColor = typedArray.getColor(R.styleable.CircleScaleView_csv_circle_color, 0xFFE1DDFA.toInt())
        mMaskCircleColor = typedArray.getColor(R.styleable.CircleScaleView_csv_mask_circle_color, 0xFFE1DDFA.toInt())

        val animateOffset = typedArray.getFloat(R.styleable.CircleScaleView_csv_animate_offset, 0f)
        mRadius = typedArray.getDimension(R.styleable.CircleScaleView_csv_radius, 0f)
        // Every attribute is read before recycle, since a typed array must not be used after it is
        // recycled.
        typedArray.recycle()

        mDrawable = CircleScaleDrawable(mCircleColor, mMaskCircleColor, mRadius)
        setImageDrawable(mDrawable)
        setAnimateOffset(animateOffset)
    }

    fun setAnimateOffset(offset: Float) {
        mDrawable?.setAnimateOffset(offset)
    }

    fun setCircleColor(circleColor: Int, circleMaskColor: Int) {
        mDrawable?.setCircleColor(circleColor, circleMaskColor)
    }

    private class CircleScaleDrawable constructor(circleColor: Int, maskCircleColor: Int, private val mRadius: Float) : Drawable() {
        private var mRadiusOffset: Float = 0f
        val mCirclePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val mMaskCirclePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private var mCenterX: Float = 0f
        private var mCenterY: Float = 0f
        private var mDrawPointY = 0f

        init {
            mCirclePaint.color = circleColor
            mCirclePaint.style = Paint.Style.FILL

            mMaskCirclePaint.color = maskCircleColor
            mMaskCirclePaint.style = Paint.Style.FILL
        }

        fun setCircleColor(circleColor: Int, circleMaskColor: Int) {
            mCirclePaint.color = circleColor
            mMaskCirclePaint.color = circleMaskColor
            invalidateSelf()
        }

        override fun draw(canvas: Canvas) {
            canvas.save()
            // Example with bounds 200 pixels tall, so mCenterY is 100 and mDrawPointY is 50:
            // offset 0 gives center y 150 and radius 0, offset 0.5 gives y 125 and half of
            // mRadius, and offset 1 gives y 100 and the full mRadius.
            canvas.drawCircle(mCenterX, mCenterY + mDrawPointY * (1f - mRadiusOffset), mRadius * mRadiusOffset, mCirclePaint)
            // The mask circle uses the same center and radius and is drawn after the main circle,
            // so it paints over it.
            canvas.drawCircle(mCenterX, mCenterY + mDrawPointY * (1f - mRadiusOffset), mRadius * mRadiusOffset, mMaskCirclePaint)
            canvas.restore()
        }

        override fun setAlpha(@IntRange(from = 0, to = 255) alpha: Int) {

        }

        override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
            super.setBounds(left, top, right, bottom)
            val rect = getBounds()
            // The center comes from the bounds' width and height alone, so left and top do not
            // move it.
            mCenterX = rect.width() / 2f
            mCenterY = rect.height() / 2f
            // A quarter of the height, which is the distance the circle travels as the offset goes
            // from 0 to 1.
            mDrawPointY = mCenterY * 0.5f
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {

        }

        override fun getOpacity(): Int {
            return PixelFormat.TRANSLUCENT
        }

        /**
         * Keep preserves this method name through code shrinking so it can still be found by name.
         * The offset is not clamped: offset 2 on the 200-pixel example gives radius 2 × mRadius
         * and center y 50, above the middle.
         */
        @Keep
        fun setAnimateOffset(animateOffset: Float) {
            mRadiusOffset = animateOffset
            invalidateSelf()
        }
    }

}
