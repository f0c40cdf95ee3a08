/*
 * Draws a solid coloured tag behind the text, at least minTextViewWidth wide and otherwise as wide
 * as the text plus the left padding and postFixPadding. The colour and both sizes come from XML
 * attributes, and the sizes are read again on every draw.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.DisplayMetrics
import androidx.appcompat.widget.AppCompatTextView
import com.obnevik.kakaowebtoon.customview.R

class TagTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var rect = Rect()
    private var rectPaint = Paint()
    private var rectBackgroundColor = Color.BLACK
    /**
     * Both values are in pixels and are read on every onDraw, so a change shows on the next
     * redraw. The attribute defaults 12 and 56 are raw pixels, not dp.
     */
    var postFixPadding = 0
    var minTextViewWidth = 0
    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TagTextView)
        postFixPadding = typedArray.getDimensionPixelSize(R.styleable.TagTextView_ttv_postfix_padding, 12)
        minTextViewWidth = typedArray.getDimensionPixelSize(R.styleable.TagTextView_ttv_min_width, 56)
        rectBackgroundColor = typedArray.getColor(R.styleable.TagTextView_ttv_background_color, Color.BLACK)
        rectPaint.style = Paint.Style.FILL
        rectPaint.strokeWidth = 30F
        rectPaint.color = rectBackgroundColor
        typedArray.recycle()
    }

    /**
     * This scales by densityDpi / 160; for example, 150dp at 480dpi gives 450px.
     */
    private fun convertDpToPixel(dp: Int, context: Context):Float {
        val metrics = context.resources.displayMetrics
        val px = dp * (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
        return px
    }

    override fun onDraw(canvas: Canvas) {
        rect.left = 0
        rect.top = 0
        // The fill is drawn at least 150dp wide and then cut down to calcWidth by the clip below.
        rect.right = convertDpToPixel(150,context).toInt()
        rect.bottom = measuredHeight
        val width = minTextViewWidth
        val height = measuredHeight
        // For example, text measuring 40px, paddingLeft 8 and postFixPadding 12 give 60, which is
        // above a minimum of 56, so calcWidth is 60.
        val textWidth = paint.measureText("$text") + paddingLeft + postFixPadding
        val calcWidth = if (width < textWidth) {
            textWidth.toInt()
        } else {
            width
        }
        rect.right = maxOf(rect.right, calcWidth)
        canvas.save()
        canvas.clipRect(Rect(0, 0, calcWidth, height))
        canvas.drawRect(rect, rectPaint)
        canvas.restore()
        // The tag fill is drawn before super.onDraw so the text appears on top of it.
        super.onDraw(canvas)
    }
}
