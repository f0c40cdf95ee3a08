/*
 * Wraps a GLSurfaceView around a GLImage and forwards image, filter, colour, delta and show-area
 * calls to it. Every forward is a no-op while mGLImage is null. The GLImage is created in init,
 * destroyed and nulled on detach, and recreated on attach, so a view that is removed and re-added
 * gets a fresh one.
 */
package com.obnevik.kakaowebtoon.customview.widget.gl

import android.content.Context
import android.graphics.Bitmap
import android.opengl.GLSurfaceView
import android.util.AttributeSet

import com.obnevik.kakaowebtoon.customview.widget.FlipView

class GLImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : GLSurfaceView(context, attrs) {

    private var mGLImage: GLImage? = null

    init {
        mGLImage = GLImage(context).apply {
            setGLSurfaceView(this@GLImageView)
        }
    }

    fun deleteImage() {
        mGLImage?.deleteImage()
    }

    fun destroy() {
        mGLImage?.destroy()
        mGLImage = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Creates a new instance only after a detach has nulled it; an instance from init or an
        // earlier attach is kept.
        if (mGLImage == null) {
            mGLImage = GLImage(context)

            try {
                // If setGLSurfaceView throws IllegalStateException, the new GLImage is still kept,
                // without being bound.
                mGLImage?.setGLSurfaceView(this)
            } catch (e: IllegalStateException) {
                // setup failures are ignored here
            }
        }
    }

    /**
     * Calls made while the view is detached are dropped, because mGLImage is null until the next
     * attach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        destroy()
    }

    fun setBgColor(colorR: Float, colorG: Float, colorB: Float, colorA: Float = 1f) {
        mGLImage?.setBgColor(colorR, colorG, colorB, colorA)
    }

    fun setDelta(delta: Float, fade: Float = 0f, blurOffset: Float = 0f) {
        mGLImage?.setDelta(delta, fade, blurOffset)
    }

    fun setFilter(filter: GLImageFilter) {
        mGLImage?.setFilter(filter)
    }

    fun setImage(bitmap: Bitmap?, blend: Bitmap?, useBitmapRecycle : Boolean = true, useBlendRecycle : Boolean = true) {
        mGLImage?.setImage(bitmap, blend, useBitmapRecycle, useBlendRecycle)
    }

    fun setImage(bitmap: Bitmap?, listener: FlipView.ImageLoadListener? = null) {
        mGLImage?.setImage(bitmap, listener)
    }

    fun setSecondImage(second: Bitmap?) {
        mGLImage?.setSecondImage(second)
    }

    fun setShowArea(widthStart: Float, widthEnd: Float, openOffset: Float = 0f) {
        mGLImage?.setShowArea(widthStart, widthEnd, openOffset)
    }

    companion object
}
