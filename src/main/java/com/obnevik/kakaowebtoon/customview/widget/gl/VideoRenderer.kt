/*
 * Draws video frames from a SurfaceTexture onto a quad that fills the view, scaled by a model-view
 * matrix for the chosen FilterType. onSurfaceCreated builds the program and an external OES
 * texture, wraps the texture in a SurfaceTexture and a Surface, and hands the Surface to the
 * listener for the decoder. Each decoded frame calls onFrameAvailable, which sets updateSurface
 * under this object's lock and asks the view to draw. onDrawFrame, on the GL thread, latches the
 * frame, draws it and reports through surfaceUpdate. setVideoDimension and onSurfaceChanged both
 * feed updateMatrix, which needs both sizes.
 */
package com.obnevik.kakaowebtoon.customview.widget.gl

import android.graphics.SurfaceTexture
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.opengl.Matrix
import android.view.Surface
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * Draws the frames of a video decoded into a SurfaceTexture. When the GL surface is created it makes
 * the texture and hands a Surface for the decoder to OnSurfacePrepareListener.surfacePrepared; each
 * decoded frame asks the view for a new drawing and tells surfaceUpdate once drawn. The shaders
 * get aPosition, aTextureCoord, uMVPMatrix, uSTMatrix and sTexture.
 */
class VideoRenderer : GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {

    interface OnSurfacePrepareListener {
        fun surfacePrepared(surface: Surface)
        fun surfaceUpdate()
    }

    /**
     * Two triangles drawn as a strip that covers clip space. Each vertex carries its texture
     * coordinate, making 5 floats or 20 bytes per vertex.
     */
    private val vertices = floatArrayOf(
        // x, y, z, u, v
        -1f, -1f, 0f, 0f, 0f,
        1f, -1f, 0f, 1f, 0f,
        -1f, 1f, 0f, 0f, 1f,
        1f, 1f, 0f, 1f, 1f
    )
    /**
     * A direct, native-order buffer, as GL needs for client-side vertex arrays.
     */
    private val vertexBuffer: FloatBuffer = ByteBuffer.allocateDirect(vertices.size * 4)
        .order(ByteOrder.nativeOrder()).asFloatBuffer().apply { put(vertices).position(0) }

    private val mvpMatrix = FloatArray(16)
    /**
     * Replaced by the SurfaceTexture's transform on each new frame; identity until the first one.
     */
    private val stMatrix = FloatArray(16)

    /**
     * Read only in onSurfaceCreated, so setCustomShader must be called before the GL surface is
     * created.
     */
    private var vertexShader = DEFAULT_VERTEX_SHADER
    private var fragmentShader = DEFAULT_FRAGMENT_SHADER
    private var program = 0
    private var textureId = 0
    private var surfaceTexture: SurfaceTexture? = null
    private var surface: Surface? = null
    /**
     * Guarded by this object's lock. onFrameAvailable sets it, and onDrawFrame clears it once the
     * frame is latched.
     */
    private var updateSurface = false
    private var listener: OnSurfacePrepareListener? = null

    private var videoWidth = 0f
    private var videoHeight = 0f
    private var viewWidth = 0
    private var viewHeight = 0
    @FilterType
    private var scaleType = FilterType.CENTER_CROP

    /** While true the next drawn frame is reported through surfaceUpdate. */
    var isFirstFrame = true

    /** Set by the view that draws with this renderer. */
    internal var requestRender: (() -> Unit)? = null

    init {
        Matrix.setIdentityM(stMatrix, 0)
        Matrix.setIdentityM(mvpMatrix, 0)
    }

    fun setOnSurfacePrepareListener(listener: OnSurfacePrepareListener?) {
        this.listener = listener
    }

    fun setCustomShader(vertexShader: String, fragmentShader: String) {
        this.vertexShader = vertexShader
        this.fragmentShader = fragmentShader
    }

    fun setVideoDimension(width: Float, height: Float, @FilterType scaleType: Int) {
        videoWidth = width
        videoHeight = height
        this.scaleType = scaleType
        // Takes effect only once onSurfaceChanged has given the view size; until then the matrix
        // stays identity.
        updateMatrix()
    }

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        // 0 when the shaders fail to build; onDrawFrame then only clears.
        program = OpenGlUtils.loadProgram(vertexShader, fragmentShader)
        val textures = IntArray(1)
        GLES20.glGenTextures(1, textures, 0)
        textureId = textures[0]
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR.toFloat())
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR.toFloat())
        // A new GL surface gets a new texture, so any earlier Surface and SurfaceTexture are
        // released first.
        surface?.release()
        surfaceTexture?.release()
        val texture = SurfaceTexture(textureId)
        texture.setOnFrameAvailableListener(this)
        surfaceTexture = texture
        // A frame flagged for the old texture is not latched on the new one.
        synchronized(this) { updateSurface = false }
        val newSurface = Surface(texture)
        surface = newSurface
        // Runs on the GL thread; the listener passes this Surface on to the decoder.
        listener?.surfacePrepared(newSurface)
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        viewWidth = width
        viewHeight = height
        // The viewport covers the whole surface, and updateMatrix then fits the quad inside it.
        GLES20.glViewport(0, 0, width, height)
        updateMatrix()
    }

    override fun onDrawFrame(gl: GL10?) {
        var drawn = false
        synchronized(this) {
            // updateTexImage has to run on the thread with the texture's GL context current, so
            // frames are latched only here.
            if (updateSurface) {
                surfaceTexture?.updateTexImage()
                surfaceTexture?.getTransformMatrix(stMatrix)
                updateSurface = false
                drawn = true
            }
        }
        // Cleared to transparent, so uncovered areas and see-through pixels show the views behind.
        GLES20.glClearColor(0f, 0f, 0f, 0f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
        // A failed program leaves a cleared, empty frame.
        if (program == 0) return
        GLES20.glUseProgram(program)
        GLES20.glEnable(GLES20.GL_BLEND)
        // Standard alpha blending over the cleared background.
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)
        val position = GLES20.glGetAttribLocation(program, "aPosition")
        val coord = GLES20.glGetAttribLocation(program, "aTextureCoord")
        vertexBuffer.position(0)
        // With a stride of 20 bytes, positions start at float 0 of each vertex and texture
        // coordinates at float 3.
        GLES20.glVertexAttribPointer(position, 3, GLES20.GL_FLOAT, false, 20, vertexBuffer)
        GLES20.glEnableVertexAttribArray(position)
        vertexBuffer.position(3)
        GLES20.glVertexAttribPointer(coord, 2, GLES20.GL_FLOAT, false, 20, vertexBuffer)
        GLES20.glEnableVertexAttribArray(coord)
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uMVPMatrix"), 1, false, mvpMatrix, 0)
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uSTMatrix"), 1, false, stMatrix, 0)
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        // Only frames that latched a new image are reported, not plain redraws.
        if (drawn) {
            isFirstFrame = false
            listener?.surfaceUpdate()
        }
    }

    /**
     * A new frame is there (or, with null, the view asks for one to be drawn again).
     */
    override fun onFrameAvailable(surfaceTexture: SurfaceTexture?) {
        synchronized(this) {
            // A null texture only asks for a redraw, without latching a frame.
            if (surfaceTexture != null) updateSurface = true
        }
        requestRender?.invoke()
    }

    private fun updateMatrix() {
        Matrix.setIdentityM(mvpMatrix, 0)
        // Without both sizes, the quad stays at identity and fills the view.
        if (videoWidth <= 0f || videoHeight <= 0f || viewWidth == 0 || viewHeight == 0) return
        val videoRatio = videoWidth / videoHeight
        val viewRatio = viewWidth.toFloat() / viewHeight
        // FIT_XY matches no branch and keeps the identity, which stretches the video.
        when (scaleType) {
            FilterType.CENTER_CROP, FilterType.TOP_CROP -> {
                // Example: a 1920x1080 video (ratio 1.78) in a 1080x1080 view (ratio 1) scales x
                // by 1.78, so the sides fall outside and are cropped.
                if (videoRatio > viewRatio) {
                    Matrix.scaleM(mvpMatrix, 0, videoRatio / viewRatio, 1f, 1f)
                } else {
                    // Example: a 1080x1920 video (0.5625) in a square view gives sy 1.78. TOP_CROP
                    // then shifts by 1-sy=-0.78, so the top edge stays at y=1 and only the bottom
                    // is cropped.
                    val sy = viewRatio / videoRatio
                    if (scaleType == FilterType.TOP_CROP) Matrix.translateM(mvpMatrix, 0, 0f, 1f - sy, 0f)
                    Matrix.scaleM(mvpMatrix, 0, 1f, sy, 1f)
                }
            }
            FilterType.FIT_CENTER -> {
                if (videoRatio > viewRatio) {
                    // A wider video shrinks in height to fit: 1920x1080 in a square view gives a y
                    // scale of 0.5625, with empty bands above and below.
                    Matrix.scaleM(mvpMatrix, 0, 1f, viewRatio / videoRatio, 1f)
                } else {
                    // A narrower video shrinks in width instead, leaving bands at the sides.
                    Matrix.scaleM(mvpMatrix, 0, videoRatio / viewRatio, 1f, 1f)
                }
            }
        }
    }

    private companion object {
        const val DEFAULT_VERTEX_SHADER = """uniform mat4 uMVPMatrix;
        uniform mat4 uSTMatrix;
        attribute vec4 aPosition;
        attribute vec4 aTextureCoord;
        varying vec2 vTextureCoord;
        void main() {
          gl_Position = uMVPMatrix * aPosition;
          vTextureCoord = (uSTMatrix * aTextureCoord).xy;
        }"""

        const val DEFAULT_FRAGMENT_SHADER = """#extension GL_OES_EGL_image_external : require
        precision mediump float;
        varying vec2 vTextureCoord;
        uniform samplerExternalOES sTexture;
        void main() {
          gl_FragColor = texture2D(sTexture, vTextureCoord);
        }"""
    }
}
