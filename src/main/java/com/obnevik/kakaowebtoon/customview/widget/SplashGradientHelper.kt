/*
 * Lazily created singleton that builds four radial-gradient shaders once and paints them over a
 * solid background colour. createTabBarGradient reads colours from positions 1 to 4 of its array,
 * places the four gradient centres relative to the given size, and sets a flag so later calls are
 * ignored until clearTabBarGradient resets it. drawGradient fills the rectangle with the
 * background colour, then layers each shader over it in list order.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RadialGradient
import android.graphics.Shader

class SplashGradientHelper {
    companion object {
        /**
         * Volatile plus the second null check inside the lock lets getInstance create exactly one
         * instance across threads.
         */
        @Volatile private var instance: SplashGradientHelper? = null
        fun getInstance(): SplashGradientHelper =
            instance ?: synchronized(this) {
                instance ?: SplashGradientHelper().also { instance = it}
            }
    }

    private var isGradientCreated: Boolean = false
    private val gradientShaderList = ArrayList<Shader>()
    private val centerPointList = ArrayList<PointF>()
    private val gradientPaint: Paint = Paint()
    private var gidamooColor: Int = 0
    private val bgPaint = Paint()

    fun createTabBarGradient(resources: Resources, gradientRadius: Float, width: Float, height: Float, colorList: IntArray) {
        // Sizes and colours passed on later calls are ignored until clearTabBarGradient runs.
        if (isGradientCreated) {
            return
        }
        isGradientCreated = true

        // The array needs at least five entries; index 0 is not read.
        val gradientColor1 = colorList[1]
        gidamooColor = colorList[2]
        val gradientColor2 = colorList[3]
        val gradientColor3 = colorList[4]

        gradientPaint.style = Paint.Style.FILL
        gradientPaint.isAntiAlias = true
        bgPaint.style = Paint.Style.FILL
        bgPaint.isAntiAlias = true
        bgPaint.color = gidamooColor

        val centerX = width / 2f
        val centerY = height / 2f
        val density = resources.displayMetrics.density

        // Offsets are dp converted to px. With width 360, height 56 and density 2 the centres are
        // (520, 28), (-240, -12), (590, -12) and (180, 28).
        centerPointList.add(PointF(width + (80f * density), centerY))
        centerPointList.add(PointF(-(120f * density), centerY - (20f * density)))
        centerPointList.add(PointF(width + (115f * density), centerY - (20f * density)))
        centerPointList.add(PointF(centerX - (0f * density), centerY + (0f * density)))

        // For example, a gradientRadius of 300 gives 130.
        val radius = gradientRadius * 0.433333f

        // Shadows the parameter; entry i pairs with centre i, so the middle centre gets the first
        // gradient colour.
        val colorList = intArrayOf(gradientColor2, gradientColor3, gradientColor3, gradientColor1)

        for (round in 0..3) {
            val centerPoint = centerPointList[round]
            val color = colorList[round]
            // Solid colour out to half the radius, fading to fully transparent at the edge; CLAMP
            // keeps the transparent edge colour beyond it.
            val shader = RadialGradient(
                centerPoint.x,
                centerPoint.y,
                radius,
                intArrayOf(color, color, Color.argb(0, Color.red(color), Color.green(color), Color.blue(color))),
                floatArrayOf(0f, 0.5f, 1f),
                Shader.TileMode.CLAMP
            )

            gradientShaderList.add(shader)
        }
    }

    fun clearTabBarGradient() {
        // The background colour is kept, so drawGradient still fills with it after a clear.
        isGradientCreated = false
        gradientPaint.shader = null
        centerPointList.clear()
        gradientShaderList.clear()
    }

    fun drawGradient(canvas: Canvas, left: Float, top: Float, right: Float, bottom:Float) {
        // Before any create call the colour is 0, which is fully transparent.
        bgPaint.color = gidamooColor
        canvas.drawRect(left, top, right, bottom, bgPaint)
        val listSize = gradientShaderList.size

        // With no shaders only the background is drawn.
        if (listSize > 0) {
            for (i in 0 until listSize) {
                val shader = gradientShaderList[i]
                gradientPaint.shader = shader
                canvas.drawRect(left, top, right, bottom, gradientPaint)
            }
        }
    }
}
