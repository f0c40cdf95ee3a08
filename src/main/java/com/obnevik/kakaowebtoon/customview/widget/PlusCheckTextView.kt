/*
 * Draws a plus mark or a check mark beside a text view's text, on top of the normal rendering.
 * Init reads the stroke, size and padding attributes and picks the mark once from pct_state: 1
 * means check and any other value means plus. onDraw then works backward from the right padding
 * edge, past the text and the compound padding, to place a square of side plusWidth. In the layout
 * editor, a thin contrasting line retraces each stroke.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.obnevik.kakaowebtoon.customview.R

/**
 *
 * TextView drawing a plus mark or a check mark before its text
 */
class PlusCheckTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val plusWidth: Int // +마크 넓이
    private var isCheck = false
    private val lineWidth: Float // +,체크마크 선 굵기
    private val checkPaddingTop: Float // 체크마크 상단 패딩
    private val checkPaddingBottom: Float // 체크마크 하단 패딩
    /**
     * Reused on each draw and reset before the check path is built.
     */
    private val checkPath = Path()

    private val statePaint: Paint
    /**
     * Created only in edit mode; it is null elsewhere, so the overlay lines are skipped.
     */
    private var testPaint: Paint? = null

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.PlusCheckTextView)
        lineWidth = ta.getDimension(R.styleable.PlusCheckTextView_pct_stroke_width, 1f)
        val strokeColor = ta.getColor(R.styleable.PlusCheckTextView_pct_stroke_color, Color.WHITE)
        plusWidth = ta.getDimensionPixelOffset(R.styleable.PlusCheckTextView_pct_state_plus_width, 10)
        checkPaddingTop = ta.getDimension(R.styleable.PlusCheckTextView_pct_state_check_padding_top, 10f)
        checkPaddingBottom = ta.getDimension(R.styleable.PlusCheckTextView_pct_state_check_padding_bottom, 10f)
        val state = ta.getInt(R.styleable.PlusCheckTextView_pct_state, 0)
        ta.recycle()

        statePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.MITER
            strokeCap = Paint.Cap.BUTT
            strokeWidth = lineWidth
            color = strokeColor
        }

        isCheck = state == 1

        if (isInEditMode) {
            testPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeJoin = Paint.Join.BEVEL
                strokeCap = Paint.Cap.BUTT
                strokeWidth = 1f
                // Flips the RGB bits and keeps alpha, so opaque white strokes show as black.
                color = 0xFFFFFF xor strokeColor
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val textWidth = paint.measureText(text.toString())
        val drawablePadding = compoundDrawablePadding
        val viewWidth = measuredWidth
        val viewHeight = measuredHeight

        val plusY = viewHeight / 2f
        // Example: width 200, paddingEnd 10, text 100 and padding 8 give plusXEnd 82. A plusWidth
        // of 20 then gives a start of 62 and a centre of 72, and a height of 40 gives a square
        // from y 10 to 30 around y 20.
        val plusXEnd = viewWidth - paddingEnd - textWidth - drawablePadding
        val plusXStart = plusXEnd - plusWidth
        val plusYStart = (viewHeight - plusWidth) / 2f
        val plusYEnd = plusYStart + plusWidth
        val plusXCenter = plusXEnd - plusWidth / 2f
        if (isCheck) {
            // check mark draw
            val checkXStart = plusXStart
            val checkYMid = plusY
            // The mid and end points are pulled in by the padding values. With bottom 4 and top 3,
            // the path runs (62,20), (68,26), (78,13).
            val checkXMid = plusXCenter - checkPaddingBottom
            val checkYEnd = plusYEnd - checkPaddingBottom
            val checkXEnd = plusXEnd - checkPaddingBottom
            val checkYStart = plusYStart + checkPaddingTop
            checkPath.reset()
            checkPath.moveTo(checkXStart, checkYMid)
            checkPath.lineTo(checkXMid, checkYEnd)
            checkPath.lineTo(checkXEnd, checkYStart)
            // The paint is shared with the plus branch, so the cap is set on every draw; SQUARE
            // extends the line ends by half the line width.
            statePaint.strokeCap = Paint.Cap.SQUARE
            canvas.drawPath(checkPath, statePaint)
            if (testPaint != null) {
                canvas.drawLine(checkXStart, checkYMid, checkXMid, checkYEnd, testPaint!!)
                canvas.drawLine(checkXMid, checkYEnd, checkXEnd, checkYStart, testPaint!!)
            }
            // Returning here keeps the plus from being drawn over the check.
            return
        }


        // plus mark draw
        // horizontal
        statePaint.strokeCap = Paint.Cap.BUTT
        // The BUTT cap, set back from the check branch, keeps each line exactly plusWidth long.
        canvas.drawLine(plusXStart, plusY, plusXEnd, plusY, statePaint)
        // vertical
        canvas.drawLine(plusXCenter, plusYStart, plusXCenter, plusYEnd, statePaint)

        // test code
        if (testPaint != null) {
            canvas.drawLine(plusXStart, plusY, plusXEnd, plusY, testPaint!!)
            canvas.drawLine(plusXCenter, plusYStart, plusXCenter, plusYEnd, testPaint!!)

        }
    }

}
