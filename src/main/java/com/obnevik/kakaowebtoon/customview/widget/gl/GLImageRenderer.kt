/*
 * Draws one bitmap texture, with an optional blend texture and second texture, through a swappable
 * GLImageFilter on a GLSurfaceView's GL thread. Setters called from other threads make no GL calls
 * themselves; they queue Runnables in runOnDraw, and onDrawFrame runs them after clearing the
 * frame and before the filter draws. As a result, texture ids, image size and vertex buffers
 * change only on the GL thread. setFitWidth flags a viewport change that the next frame applies,
 * scaling the image to the output width and centring it vertically. A listener passed to the
 * single-bitmap setImageBitmap is called at the end of the frame that uploaded it.
 */
package com.obnevik.kakaowebtoon.customview.widget.gl

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.SurfaceTexture
import android.opengl.GLES20
import android.opengl.GLSurfaceView

import com.obnevik.kakaowebtoon.customview.widget.FlipView

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.locks.ReentrantLock

import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

import kotlin.concurrent.withLock

open class GLImageRenderer(private var filter: GLImageFilter) : GLSurfaceView.Renderer {
    private val surfaceChangedWaiter = ReentrantLock()
    private var surfaceTexture: SurfaceTexture? = null
    private var glTextureId = -1
    private var glSecondTextureId = -1
    private var glBlendId = -1
    /**
     * Both adding and draining lock this queue's monitor, so tasks queued from the UI thread never
     * race the GL thread's drain.
     */
    private val runOnDraw: Queue<Runnable> = LinkedList()
    private val glCubeBuffer: FloatBuffer
    private val glTextureBuffer: FloatBuffer
    private var outputWidth = 0
    private var outputHeight = 0
    private var imageWidth = 0
    private var imageHeight = 0
    private var backgroundRed = 0f
    private var backgroundGreen = 0f
    private var backgroundBlue = 0f
    private var imageLoadListener: FlipView.ImageLoadListener? = null
    /**
     * Set on the GL thread by the single-bitmap upload and cleared once the listener fires, so
     * onLoaded is called once per upload.
     */
    private var isSetImageLoading = false
    private var isFitWidth = false
    /**
     * A one-shot flag that onDrawFrame consumes; onSurfaceChanged does not set it, so a surface
     * resize resets to the full viewport until setFitWidth is called again.
     */
    private var isChangeViewPort = false
    private var viewPortHeight = 0
    private var transViewPortY = 0
    private var animateViewPort = false
    private var animateViewPortY = 0

    /**
     * Holds the lock for the whole drain, and the monitor is reentrant, so a task that queues
     * another task on the GL thread gets it run in this same pass.
     */
    private fun runAll(queue: Queue<Runnable>) {
        synchronized(queue) {
            while (!queue.isEmpty()) {
                queue.poll()?.run()
            }
        }
    }

    private fun runOnDraw(runnable: Runnable) {
        synchronized(runOnDraw) { runOnDraw.add(runnable) }
    }

    /**
     * Only records a y offset; onDrawFrame reissues the viewport every frame while animateViewPort
     * is set, reusing the last fit-width viewPortHeight. For example, transViewPortY 200 and ratio
     * 0.5 give 300. A ratio of 0 leaves all state unchanged.
     */
    fun animateViewPortCenterToTop(ratio: Float) {
        if (ratio == 0F) return

        animateViewPort = true
        animateViewPortY = (transViewPortY + transViewPortY * ratio).toInt()
    }

    /**
     * The flag is cleared at once so a pending onLoaded is not reported, while the texture deletes
     * wait for the GL thread, where the context is current.
     */
    fun deleteImage() {
        isSetImageLoading = false
        runOnDraw {
            GLES20.glDeleteTextures(1, intArrayOf(glTextureId), 0)
            glTextureId = -1

            GLES20.glDeleteTextures(1, intArrayOf(glBlendId), 0)
            glBlendId = -1

            GLES20.glDeleteTextures(1, intArrayOf(glSecondTextureId), 0)
            glSecondTextureId = -1
            isSetImageLoading = false
        }
    }

    /**
     * Pending tasks are dropped first, so queued uploads never run; only the deletions queued next
     * remain. The filter is destroyed on the calling thread.
     */
    open fun destroy() {
        synchronized(runOnDraw) { runOnDraw.clear() }
        deleteImage()
        filter.destroy()
    }

    override fun onDrawFrame(gl: GL10) {
        // With a 1080x1920 output and a 1000x500 image, ratio is 1.08, viewPortHeight 540 and
        // transViewPortY (1920-540)/2 = 690. The imageWidth check avoids dividing by zero before
        // an image exists and keeps the flag set for a later frame.
        if (isFitWidth && isChangeViewPort && imageWidth != 0) {
            isChangeViewPort = false

            val ratio = outputWidth.toFloat() / imageWidth.toFloat()
            viewPortHeight = (imageHeight.toFloat() * ratio).toInt()
            transViewPortY = (outputHeight - viewPortHeight) / 2
            GLES20.glViewport(0, transViewPortY, outputWidth, viewPortHeight)
        } else if (!isFitWidth && isChangeViewPort) {
            isChangeViewPort = false
            GLES20.glViewport(0, 0, outputWidth, outputHeight)
        }

        // Overrides whichever viewport was set above, on every frame.
        if (animateViewPort) {
            GLES20.glViewport(0, animateViewPortY, outputWidth, viewPortHeight)
        }

        GLES20.glClearColor(backgroundRed, backgroundGreen, backgroundBlue, 1F)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
        // Runs after the clear and before the draw, so a texture uploaded in this frame is drawn
        // in this same frame.
        runAll(runOnDraw)
        filter.onDraw(glTextureId, glBlendId, glCubeBuffer, glTextureBuffer, glSecondTextureId)
        surfaceTexture?.updateTexImage()
        GLES20.glFinish()
        GLES20.glFlush()

        if (isSetImageLoading) {
            imageLoadListener?.onLoaded()
            isSetImageLoading = false
        }
    }

    /**
     * Resets to the full surface. Any fit-width viewport is lost until isChangeViewPort is set
     * again.
     */
    override fun onSurfaceChanged(gl: GL10, width: Int, height: Int) {
        outputWidth = width
        outputHeight = height
        GLES20.glViewport(0, 0, width, height)
        GLES20.glUseProgram(filter.program)

        surfaceChangedWaiter.withLock {
            val notifyGLThread = surfaceChangedWaiter.newCondition()
            notifyGLThread.signalAll()
        }
    }

    override fun onSurfaceCreated(unused: GL10, config: EGLConfig) {
        GLES20.glClearColor(backgroundRed, backgroundGreen, backgroundBlue, 1F)
        filter.ifNeedInit()
    }

    fun setBackgroundColor(red: Float, green: Float, blue: Float) {
        backgroundRed = red
        backgroundGreen = green
        backgroundBlue = blue
    }

    /**
     * The swap happens on the GL thread, so the old filter is destroyed and the new program is
     * initialised and bound with the context current.
     */
    fun setFilter(filter: GLImageFilter) {
        runOnDraw {
            val oldFilter = this.filter
            this.filter = filter

            oldFilter.destroy()
            this.filter.ifNeedInit()
            GLES20.glUseProgram(this.filter.program)
        }
    }

    fun setFitWidth(isFitWidth: Boolean) {
        this.isFitWidth = isFitWidth
        isChangeViewPort = true
    }

    /**
     * Does nothing unless both bitmaps are non-null. With the recycle flags true, both bitmaps are
     * recycled on the GL thread after upload, so the caller must not reuse them.
     */
    fun setImageBitmap(bitmap: Bitmap?, blend: Bitmap?, useBitmapRecycle : Boolean = true, useBlendRecycle : Boolean = true) {
        if (bitmap == null || blend == null) return

        runOnDraw {
            glTextureId = OpenGlUtils.loadTexture(bitmap)
            glBlendId = OpenGlUtils.loadTexture(blend, true)
            imageWidth = bitmap.width
            imageHeight = bitmap.height

            glCubeBuffer.clear()
            glCubeBuffer.put(CUBE).position(0)

            glTextureBuffer.clear()
            glTextureBuffer.put(TEXTURE_COORD).position(0)

            if(useBitmapRecycle) bitmap.recycle()
            if(useBlendRecycle) blend.recycle()
        }
    }

    fun setImageBitmap(bitmap: Bitmap?, imageLoadListener: FlipView.ImageLoadListener? = null) {
        if(bitmap == null) return
        this.imageLoadListener = imageLoadListener

        runOnDraw {
            var resized:Bitmap? = null

            // Odd widths are padded by one pixel before upload
            if(bitmap.width % 2 == 1) {
                resized = Bitmap.createBitmap(bitmap.width + 1, bitmap.height, Bitmap.Config.ARGB_8888)
                resized.density = bitmap.density

                val c = Canvas(resized)
                c.drawARGB(0,0,0,0)
                c.drawBitmap(bitmap, 0F, 0f, null)
            }

            glTextureId = OpenGlUtils.loadTexture((resized ?: bitmap))
            // Only the padded copy is recycled; the caller's bitmap is left untouched.
            resized?.recycle()

            imageWidth = bitmap.width
            imageHeight = bitmap.height

            glCubeBuffer.clear()
            glCubeBuffer.put(CUBE).position(0)

            glTextureBuffer.clear()
            glTextureBuffer.put(TEXTURE_COORD).position(0)
            isSetImageLoading = true
        }
    }

    fun setSecondImageBitmap(bitmap: Bitmap?) {
        if (bitmap == null) return

        runOnDraw {
            glSecondTextureId = OpenGlUtils.loadTexture(bitmap)
        }
    }

    /**
     * CUBE is a full-surface quad in triangle-strip order. TEXTURE_COORD flips v so the bitmap's
     * top row lands at the top of the quad; being a companion var, it is shared by every renderer.
     */
    companion object {
        val CUBE = floatArrayOf(-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f)
        var TEXTURE_COORD = floatArrayOf(0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f)
    }

    /**
     * Both buffers hold 8 floats (32 bytes) in native order, as GL expects. The texture buffer is
     * filled only when an image is set.
     */
    init {
        glCubeBuffer = ByteBuffer.allocateDirect(CUBE.size * 4)
            .order(ByteOrder.nativeOrder())
            .asFloatBuffer()
        glTextureBuffer = ByteBuffer.allocateDirect(CUBE.size * 4)
            .order(ByteOrder.nativeOrder())
            .asFloatBuffer()
        glCubeBuffer.put(CUBE).position(0)
    }
}
