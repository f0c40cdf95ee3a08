/*
 * Scales the drawable so its intrinsic height fills the view's height, then shifts it horizontally
 * to centre it, align it right, or leave it at the left edge, as set by a styled attribute read
 * once at construction. The matrix is rebuilt by a layout-change listener that is added on attach
 * and removed on detach, so it follows every change of bounds while attached; with no drawable
 * set, nothing is changed.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.obnevik.kakaowebtoon.customview.R

open class FitHeightImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : StatusBarImageView(context, attrs, defStyleAttr){

    companion object {
        private const val SCALE_TYPE_CENTER = 0x00000000
        private const val SCALE_TYPE_LEFT = 0x00000001
        private const val SCALE_TYPE_RIGHT = 0x00000002

    }

    private var scaleType = 0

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

        // Height-fit scale: a 600px-tall view and a 300px-tall drawable give scale 2, so a
        // 200px-wide drawable is drawn 400px wide.
        val scale: Float = height / drawableHeight.toFloat()
        val imageMatrix = Matrix()
        imageMatrix.setScale(scale, scale)

        var scaleShift = 0f
        // Continuing the example in a 500px-wide view: centre shifts by (500-400)/2 = 50, right by
        // 100; SCALE_TYPE_LEFT and any unknown value fall to 0.
        scaleShift = when (scaleType) {
            SCALE_TYPE_CENTER -> (width - drawableWidth * scale) * 0.5f

            SCALE_TYPE_RIGHT -> (width - drawableWidth * scale)

            else -> 0f
        }

        imageMatrix.postTranslate(scaleShift, 0f)
        this@FitHeightImageView.imageMatrix = imageMatrix
    }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.FitHeightImageView)
        // Centre is the default when the attribute is absent.
        scaleType = a.getInt(R.styleable.FitHeightImageView_fhiv_scaleType, SCALE_TYPE_CENTER)
        a.recycle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        addOnLayoutChangeListener(onLayoutChangeListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        removeOnLayoutChangeListener(onLayoutChangeListener)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }
}
