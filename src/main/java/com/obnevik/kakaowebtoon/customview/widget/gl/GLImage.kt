/*
 * Wraps a GLSurfaceView, a GLImageRenderer and the GLImageFilter it draws with, and forwards
 * image, colour, blur and show-area changes to them. Each setter changes filter and/or renderer
 * state and then asks for a redraw, because the attached view renders only on demand. The renderer
 * is handed the same filter instance at construction and again in setFilter, so both share one
 * filter. destroy detaches the view before releasing GL objects; afterwards renderer is null, so
 * calls routed through it do nothing while filter calls still run.
 */
package com.obnevik.kakaowebtoon.customview.widget.gl

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.opengl.GLSurfaceView
import com.obnevik.kakaowebtoon.customview.widget.FlipView

class GLImage(context: Context) {

    private var filter: GLImageFilter
    private var renderer: GLImageRenderer? = null
    private var glSurfaceView: GLSurfaceView? = null

    init {
        // Checked first, so an instance never exists on a device without ES 2.0.
        if (isNotSupport(context)) {
            throw IllegalStateException("OpenGL ES 2.0 is not supported on this phone.")
        }
        filter = GLImageFilter()
        renderer = GLImageRenderer(filter)
    }

    /**
     * Render GLSurfaceView
     */
    private fun requestRender() {
        glSurfaceView?.let {
            it.requestRender()
        }
    }

    /**
     * Whether the device lacks OpenGL ES 2.0 support
     */
    private fun isNotSupport(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // reqGlEsVersion holds the major version in its upper 16 bits, so any value below 0x20000
        // is older than ES 2.0.
        return activityManager.deviceConfigurationInfo.reqGlEsVersion < 0x20000
    }

    /**
     * Reset texture image
     */
    fun deleteImage() {
        renderer?.deleteImage()
        requestRender()
    }

    /**
     * Detach the surface view and release filter and renderer
     */
    fun destroy() {
        // Detaching first turns later requestRender calls into no-ops.
        setGLSurfaceView(null)
        filter.destroy()
        renderer?.deleteImage()
        renderer?.destroy()
        renderer = null
    }

    fun setBgColor(r: Float, g: Float, b: Float, a: Float) {
        filter.setBgColor(r, g, b, a)
        // The renderer takes only RGB; alpha reaches just the filter's shader colour.
        renderer?.setBackgroundColor(r, g, b)
        requestRender()
    }

    fun setDelta(delta: Float, deltaY: Float, deltaZ: Float) {
        filter.setDelta(delta, deltaY, deltaZ)
        requestRender()
    }

    fun setFilter(filter: GLImageFilter) {
        // Passing the current instance again must not destroy it, since it stays in use.
        if (this.filter != filter) {
            this.filter.destroy()
        }
        this.filter = filter
        renderer?.setFilter(filter)
        requestRender()
    }

    fun setGLSurfaceView(glSurfaceView: GLSurfaceView?) {
        glSurfaceView?.run {
            // Client version and config chooser must be set before setRenderer, and setRenderer
            // before renderMode, because GLSurfaceView creates its render thread in setRenderer; a
            // view accepts setRenderer only once.
            setEGLContextClientVersion(2)
            // 8-bit RGBA with a 16-bit depth buffer and no stencil, matching the RGBA_8888 surface
            // format set next.
            setEGLConfigChooser(8, 8, 8, 8, 16, 0)
            holder?.setFormat(PixelFormat.RGBA_8888)
            setRenderer(renderer)
            // Frames are drawn only on requestRender, which is why every public setter here ends
            // with one.
            renderMode = GLSurfaceView.RENDERMODE_WHEN_DIRTY
            requestRender()
        }

        // Null only drops the reference; a view attached earlier keeps this renderer.
        this.glSurfaceView = glSurfaceView
    }

    /**
     * @param originBitmap main image
     * @param blendBitmap image blended over the main one
     * @param resetSize passed on to the renderer
     * @param resetFilter passed on to the renderer
     */
    fun setImage(originBitmap: Bitmap?, blendBitmap: Bitmap?, resetSize: Boolean = true, resetFilter:Boolean = true) {
        renderer?.run {
            // This overload always switches the renderer to fit-width first; the listener overload
            // leaves that setting as it was.
            setFitWidth(true)
            setImageBitmap(originBitmap,  blendBitmap, resetSize, resetFilter)
        }
        requestRender()
    }

    fun setImage(originBitmap: Bitmap?, listener: FlipView.ImageLoadListener?) {
        renderer?.setImageBitmap(originBitmap, listener)
        requestRender()
    }


    fun setSecondImage(bitmap:Bitmap?) {
        renderer?.setSecondImageBitmap(bitmap)
        requestRender()
    }

    fun setShowArea(widthStart: Float, widthEnd: Float, ratio:Float) {
        filter.setShowArea(widthStart, widthEnd)
        renderer?.animateViewPortCenterToTop(ratio)
        requestRender()
    }
}
