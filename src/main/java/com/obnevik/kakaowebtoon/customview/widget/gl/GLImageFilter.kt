/*
 * Owns one GLSL program and draws a textured quad with up to three textures on units 0 to 2.
 * Uniform setters store their value and queue a task under a lock, and onDraw drains that queue on
 * the drawing thread before issuing the draw. The program is built lazily, inside the first queued
 * task or by an outside ifNeedInit call, and init then re-queues the stored delta, show area and
 * colour so they are sent again after a rebuild following destroy. Subclasses change only the
 * shaders, by overriding getVertexShader and getFragmentShader.
 */
package com.obnevik.kakaowebtoon.customview.widget.gl

import android.opengl.GLES20
import java.nio.FloatBuffer
import java.util.LinkedList

open class GLImageFilter constructor(
    delta: Float = 0.0f
){
    companion object

    private var colorR = 0.0f
    private var colorG = 0.0f
    private var colorB = 0.0f
    private var colorA = 1.0f

    private var widthStart = 0f
    private var widthEnd = 1f

    /**
     * Guarded by its own monitor, since setters and onDraw may run on different threads.
     */
    private val runOnDraw = LinkedList<Runnable>()
    var program = 0
        private set

    private var colorLoc = 0
    private var delta = delta
    private var glAttrPosition = 0
    private var glShowArea = 0
    private var glAttrTextureCoordinate = 0
    private var glUniformTexture = 0
    private var blendTextureLoc = 0
    private var secondTextureLoc = 0
    private var isInitialized = false

    private var vertexShader: String? = null
    private var fragmentShader: String? = null
    private var blurLocation = 0

    /**
     * Needs the GL context current, which holds when it is reached from a task drained by onDraw.
     */
    private fun init() {

        vertexShader = getVertexShader()
        fragmentShader = getFragmentShader()

        program = OpenGlUtils.loadProgram(vertexShader, fragmentShader)
        GLES20.glUseProgram(program)
        glAttrPosition = GLES20.glGetAttribLocation(program, "a_position")

        // Uniforms the compiled shader lacks or never uses come back as -1, and GL ignores
        // glUniform calls on location -1, so the base shader shares these setters with subclasses
        // that use more uniforms.
        glUniformTexture = GLES20.glGetUniformLocation(program, "texOrigin")
        blendTextureLoc = GLES20.glGetUniformLocation(program, "texBlend")
        secondTextureLoc = GLES20.glGetUniformLocation(program, "texSecond")

        glAttrTextureCoordinate = GLES20.glGetAttribLocation(program, "a_texCoord")

        blurLocation = GLES20.glGetUniformLocation(program, "delta")
        glShowArea = GLES20.glGetUniformLocation(program, "showArea")
        colorLoc = GLES20.glGetUniformLocation(program, "bColor")

        isInitialized = true
        // Re-queued here, after the locations are known, so each stored value goes to the
        // looked-up location; because the drain loop runs until the queue is empty, these run in
        // the same pass that triggered init.
        setDelta(delta)
        setShowArea(widthStart, widthEnd)
        setBgColor(colorR, colorG, colorB, colorA)
    }

    private fun runOnDraw(runnable: Runnable) {
        synchronized(runOnDraw) { runOnDraw.addLast(runnable) }
    }

    private fun runPendingOnDrawTasks() {
        // Holding the lock for the whole drain makes a setter on another thread wait until it
        // ends; tasks queued during the drain, such as those from init, run in this same loop.
        synchronized(runOnDraw) {
            while (!runOnDraw.isEmpty()) runOnDraw.removeFirst().run()
        }
    }

    /**
     * The array is captured when the setter is called and wrapped only when the task runs;
     * ifNeedInit makes the first task build the program on the drawing thread.
     */
    private fun setFloatVec2(location: Int, arrayValue: FloatArray) {
        runOnDraw(Runnable {
            ifNeedInit()
            GLES20.glUniform2fv(location, 1, FloatBuffer.wrap(arrayValue))
        })
    }

    private fun setFloatVec3(location: Int, arrayValue: FloatArray) {
        runOnDraw(Runnable {
            ifNeedInit()
            GLES20.glUniform3fv(location, 1, FloatBuffer.wrap(arrayValue))
        })
    }

    private fun setFloatVec4(location: Int, arrayValue: FloatArray) {
        runOnDraw(Runnable {
            ifNeedInit()
            GLES20.glUniform4fv(location, 1, FloatBuffer.wrap(arrayValue))
        })
    }

    /**
     * Stored uniform values are kept, so the next ifNeedInit rebuilds the program and re-sends
     * them; needs the GL context current.
     */
    fun destroy() {
        isInitialized = false
        GLES20.glDeleteProgram(program)
    }

    open fun getFragmentShader(): String {
        return "" +
                "precision mediump float;\n" +
                "uniform sampler2D texOrigin;\n" +
                "uniform sampler2D texBlend;\n" +
                "uniform sampler2D texSecond;\n" +
                "varying vec2 v_texCoord;\n" +
                "uniform vec3 delta;\n\n" +
                "void main() {\n" +
                "    vec2 uv = v_texCoord;\n" +
                "    gl_FragColor = texture2D(texOrigin, uv);\n" +
                "}"
    }

    open fun getVertexShader(): String {
        return "" +
                "attribute vec4 a_position;\n" +
                "attribute vec2 a_texCoord;\n" +
                "varying vec2 v_texCoord;\n" +
                "\n" +
                "void main()\n" +
                "{\n" +
                "   gl_Position = a_position;\n" +
                "   v_texCoord = a_texCoord;\n" +
                "}"
    }

    /**
     * Public, so an outside caller can build the program without queuing a setter; does nothing
     * while initialized.
     */
    fun ifNeedInit() {
        if (!isInitialized) init()
    }

    /**
     * cubeBuffer and textureBuffer must each hold four 2-float vertices, drawn as a triangle strip
     * that forms one quad.
     */
    fun onDraw(textureId: Int, blendTextureId: Int, cubeBuffer: FloatBuffer, textureBuffer: FloatBuffer, secondTextureId: Int) {
        // Bound before the drain so queued glUniform calls target this program; it is 0 until init
        // has run.
        GLES20.glUseProgram(program)
        runPendingOnDrawTasks()
        // Without an earlier ifNeedInit or a queued setter, nothing has built the program, and the
        // frame draws nothing.
        if (!isInitialized) return
        // Rewound because GL reads from the buffer's current position.
        cubeBuffer.position(0)
        GLES20.glVertexAttribPointer(glAttrPosition, 2, GLES20.GL_FLOAT, false, 0, cubeBuffer)
        GLES20.glEnableVertexAttribArray(glAttrPosition)

        textureBuffer.position(0)
        GLES20.glVertexAttribPointer(glAttrTextureCoordinate, 2, GLES20.GL_FLOAT, false, 0, textureBuffer)
        GLES20.glEnableVertexAttribArray(glAttrTextureCoordinate)

        // -1 means no texture bound to that slot
        if (textureId != -1) {
            // Units 0, 1 and 2 pair with the sampler values 0, 1 and 2; a -1 id leaves whatever
            // that unit already had bound.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
            GLES20.glUniform1i(glUniformTexture, 0)
        }

        if (blendTextureId != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE1)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, blendTextureId)
            GLES20.glUniform1i(blendTextureLoc, 1)
        }

        if (secondTextureId != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE2)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, secondTextureId)
            GLES20.glUniform1i(secondTextureLoc, 2)
        }
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
    }

    fun setBgColor(colorR: Float, colorG: Float, colorB: Float, colorA: Float) {
        this.colorR = colorR
        this.colorG = colorG
        this.colorB = colorB
        this.colorA = colorA
        setFloatVec4(colorLoc, floatArrayOf(colorR, colorG, colorB, colorA))
    }

    /**
     * Only delta is stored for re-sending; deltaY and deltaZ reach the shader on this call alone
     * and become 0 when init re-queues setDelta.
     */
    fun setDelta(delta: Float, deltaY: Float = 0.0f, deltaZ: Float = 0.0f) {
        this.delta = delta
        setFloatVec3(blurLocation, floatArrayOf(delta, deltaY, deltaZ))
    }

    fun setShowArea(widthStart: Float, widthEnd: Float) {
        this.widthStart = widthStart
        this.widthEnd = widthEnd
        setFloatVec2(glShowArea, floatArrayOf(widthStart, widthEnd))
    }
}
