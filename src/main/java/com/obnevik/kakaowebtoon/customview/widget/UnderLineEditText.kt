/*
 * Edits text over an underline as long as the measured hint. The base paint's typeface switches
 * between the hint font while empty and the text font otherwise. Whenever there is text, it is
 * drawn a second time with a separate paint whose color and size the caller can set. Fonts and
 * underline styling come from attributes. The size and typeface overrides keep the separate paint
 * and stored fonts in step with the base view.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatEditText
import com.obnevik.kakaowebtoon.customview.R
import com.obnevik.kakaowebtoon.env.util.TypefaceUtil
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.getColorFromId

class UnderLineEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val mUnderLinePaint: Paint
    private val mTextPaint: Paint

    private var textFont: Typeface? = null
    private var hintFont: Typeface? = null
    /**
     * True while the base paint holds the hint font, so each typeface swap happens only on a
     * transition between empty and non-empty.
     */
    private var isThinFont: Boolean = false

    private var underLineHeight: Float = 0.toFloat()
    private var underLineColor: Int = 0

    private var hintTextWidth: Int = 0

    fun getHintTextWidth(): Int {
        return hintTextWidth
    }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.UnderLineEditText)

        underLineColor = a.getColor(R.styleable.UnderLineEditText_ulet_line_color, Color.BLACK)
        underLineHeight = a.getDimension(R.styleable.UnderLineEditText_ulet_line_height, 3f)

        val textFontResId = a.getResourceId(R.styleable.UnderLineEditText_ulet_text_font, 0)

        // Custom fonts load only for positive resource ids and never in the layout editor. The
        // fields stay null otherwise.
        if (textFontResId > 0 && !isInEditMode) {

            this.textFont = TypefaceUtil.getTypeface(context, textFontResId)
        }

        val hintFontResId = a.getResourceId(R.styleable.UnderLineEditText_ulet_hint_font, 0)

        if (hintFontResId > 0 && !isInEditMode) {

            this.hintFont = TypefaceUtil.getTypeface(context, hintFontResId)
        }

        a.recycle()

        mUnderLinePaint = Paint()
        mUnderLinePaint.color = underLineColor
        mUnderLinePaint.style = Paint.Style.STROKE
        mUnderLinePaint.strokeWidth = underLineHeight

        mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mTextPaint.color = Color.BLACK

        if (textFont != null) {
            mTextPaint.typeface = textFont
        }
    }

    override fun onDraw(canvas: Canvas) {

        val text = getText()

        if (text != null && text.isEmpty() && getHint() != null) {
            if (!isThinFont) {
                paint.typeface = hintFont
                isThinFont = true
            }
            mTextPaint.textSize = getTextSize()
            // Updated only while empty, so after typing the underline keeps the last measured hint
            // width. It stays 0 if the hint is drawn with no empty pass.
            hintTextWidth = paint.measureText(getHint().toString()).toInt()
        } else {
            if (isThinFont) {
                paint.typeface = textFont
                isThinFont = false
            }
            mTextPaint.textSize = getTextSize()
        }

        super.onDraw(canvas)

        if (text != null && text.isNotEmpty()) {
            val fontMetrics = paint.fontMetricsInt

            // Centers the baseline vertically. The ascent is negative, so a height of 100, ascent
            // of -30 and descent of 8 gives (100 + 30 - 8) / 2 = 61.
            val textY = (measuredHeight - fontMetrics.ascent - fontMetrics.descent) / 2f
            canvas.drawText(text.toString(), leftPaddingOffset.toFloat(), textY, mTextPaint)
        }

        // Inset by half the stroke so the whole line stays inside the view's bottom edge.
        val startY = measuredHeight - mUnderLinePaint.strokeWidth / 2
        canvas.drawLine(0f, startY, hintTextWidth + 0f, startY, mUnderLinePaint)
    }

    fun setFontColor(@ColorRes colorId : Int){
        mTextPaint.color = AppContextHolder.context.resources.getColorFromId(colorId)
    }

    /**
     * The base paint picks up the new hint font only at its next switch to the hint state.
     */
    fun setHintTypeface(tf: Typeface?) {
        hintFont = tf
        mTextPaint.typeface = tf
    }

    override fun setTextSize(size: Float) {
        super.setTextSize(size)
        // `textSize` is the resolved pixel size after the unit conversion in super.
        mTextPaint.textSize = textSize
    }

    override fun setTextSize(unit: Int, size: Float) {
        super.setTextSize(unit, size)
        mTextPaint.textSize = textSize
    }

    override fun setTypeface(tf: Typeface?) {
        super.setTypeface(tf)
        // Used when the base paint switches back from the hint font.
        this.textFont = tf
    }
}
