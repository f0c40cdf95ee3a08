/*
 * Rebuilds a circular clip path whenever the size changes and applies it around the normal image
 * drawing in onDraw.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view that shows its image cut to the largest circle that fits the view.
 */
class CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val clipPath = Path()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        clipPath.reset()
        // The circle is centred with a radius of half the shorter side: a 200 by 100 view gives
        // centre (100, 50) and radius 50.
        clipPath.addCircle(w / 2f, h / 2f, minOf(w, h) / 2f, Path.Direction.CW)
    }

    override fun onDraw(canvas: Canvas) {
        // save and restoreToCount keep the clip from applying to anything drawn on the canvas
        // after the image.
        val save = canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restoreToCount(save)
    }
}
