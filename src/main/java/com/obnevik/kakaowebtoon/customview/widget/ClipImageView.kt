/*
 * Shows an image scaled to fill the view's width and centered vertically, drawing only the part
 * inside a rectangle set by setImageShowRect. A layout-change listener is added on attach and
 * removed on detach. It rebuilds the image matrix from the new size on each layout. onDraw clips
 * to the stored rectangle around the normal drawing.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

class ClipImageView @JvmOverloads constructor(context: Context,
                                            attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : StatusBarImageView(context, attrs, defStyleAttr) {

    private val imageShowRect = Rect()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        addOnLayoutChangeListener(onLayoutChangeListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeOnLayoutChangeListener(onLayoutChangeListener)
    }

    //layout change listener.
    private val onLayoutChangeListener = View.OnLayoutChangeListener {
        _, left, top, right, bottom, _, _, _, _ ->
        val drawable = drawable ?: return@OnLayoutChangeListener
        val originWidth = drawable.intrinsicWidth
        val originHeight = drawable.intrinsicHeight

        val scale = (right - left).toFloat() / originWidth
        val matrix = Matrix()
        matrix.postScale(scale, scale)
        // Example: a 1080×800 view and a 540×600 drawable give scale 2 and an offset of round((800
        // − 1200) / 2) = −200, so 200 pixels hang off both the top and the bottom.
        matrix.postTranslate(0f, Math.round((bottom - top - originHeight * scale) * 0.5f).toFloat())

        imageMatrix = matrix

    }

    override fun onDraw(canvas: Canvas) {
        val drawableCount = canvas.save()
        // imageShowRect starts empty, so nothing from the image shows until setImageShowRect is
        // called.
        canvas.clipRect(imageShowRect)
        super.onDraw(canvas)
        canvas.restoreToCount(drawableCount)
    }

    /**
     * set image show rect.
     */
    fun setImageShowRect(showRect: Rect) {
        // The values are copied into the field, so the caller may reuse its Rect afterwards.
        imageShowRect.set(showRect)
        postInvalidateOnAnimation()
    }

}
