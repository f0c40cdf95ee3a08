/*
 * An EditText that draws its own hint and text so the hint can have its own size, color and extra
 * left offset. The constructor reads the custom attributes, sets up two paints and makes the
 * built-in text and hint transparent. onDraw paints either the hint (when there is no text) or the
 * text, then calls the superclass so the cursor and selection still appear. setEditTextSize
 * changes both paints and also the view's real text size, which the cursor follows.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.obnevik.kakaowebtoon.customview.R

class HintSizeEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatEditText(context, attrs, defStyleAttr) {
    /**
     * Starts at the view's current text size and is replaced in init by the attribute value.
     */
    private var mHintTextSize = textSize
    private val hintTextColor: Int
    private var mHintPlustPadding: Float = 0f
    private val mHintPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        //获取自定义的属性值
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.HintSizeEditText)
        // When the attribute is absent, the hint keeps the normal text size.
        mHintTextSize = typedArray.getDimension(R.styleable.HintSizeEditText_hint_size, textSize)
        hintTextColor =
            typedArray.getColor(R.styleable.HintSizeEditText_hint_text_color, textColors.defaultColor)
        mHintPlustPadding = typedArray.getDimension(R.styleable.HintSizeEditText_hint_plus_padding, 0F)
        typedArray.recycle()

        mHintPaint.apply {
            color = hintTextColor
            typeface = this@HintSizeEditText.typeface
            textSize = mHintTextSize
        }

        // Size, typeface and flags are copied from the built-in paint once, here, before the
        // built-in text and hint are made transparent.
        mTextPaint.apply {
            color = paint.color
            typeface = this@HintSizeEditText.typeface
            textSize = paint.textSize
            flags = paint.flags
        }
        // Built-in text and hint are hidden so that only onDraw's mTextPaint and mHintPaint copies
        // show, while the cursor and selection still work.
        setTextColor(Color.TRANSPARENT)
        setHintTextColor(Color.TRANSPARENT)
    }

    override fun onDraw(canvas: Canvas) {

        // Hint branch: the hint exists and the text is empty; with no hint and no text, only the
        // superclass draws.
        if (hint != null && text?.isEmpty() == true) {

            val metricsInt = mHintPaint.fontMetricsInt
            // Baseline example: height 100, ascent -30, descent 8 gives (100 + 30 - 8) / 2 = 61,
            // then minus a bottom padding of 10 gives 51.
            canvas.drawText(
                hint.toString(), paddingStart + leftPaddingOffset + mHintPlustPadding,
                (measuredHeight - metricsInt.ascent - metricsInt.descent) / 2f - paddingBottom,
                mHintPaint
            )

            super.onDraw(canvas)
        } else {
            if (text?.isEmpty() == false) {
                val metricsInt = paint.fontMetricsInt
                // The text is drawn as one run at the padded left edge, with the same baseline
                // rule as the hint.
                canvas.drawText(
                    text.toString(), (paddingStart + leftPaddingOffset).toFloat(),
                    (measuredHeight - metricsInt.ascent - metricsInt.descent) / 2f - paddingBottom,
                    mTextPaint
                )

            }
            super.onDraw(canvas)
        }
    }

    /**
     * cursorSize sets the view's real textSize, which governs the invisible built-in text and
     * cursor; postInvalidate may be called off the UI thread.
     */
    fun setEditTextSize(hintTextSize: Float, textSize: Float, cursorSize: Float) {
        mHintTextSize = hintTextSize
        mHintPaint.textSize = hintTextSize
        mTextPaint.textSize = textSize
        this.textSize = cursorSize
        postInvalidate()
    }
}
