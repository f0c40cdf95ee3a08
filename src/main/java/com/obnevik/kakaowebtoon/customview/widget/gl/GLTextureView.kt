/*
 * Runs a GLSurfaceView.Renderer on its own thread against the SurfaceTexture of a TextureView. The
 * thread exists only while three things hold: the surface is available, a renderer is set, and
 * createGLThread has been called. startThreadIfReady checks all three from both createGLThread and
 * onSurfaceTextureAvailable, so those two calls can come in either order. The thread owns its EGL
 * display, context and window surface. The UI thread reaches it only through setSize,
 * requestRender and finish, which set flags under one lock and wake it. Losing the surface or
 * detaching stops and joins the thread, and detaching also clears the start request.
 */
package com.obnevik.kakaowebtoon.customview.widget.gl

import android.content.Context
import android.graphics.SurfaceTexture
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import android.util.Log
import android.view.TextureView

/**
 * A TextureView that draws with OpenGL ES through a GLSurfaceView.Renderer on a thread of its own,
 * the way GLSurfaceView does. The thread starts with createGLThread once the view's surface is
 * there, and ends when the surface goes or the view leaves its window. With renderMode
 * RENDERMODE_WHEN_DIRTY (0) a frame is drawn for each requestRender, with RENDERMODE_CONTINUOUSLY (1)
 * one after another.
 */
open class GLTextureView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextureView(context, attrs), TextureView.SurfaceTextureListener {

    private var clientVersion = 2
    /**
     * Red, green, blue, alpha, depth and stencil sizes, read in that order by GLThread.run when
     * choosing a config.
     */
    private var configSpec = intArrayOf(8, 8, 8, 8, 16, 0)
    private var preserveEGLContextOnPause = false
    private var renderer: GLSurfaceView.Renderer? = null
    private var glThread: GLThread? = null
    private var surface: SurfaceTexture? = null
    private var surfaceWidth = 0
    private var surfaceHeight = 0
    /**
     * Records that createGLThread was called, so a surface that becomes available later still
     * starts the thread.
     */
    private var wantThread = false

    /**
     * Read by the GL thread on each loop. Setting it wakes the thread, so a switch to continuous
     * drawing takes effect at once.
     */
    var renderMode: Int = GLSurfaceView.RENDERMODE_CONTINUOUSLY
        set(value) {
            field = value
            glThread?.requestRender()
        }

    init {
        surfaceTextureListener = this
    }

    fun setEGLContextClientVersion(version: Int) {
        clientVersion = version
    }

    fun setEGLConfigChooser(red: Int, green: Int, blue: Int, alpha: Int, depth: Int, stencil: Int) {
        configSpec = intArrayOf(red, green, blue, alpha, depth, stencil)
    }

    fun setPreserveEGLContextOnPause(preserve: Boolean) {
        preserveEGLContextOnPause = preserve
    }

    fun setRenderer(renderer: GLSurfaceView.Renderer?) {
        this.renderer = renderer
        // A VideoRenderer asks for frames through this hook. Other renderers draw only on the
        // view's own requestRender calls, on size changes, or continuously.
        if (renderer is VideoRenderer) {
            renderer.requestRender = { requestRender() }
        }
    }

    fun requestRender() {
        // Does nothing when no thread runs; a new thread draws once on start anyway.
        glThread?.requestRender()
    }

    /**
     * Starts the render thread, now if the surface is there, else as soon as it is.
     */
    fun createGLThread() {
        wantThread = true
        startThreadIfReady()
    }

    open fun onPause() {}

    open fun onResume() {}

    private fun startThreadIfReady() {
        val texture = surface ?: return
        val renderer = renderer ?: return
        // A second call while a thread runs is ignored, so at most one thread exists.
        if (!wantThread || glThread != null) return
        glThread = GLThread(texture, renderer).also {
            // The size is given before start, so the first loop calls onSurfaceChanged with it.
            it.setSize(surfaceWidth, surfaceHeight)
            it.start()
        }
    }

    private fun stopThread() {
        glThread?.let {
            // finish wakes the thread, and join waits until it has torn down EGL, so a later
            // thread never shares the surface with this one.
            it.finish()
            try {
                it.join()
            } catch (e: InterruptedException) {
                // Restores the interrupt flag so code further up can still see it.
                Thread.currentThread().interrupt()
            }
        }
        glThread = null
    }

    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        surface = surfaceTexture
        surfaceWidth = width
        surfaceHeight = height
        startThreadIfReady()
    }

    override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        surfaceWidth = width
        surfaceHeight = height
        glThread?.setSize(width, height)
    }

    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        stopThread()
        surface = null
        // True lets the TextureView release the SurfaceTexture; the thread is already gone by
        // then.
        return true
    }

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {}

    override fun onDetachedFromWindow() {
        stopThread()
        // Cleared after stopping, so after reattaching nothing is drawn until createGLThread is
        // called again.
        wantThread = false
        super.onDetachedFromWindow()
    }

    private inner class GLThread(private val texture: SurfaceTexture, private val renderer: GLSurfaceView.Renderer) :
        Thread("GLTextureView") {
        private val lock = Object()
        private var exit = false
        /**
         * True at start so the first frame is drawn without waiting for a request.
         */
        private var renderRequested = true
        private var width = 0
        private var height = 0
        /**
         * True at start so onSurfaceChanged runs before the first draw.
         */
        private var sizeChanged = true

        fun setSize(w: Int, h: Int) = synchronized(lock) {
            width = w
            height = h
            sizeChanged = true
            lock.notifyAll()
        }

        fun requestRender() = synchronized(lock) {
            renderRequested = true
            lock.notifyAll()
        }

        fun finish() = synchronized(lock) {
            exit = true
            lock.notifyAll()
        }

        override fun run() {
            val display: EGLDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
            // Without a display or EGL, the thread ends and nothing is drawn.
            if (display == EGL14.EGL_NO_DISPLAY || !EGL14.eglInitialize(display, IntArray(2), 0, IntArray(2), 1)) {
                Log.e(TAG, "no EGL display")
                return
            }
            // EGL key/value pairs closed by EGL_NONE, asking for an ES 2 config with the sizes
            // from configSpec.
            val attribs = intArrayOf(
                EGL14.EGL_RED_SIZE, configSpec[0], EGL14.EGL_GREEN_SIZE, configSpec[1],
                EGL14.EGL_BLUE_SIZE, configSpec[2], EGL14.EGL_ALPHA_SIZE, configSpec[3],
                EGL14.EGL_DEPTH_SIZE, configSpec[4], EGL14.EGL_STENCIL_SIZE, configSpec[5],
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_NONE
            )
            val configs = arrayOfNulls<EGLConfig>(1)
            val count = IntArray(1)
            // Only the first matching config is taken.
            if (!EGL14.eglChooseConfig(display, attribs, 0, configs, 0, 1, count, 0) || count[0] == 0) {
                Log.e(TAG, "no EGL config")
                EGL14.eglTerminate(display)
                return
            }
            val context: EGLContext = EGL14.eglCreateContext(
                display, configs[0], EGL14.EGL_NO_CONTEXT,
                intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, clientVersion, EGL14.EGL_NONE), 0
            )
            // The window surface targets the TextureView's SurfaceTexture, so whatever is drawn
            // here shows in the view.
            val eglSurface: EGLSurface = EGL14.eglCreateWindowSurface(display, configs[0], texture, intArrayOf(EGL14.EGL_NONE), 0)
            try {
                EGL14.eglMakeCurrent(display, eglSurface, eglSurface, context)
                // The renderer is set up on this thread with the context current, so its GL
                // objects belong to this context; GL10 and EGLConfig are passed as null.
                renderer.onSurfaceCreated(null, null)
                while (true) {
                    var w: Int
                    var h: Int
                    var changed: Boolean
                    synchronized(lock) {
                        // In RENDERMODE_WHEN_DIRTY this waits for a request, a resize or finish;
                        // in continuous mode it never waits.
                        while (!exit && !renderRequested && !sizeChanged && renderMode == GLSurfaceView.RENDERMODE_WHEN_DIRTY) {
                            lock.wait()
                        }
                        // Returning passes through finally, so EGL is torn down on every exit.
                        if (exit) return
                        renderRequested = false
                        // Flags are read and cleared under the lock, while drawing happens outside
                        // it, so the UI thread never waits on a frame.
                        changed = sizeChanged
                        sizeChanged = false
                        w = width
                        h = height
                    }
                    if (changed) renderer.onSurfaceChanged(null, w, h)
                    renderer.onDrawFrame(null)
                    EGL14.eglSwapBuffers(display, eglSurface)
                    // Continuous mode pauses 16 ms between frames.
                    if (renderMode == GLSurfaceView.RENDERMODE_CONTINUOUSLY) sleep(16)
                }
            } catch (e: InterruptedException) {
                // finished
            } finally {
                // Unbinds the context before destroying the surface and context, then ends EGL on
                // this display.
                EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
                EGL14.eglDestroySurface(display, eglSurface)
                EGL14.eglDestroyContext(display, context)
                EGL14.eglTerminate(display)
            }
        }
    }

    private companion object {
        const val TAG = "GLTextureView"
    }
}
