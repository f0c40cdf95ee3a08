/*
 * Fits the drawable to the view width and places it at the top (with an optional vertical offset),
 * centre or bottom. It also serves as a ParallaxScrollListener, sliding the whole view
 * horizontally as the scroll distance grows. As in the other fit views, a layout-change listener
 * added on attach and removed on detach rebuilds the image matrix. onMeasure sizes the height from
 * the drawable's aspect ratio unless the height spec is exact. setTransY only shows at the next
 * layout change, because only the listener reads it.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import androidx.recyclerview.widget.ParallaxScrollListener
import com.obnevik.kakaowebtoon.customview.R
import kotlin.math.roundToInt

class FitWidthScrollImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
    StatusBarImageView(context, attrs, defStyleAttr), ParallaxScrollListener {

    var verticalScaleType = 0
    private var transY = 0f
    /**
     * 50dp in pixels; the resting translationX and, negated, the lower bound.
     */
    private val defaultTransX = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        50f, resources.displayMetrics
    );

    companion object {
        const val SCALE_TYPE_TOP = 0x00000000
        const val SCALE_TYPE_CENTER = 0x00000001
        const val SCALE_TYPE_BOTTOM = 0x00000002
    }

    init {
        // Reads FitWidthImageView's styleable, sharing its scale-type attribute; the default is
        // top.
        val a = context.obtainStyledAttributes(attrs, R.styleable.FitWidthImageView)
        verticalScaleType = a.getInt(R.styleable.FitWidthImageView_fwiv_scaleType, SCALE_TYPE_TOP)
        a.recycle()
    }

    override fun onParallaxScrollBy(dy: Int, distance: Float) {
        // At density 3 the bound is 150px: distance 900 gives 100, and 5400 or more clamps to
        // -150; negative distances have no upper clamp.
        var value = defaultTransX - distance / 18f
        if(value < -defaultTransX) {
            value = -defaultTransX
        }
        translationX = value
    }

    private val onLayoutChangeListener = OnLayoutChangeListener {
            v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
        val drawable: Drawable? = drawable
        if (drawable == null) {
            return@OnLayoutChangeListener
        }

        val drawableWidth: Int = drawable.intrinsicWidth
        val drawableHeight: Int = drawable.intrinsicHeight

        val width = right - left
        val height = bottom - top

        val scale: Float = width / drawableWidth.toFloat()
        val imageMatrix = Matrix()
        imageMatrix.setScale(scale, scale)

        when(verticalScaleType) {
            SCALE_TYPE_CENTER -> {
                // Centre offset rounded to a whole pixel.
                var translateY = ((height - drawableHeight * scale) *.5f).roundToInt().toFloat()
                imageMatrix.postTranslate(0f, translateY)
            }
            SCALE_TYPE_BOTTOM -> {
                val translateY = (height - drawableHeight * scale)
                imageMatrix.postTranslate(0f, translateY)
            }
            else -> {
                // The top placement moves only by an explicit transY.
                if(transY != 0f) {
                    imageMatrix.postTranslate(0f, transY)
                }
            }
        }

        this@FitWidthScrollImageView.imageMatrix = imageMatrix
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        addOnLayoutChangeListener(onLayoutChangeListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        removeOnLayoutChangeListener(onLayoutChangeListener)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()


    }

    fun setTransY(transY:Float) {
        this.transY = transY
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // This is the height spec's mode, so the drawable's aspect ratio sets the height unless
        // the height is EXACTLY.
        val widthMode = MeasureSpec.getMode(heightMeasureSpec)

        val width: Int
        val height: Double

        if(drawable != null && widthMode != MeasureSpec.EXACTLY) {
            width = MeasureSpec.getSize(widthMeasureSpec)
            height = width.toDouble() * drawable.intrinsicHeight / drawable.intrinsicWidth
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        // Rounds up: width 1000 with a 300x200 drawable gives 666.67, measured as 667.
        setMeasuredDimension(width, kotlin.math.ceil(height).toInt())
    }
}
