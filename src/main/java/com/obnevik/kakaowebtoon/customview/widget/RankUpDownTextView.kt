/*
 * Draws a rank change parsed from the view's own text, in place of the normal TextView rendering.
 * setText, including the call made by the super constructor, keeps the raw string and its integer
 * value in sync, and the init block re-reads them afterwards. onSizeChanged builds up and down
 * triangle outlines in local coordinates. onDraw copies one of them into scratch objects, moves it
 * to the horizontal center, and draws the absolute number below it. A value of zero is drawn as a
 * dash when the text is all digits, or otherwise as centered text.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.obnevik.kakaowebtoon.customview.R
import kotlin.math.abs

class RankUpDownTextView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?=null, defStyleAttr: Int=0)
    : AppCompatTextView(context, attributeSet, defStyleAttr)
{
    private val rankImagePaint = Paint()

    /**
     * Read once from the rudtv_rank_up_color and rudtv_rank_down_color attributes; both fall back
     * to the same default when the attribute is absent.
     */
    private val rankUpColor:Int
    private val rankDownColor:Int

    /**
     * Kept at the origin; onDraw never draws these directly, only translated copies in tempPath,
     * so the stored shapes are not moved on each frame.
     */
    private val trianglePath = Path()
    private val reverseTrianglePath = Path()
    private val tempPath = Path()
    private val tempMatrix = Matrix()

    private var triangleWidth = 0.0f

    /**
     * Zero both for the text "0" and for any text that toIntOrNull cannot parse; onDraw tells
     * these apart through rankUpDownStr.
     */
    private var rankUpDownInt = 0

    private var rankUpDownStr: String = ""

    init {
        context.obtainStyledAttributes(attributeSet, R.styleable.RankUpDownTextView).apply {
            rankUpColor = getColor(R.styleable.RankUpDownTextView_rudtv_rank_up_color, 0xff000000.toInt())
            rankDownColor = getColor(R.styleable.RankUpDownTextView_rudtv_rank_down_color, 0xff000000.toInt())
        }.recycle()

        // The super constructor may have called setText before the property initializers ran.
        rankUpDownStr = text?.toString() ?: ""
        rankUpDownInt = rankUpDownStr.toIntOrNull() ?: 0

        rankImagePaint.flags = Paint.ANTI_ALIAS_FLAG
        rankImagePaint.style = Paint.Style.STROKE
        // STROKE with a 1dp width means the triangles and the zero dash are drawn as thin
        // outlines, not filled shapes.
        rankImagePaint.strokeWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            1f,
            resources.displayMetrics
        )
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw( canvas: Canvas) {
        val measuredWidth = measuredWidth
        val measuredHeight = measuredHeight

        val textPaint = paint
        textPaint.textAlign = Paint.Align.CENTER

        val halfWidth = measuredWidth / 2f
        val halfHeight = measuredHeight / 2f

        val fontHeight: Paint.FontMetricsInt = textPaint.fontMetricsInt
        // Example: width 100, paddingLeft 10, paddingRight 4 gives centerX 50 + 10 - 4 = 56.
        val centerX = paddingLeft + halfWidth - paddingRight
        // Baseline for the number under the triangle; ascent is negative, so with height 40,
        // ascent -28, descent 7 and textSize 32 the baseline is 40 + 28 - 7 - 32 = 29.
        val textPos = measuredHeight - fontHeight.ascent - fontHeight.descent - textPaint.textSize

        if(rankUpDownInt == 0) {
            // - 이거나 숫자만 있는 경우
            if(TextUtils.isDigitsOnly(rankUpDownStr)) {
                rankImagePaint.color = rankDownColor
                val lineWidthHalf = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, resources.displayMetrics)

                canvas.drawLine(
                    centerX - lineWidthHalf,
                    halfHeight,
                    centerX + lineWidthHalf,
                    halfHeight,
                    rankImagePaint
                )
            } else {
                textPaint.color = rankUpColor

                // Puts the baseline so that the span from ascent to descent sits centered in the
                // view's height.
                val centeredTextPos = (measuredHeight - fontHeight.ascent - fontHeight.descent) / 2f

                canvas.drawText(rankUpDownStr, centerX, centeredTextPos, textPaint)
            }
            return
        }

        var numStr : String
        if(rankUpDownInt > 0) {
            numStr = rankUpDownInt.toString()
            rankImagePaint.color = rankUpColor
            textPaint.color = rankUpColor

            tempPath.reset()
            tempPath.set(trianglePath)
            // Equals centerX - triangleWidth / 2, which centers the triangle on the text; a y of 0
            // keeps it at the top edge.
            tempMatrix.setTranslate(
                halfWidth - triangleWidth / 2f + paddingLeft - paddingRight,
                0f
            )
            tempPath.transform(tempMatrix)
            canvas.drawPath(tempPath, rankImagePaint)
        } else {
            numStr = abs(rankUpDownInt).toString()
            rankImagePaint.color = rankDownColor
            textPaint.color = rankDownColor

            tempPath.reset()
            tempPath.set(reverseTrianglePath)
            tempMatrix.setTranslate(
                halfWidth - triangleWidth / 2f + paddingLeft - paddingRight,
                0f
            )
            tempPath.transform(tempMatrix)
            canvas.drawPath(tempPath, rankImagePaint)
        }

        canvas.drawText(numStr, centerX, textPos, textPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        val density = resources.displayMetrics.density

        // Height equals width, 6dp. At density 2 the up triangle has its base at y 12 and its apex
        // at (6, 2.4).
        triangleWidth = 6f * density
        val triangleHeight = triangleWidth
        val triangleTopMargin = 1.2f * density

        // 위 화살표
        trianglePath.moveTo(0f, triangleHeight)
        trianglePath.lineTo(triangleWidth, triangleHeight)
        trianglePath.lineTo(triangleWidth / 2f, triangleTopMargin)
        trianglePath.close()

        // 아래 화살표
        reverseTrianglePath.moveTo(0f, triangleTopMargin)
        reverseTrianglePath.lineTo(triangleWidth, triangleTopMargin)
        reverseTrianglePath.lineTo(triangleWidth / 2f, triangleHeight)
        reverseTrianglePath.close()
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)

        // Runs during the super constructor before the field initializers, and those initializers
        // then reset the fields; init re-reads the text to fix them.
        rankUpDownStr = text?.toString() ?: ""
        val rankUpDownNum = rankUpDownStr.toIntOrNull()
        rankUpDownInt = rankUpDownNum ?: 0
    }
}
