/*
 * Scales the drawable to fill the view width and centers it vertically by writing a Matrix to
 * imageMatrix after each layout that changes that scale. imageTransY can later replace the
 * vertical offset and keeps the last computed scale. The layout listener is registered only while
 * the view is attached, so scale stays 1 until a layout with a drawable has run.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

class FitWidthTransImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {
    private val transMatrix: Matrix = Matrix()
    private var scale: Float = 1F
    private var layoutApplied: Boolean = false

    fun imageTransY(transY: Float) {
        transMatrix.reset()
        transMatrix.setScale(scale, scale)
        transMatrix.postTranslate(0F, transY)
        imageMatrix = transMatrix
    }

    private val onLayoutChangeListener =
        View.OnLayoutChangeListener { _, left, top, right, bottom, _, _, _, _ ->
            val d = drawable ?: return@OnLayoutChangeListener
            val dw = d.intrinsicWidth
            val dh = d.intrinsicHeight
            val h = bottom - top
            val newScale = (right - left).toFloat() / dw
            // Relayouts that keep the same scale are skipped, so an offset set by imageTransY is
            // not overwritten by re-centering.
            if (layoutApplied && scale == newScale) return@OnLayoutChangeListener
            scale = newScale
            layoutApplied = true

            //幅に合わせて拡大し、縦方向は中央に配置する
            transMatrix.setScale(scale, scale)
            // Example: a 1080 px wide view and a 540×400 drawable give scale 2; in a 1000 px tall
            // view the offset is (1000 − 800) × 0.5 = 100.
            transMatrix.postTranslate(0F, (h - dh * scale) * 0.5F)
            imageMatrix = transMatrix
        }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        addOnLayoutChangeListener(onLayoutChangeListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeOnLayoutChangeListener(onLayoutChangeListener)
    }
}
