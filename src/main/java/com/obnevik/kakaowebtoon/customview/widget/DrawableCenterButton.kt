package com.obnevik.kakaowebtoon.customview.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton

/**
 * A button whose left (or right) drawable stays next to its text, the two centred together,
 * instead of the drawable sitting at the button's edge.
 */
class DrawableCenterButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    init {
        // the text starts beside the drawable; onDraw moves both to the middle
        gravity = Gravity.CENTER_VERTICAL or if (compoundDrawables[0] == null && compoundDrawables[2] != null) Gravity.END else Gravity.START
    }

    override fun onDraw(canvas: Canvas) {
        val drawables = compoundDrawables
        val drawable = drawables[0] ?: drawables[2]
        if (drawable != null && width > 0) {
            val textWidth = paint.measureText(text?.toString() ?: "")
            val contentWidth = textWidth + compoundDrawablePadding + drawable.intrinsicWidth
            val free = width - paddingLeft - paddingRight - contentWidth
            if (free > 0) {
                val save = canvas.save()
                // the text is drawn centred in the space beside the drawable: shift both toward the middle
                val shift = if (drawables[0] != null) free / 2f else -free / 2f
                canvas.translate(shift, 0f)
                super.onDraw(canvas)
                canvas.restoreToCount(save)
                return
            }
        }
        super.onDraw(canvas)
    }
}
