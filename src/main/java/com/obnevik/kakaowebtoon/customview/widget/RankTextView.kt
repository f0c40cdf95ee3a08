/*
 * Shows a TextView label on a filled background that can shrink toward a narrower width while the
 * text and a rank-change marker fade in from the background color. collapseWidth starts an
 * ObjectAnimator that calls setAnimateOffset from 0 to 1. The observable collapseOffset recolors
 * the text and marker, and onDraw uses the same offset to size the background. setRankUpDown
 * supplies the marker: a dash for 0, an up or down triangle with the absolute number for other
 * integers, or the raw string when it is not an integer. onSizeChanged builds the triangle
 * templates from the display density, and onDraw copies them into tempPath.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.animation.DecelerateInterpolator
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatTextView
import com.obnevik.kakaowebtoon.customview.R
import kotlin.math.abs
import kotlin.properties.Delegates

class RankTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var animateBackgroundColor = Color.BLACK

    /**
     * Parsed form of rankUpDownStr; null when the string is absent or not an integer, which
     * selects plain text drawing.
     */
    private var rankUpDown: Int? = null
    private var rankUpDownStr = ""
    private var collapseRankUpDownColor = Color.BLACK
    private val rankImagePaint = Paint()

    private val trianglePath = Path()
    private val reverseTrianglePath = Path()
    /**
     * Scratch copy, so the template triangles stay at the origin while each draw offsets the copy.
     */
    private val tempPath = Path()
    private var triangleWidth = 0f
    private var triangleRightMargin = 0f

    private var collapseTextColor = Color.WHITE

    /**
     * Each assignment blends both colors from the background color. At 0 the text and marker match
     * the background, and at 1 they reach their own colors. setTextColor also makes the TextView
     * redraw, which gives the animation its frames.
     */
    private var collapseOffset by Delegates.observable(0f) { _, _, newValue ->
        setTextColor(getAnimateColor(animateBackgroundColor, collapseTextColor, newValue))
        rankImagePaint.color = getAnimateColor(animateBackgroundColor, collapseRankUpDownColor, newValue)
    }

    /**
     * Background width reached at collapseOffset 1.
     */
    private var collapseWidth = 0

    init {
        context.obtainStyledAttributes(attrs, R.styleable.RankTextView).run {
            collapseWidth = getDimensionPixelSize(R.styleable.RankTextView_rtv_collapse_width, 0)
            animateBackgroundColor = getColor(R.styleable.RankTextView_rtv_animate_background, Color.BLACK)
            collapseRankUpDownColor = getColor(R.styleable.RankTextView_rtv_rank_image_color, Color.WHITE)
            recycle()
        }
        backgroundPaint.apply {
            color = animateBackgroundColor
            style = Paint.Style.FILL
        }
        // Captures the XML text color before overwriting it, so the text starts hidden in the
        // background color and the blend has a target.
        collapseTextColor = textColors.defaultColor
        setTextColor(animateBackgroundColor)
        rankImagePaint.apply {
            flags = Paint.ANTI_ALIAS_FLAG
            color = animateBackgroundColor
            style = Paint.Style.STROKE
            // A 1dp stroke used for the dash and the triangle outlines.
            strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics)
        }
    }

    private var collapseAnimator: Animator? = null
    fun collapseWidth() {
        // Calls while an animation runs are ignored; a call after it ends restarts from 0.
        if (collapseAnimator?.isRunning == true) {
            return
        }
        collapseAnimator = ObjectAnimator.ofFloat(this, "animateOffset", 0f, 1f).apply {
            interpolator = DecelerateInterpolator()
            duration = 200
        }
        collapseAnimator?.start()
    }

    /**
     * Invoked by name through reflection for the "animateOffset" property, so it is kept and the
     * name must stay in sync.
     */
    @Keep
    fun setAnimateOffset(offset: Float) {
        collapseOffset = offset
    }

    fun setBgColor(colorInt: Int) {
        animateBackgroundColor = colorInt
        backgroundPaint.color = colorInt
        // The text takes the new background color too, so it stays hidden until a collapse blends
        // it back in.
        setTextColor(colorInt)
    }

    fun setRankUpDown(rankUpDown: String?) {
        this.rankUpDownStr = rankUpDown.orEmpty()
        // For example, "3" gives 3, "-2" gives -2, "NEW" gives null, and null gives an empty
        // string and null.
        this.rankUpDown = rankUpDown?.toIntOrNull()
    }

    override fun onDraw(canvas: Canvas) {
        val width = measuredWidth
        val height = measuredHeight
        // Interpolates from the full width to collapseWidth; with width 300, collapseWidth 100 and
        // offset 0.5 this is 300 + (100 - 300) * 0.5 = 200.
        val offsetWidth = width + ((collapseWidth - width) * collapseOffset)

        // Drawn before super.onDraw so the TextView's text appears on top of the background.
        canvas.drawRect(0f, 0f, offsetWidth, height.toFloat(), backgroundPaint)

        // draw text
        val textPaint = paint
        textPaint.textAlign = Paint.Align.LEFT
        super.onDraw(canvas)

        // Returns before the shared paint is changed, so nothing needs restoring on this path.
        if (rankUpDownStr.isEmpty()) {
            return
        }

        textPaint.textAlign = Paint.Align.RIGHT
        val defaultTextColor = textPaint.color
        val defaultTextSize = textPaint.textSize
        // The TextView's own paint is borrowed for the marker number, so its color and size are
        // saved above and restored at the end.
        textPaint.color = rankImagePaint.color
        textPaint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f, resources.displayMetrics)

        val rightPadding = paddingRight
        val centerY = height / 2f
        val fontMetrics = textPaint.fontMetricsInt
        // Baseline that vertically centers the 10sp number, raised by 1dp.
        val marginRightTop =
            (height - fontMetrics.ascent - fontMetrics.descent) / 2f - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics)

        // 하락 or 상승이 없는 경우
        when (val rankUpDown = this.rankUpDown) {
            null -> {
                canvas.drawText(rankUpDownStr, offsetWidth - rightPadding, marginRightTop, textPaint)
            }
            0 -> {
                canvas.drawLine(
                    offsetWidth - rightPadding,
                    centerY,
                    offsetWidth - rightPadding - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics),
                    centerY,
                    rankImagePaint
                )
            }
            else -> {
                val rankUpDownStr = if (rankUpDown > 0) {
                    tempPath.reset()
                    tempPath.set(trianglePath)
                    val measureText = textPaint.measureText(rankUpDownStr)
                    // Places the triangle left of the right-aligned number, with a
                    // triangleRightMargin gap: x = offsetWidth - rightPadding - textWidth - margin
                    // - triangleWidth, and y = centerY - triangleWidth / 2 - 2 pixels.
                    tempPath.offset(
                        offsetWidth - triangleWidth - rightPadding - measureText - triangleRightMargin,
                        centerY - triangleWidth / 2 - 2
                    )
                    canvas.drawPath(tempPath, rankImagePaint)
                    "$rankUpDown"
                } else {
                    tempPath.reset()
                    tempPath.set(reverseTrianglePath)
                    // Falling ranks show the absolute value, so -2 is drawn as a down triangle
                    // followed by "2".
                    val rankUpDownStr = "${abs(rankUpDown)}"
                    val measureText = textPaint.measureText(rankUpDownStr)
                    tempPath.offset(
                        offsetWidth - triangleWidth - rightPadding - measureText - triangleRightMargin,
                        centerY - triangleWidth / 2 - 2
                    )
                    canvas.drawPath(tempPath, rankImagePaint)
                    rankUpDownStr
                }
                canvas.drawText(rankUpDownStr, offsetWidth - rightPadding, marginRightTop, textPaint)
            }
        }
        textPaint.color = defaultTextColor
        textPaint.textSize = defaultTextSize
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // At density 2 the triangle is 12 px wide, and its apex or flat top edge sits 2.4 px from
        // the top.
        triangleWidth = 6f * resources.displayMetrics.density
        triangleRightMargin = 2f * resources.displayMetrics.density
        val centerY = 1.2f * resources.displayMetrics.density

        // Upward triangle with its flat base at y = triangleWidth and its apex near the top; the
        // reverse path swaps the two.
        trianglePath.moveTo(0f, triangleWidth)
        trianglePath.lineTo(triangleWidth, triangleWidth)
        trianglePath.lineTo(triangleWidth / 2, centerY)
        trianglePath.close()

        reverseTrianglePath.moveTo(0f, centerY)
        reverseTrianglePath.lineTo(triangleWidth, centerY)
        reverseTrianglePath.lineTo(triangleWidth / 2, triangleWidth)
        reverseTrianglePath.close()
    }

    private fun getAnimateColor(startColor: Int, endColor: Int, offset: Float): Int {
        val startA = Color.alpha(startColor)
        val endA = Color.alpha(endColor)
        // Each channel is blended linearly; from opaque black to opaque white at offset 0.5 each
        // color channel becomes 127.5, truncated to 127.
        val a = startA + ((endA - startA) * offset)
        val startR = Color.red(startColor)
        val endR = Color.red(endColor)
        val r = startR + ((endR - startR) * offset)
        val startG = Color.green(startColor)
        val endG = Color.green(endColor)
        val g = startG + ((endG - startG) * offset)
        val startB = Color.blue(startColor)
        val endB = Color.blue(endColor)
        val b = startB + ((endB - startB) * offset)
        return Color.argb(a.toInt(), r.toInt(), g.toInt(), b.toInt())
    }
}
