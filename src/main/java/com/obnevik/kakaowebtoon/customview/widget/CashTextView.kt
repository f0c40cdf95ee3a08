/*
 * Draws a pill outline with a stroked coin icon and right-aligned text, and animates from an
 * expanded state showing the text to a collapsed state where only the icon sits at the right end.
 * animateOffset, 1 when expanded and 0 when collapsed, is the shared state. onSizeChanged fixes
 * the box, text clip, icon scale and gradient for the current size. onDraw places the box's left
 * edge and the icon from animateOffset and the text width, and isViewInTouch picks the tappable
 * area from it. startCollapseAnimation lowers it through setAnimateOffset, which redraws each
 * frame.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.PathParser
import com.obnevik.kakaowebtoon.customview.R

/**
 * 包含金币的TextView，
 * 本视图没有提供文本对齐控制，文本将始终右对齐
 */

class CashTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Built in onSizeChanged; until then it is null and text is drawn with no shader.
     */
    private var gradientShader: Shader? = null
    /**
     * 1 means expanded and 0 collapsed; values between come from the collapse animation.
     */
    private var animateOffset = 1f
    private var textClipRect = RectF()
    private val textGradientMatrix: Matrix = Matrix()
    private val bgPaint = Paint()

    // pathData number.C
    private val pathDataC =
        "M28,12 L17.5,5 L7,12 L7,23 L17.5,30 L28,23"

    /**
     * Scaled copy of the icon path made in onSizeChanged; the parsed path stays unscaled, so each
     * resize scales from the original coordinates.
     */
    private val tempPath = Path()
    private val pathPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val pathMatrix = Matrix()
    private var scaleC = 1f

    /**
     * The icon path's coordinates lie in a 35 by 35 box, which onSizeChanged fits into the view.
     */
    private val viewportWidth = 35f
    private val viewportHeight = 35f

    private val roundRectPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Top, right and bottom are set in onSizeChanged; left is recomputed on every onDraw and is
     * also read by isViewInTouch.
     */
    private val roundRect = RectF()

    /**
     * 金币与边框的距离
     */
    private val paddingC: Float

    /**
     * 展开时的边框与字体颜色
     */
    private val expendColor: Int

    /**
     * 字体左侧间隔
     */
    private val textPaddingLeft: Float

    /**
     * 字体与底边的距离差值
     */
    private val textPaddingBottom: Float

    /**
     * 边框圆角
     */
    private val roundRectRadius: Float

    /**
     * 金币项与顶边的差距
     */
    private val marginTopC: Float

    /**
     * 金币项与左边的差距
     */
    private val marginLeftC: Float

    /**
     * 字体右侧与边框的间隔
     */
    private val textPaddingRight: Float

    /**
     * 折叠时的边框与字体颜色
     */
    private val collapseColor = Color.BLACK

    private val strokeWidth //粗线条宽度
            : Float

    private val path = PathParser.createPathFromPathData(pathDataC)

    private var transAdjust: Float

    init {
        val ta = context.obtainStyledAttributes(
            attrs, R.styleable.CashTextView
        )

        // Defaults are 0 for all spacings, opaque black for the expanded colour and 30 px for the
        // corner radius.
        paddingC = ta.getDimension(R.styleable.CashTextView_ctv_c_padding, 0f)
        expendColor = ta.getColor(R.styleable.CashTextView_ctv_expand_color, 0xFF000000.toInt())
        textPaddingLeft = ta.getDimension(R.styleable.CashTextView_ctv_text_padding_left, 0f)
        textPaddingRight = ta.getDimension(R.styleable.CashTextView_ctv_text_padding_right, 0f)
        textPaddingBottom = ta.getDimension(R.styleable.CashTextView_ctv_text_padding_bottom, 0f)
        roundRectRadius = ta.getDimension(R.styleable.CashTextView_ctv_round_rect_radius, 30f)
        marginTopC = ta.getDimension(R.styleable.CashTextView_ctv_c_margin_top, 0f)
        marginLeftC = ta.getDimension(R.styleable.CashTextView_ctv_c_margin_left, 0f)
        val animateOffsetValue =
            ta.getFloat(R.styleable.CashTextView_ctv_test_offset, -1f)
        // The test offset is used only in the layout editor and only when it is 0 or more, so a
        // preview can show any stage of the animation.
        if (isInEditMode && animateOffsetValue >= 0) {
            animateOffset = animateOffsetValue
        }

        ta.recycle()

        // This 1.5dp stroke width is shared by the icon and the outline.
        strokeWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            1.5f,
            resources.displayMetrics
        )
        pathPaint.style = Paint.Style.STROKE
        pathPaint.strokeWidth = strokeWidth
        pathPaint.color = collapseColor

        roundRectPaint.style = Paint.Style.STROKE
        roundRectPaint.strokeWidth = strokeWidth
        roundRectPaint.color = collapseColor

        bgPaint.style = Paint.Style.FILL
        bgPaint.color = Color.WHITE

        transAdjust = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            1.5f,
            resources.displayMetrics
        )
    }

    /**
     * Interpolates each ARGB channel linearly, with percent 0 giving start and 1 giving end; for
     * example, black to white at 0.5 yields 127 in each colour channel.
     */
    private fun getAnimateColor(percent: Float, start: Int, end: Int): Int {
        return Color.argb(
            (Color.alpha(start) + (Color.alpha(end) - Color.alpha(start)) * percent).toInt(),
            (Color.red(start) + (Color.red(end) - Color.red(start)) * percent).toInt(),
            (Color.green(start) + (Color.green(end) - Color.green(start)) * percent).toInt(),
            (Color.blue(start) + (Color.blue(end) - Color.blue(start)) * percent).toInt()
        )
    }

    /**
     * Only the two resting states accept touches; during the animation this returns false. When
     * collapsed, the hit area is a square, as wide as the view is tall, at the right end. When
     * expanded, it is everything right of the box's left edge as last drawn. The y coordinate is
     * not checked.
     */
    private fun isViewInTouch(x: Int, y: Int): Boolean {
        val width = measuredWidth.toFloat()
        val height = measuredHeight.toFloat()

        if (animateOffset == 0f) {
            if (x > width - height) {
                return true
            }
        } else if (animateOffset == 1f) {
            if (x > roundRect.left) {
                return true
            }
        }

        return false
    }

    /**
     * 不要直接修改本属性，应该使用[startCollapseAnimation] 或 [setCollapseState] 更新
     * @param animateOffset 动画偏移量
     */
    @Keep
    private fun setAnimateOffset(animateOffset: Float) {
        this.animateOffset = animateOffset

        // The redraw is scheduled for the next animation frame so each animator step appears on
        // screen.
        postInvalidateOnAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        val textContent = text.toString()
        val paint = paint

        // Empty text contributes no width, so the icon position then depends only on the spacing
        // terms.
        val textLen = if (textContent.length > 0) paint.measureText(textContent) else 0f
        val rightWithText = if (textContent.length > 0) textLen + textPaddingRight else 0f

        val animateProgress = animateOffset
        val txtRight = roundRect.right
        val cSize = viewportHeight * scaleC

        // The icon's left edge follows animateOffset: the text width term is scaled by it, and the
        // gap left of the text blends from textPaddingLeft at 1 to marginLeftC at 0. Example:
        // right 200, text 60, right padding 8, icon 20, left padding 4 and marginLeftC 6 give 108
        // expanded and 174 collapsed, so the box left becomes 102 and 168.
        val cLeft =
            txtRight - rightWithText * animateProgress - cSize - (textPaddingLeft + (marginLeftC - textPaddingLeft) * (1 - animateOffset))

        roundRect.left = cLeft - marginLeftC

        // round rect
        if (animateProgress != 0f) {
            // The white fill is skipped when fully collapsed, leaving only the outline.
            canvas.drawRoundRect(roundRect, roundRectRadius, roundRectRadius, bgPaint)
        }

        if (textContent.isNotEmpty()) {
            // text content
            textGradientMatrix.reset()
            // Moving the gradient to the box's left edge, plus the icon width while animating,
            // puts its transparent-to-opaque ramp over the left part of the text so it fades at
            // that edge.
            textGradientMatrix.postTranslate(
                roundRect.left + if (animateOffset == 1f) 0f else cSize,
                0f
            )
            gradientShader?.setLocalMatrix(textGradientMatrix)
            // Outline and icon colour run from expendColor at offset 1 to black at 0.
            val textColor = getAnimateColor(1f - animateOffset, expendColor, collapseColor)

            paint.textAlign = Paint.Align.RIGHT
            // With a shader set, the shader supplies the text colour, and right alignment anchors
            // the text end at x.
            paint.shader = gradientShader

            val fontMetrics = paint.fontMetricsInt
            val x = roundRect.right - textPaddingRight
            // This baseline centres the ascent-to-descent span vertically, then lifts it by
            // textPaddingBottom; for example, height 40, ascent -28 and descent 7 give 30.5 before
            // the lift.
            val y =
                ((height - fontMetrics.ascent - fontMetrics.descent) / 2f) - textPaddingBottom

            // clip
            canvas.save()
            // The clip's right edge sits one stroke width inside the box so text does not paint
            // over the right side of the outline.
            canvas.clipRect(textClipRect)

            canvas.drawText(textContent, x, y, paint)
            canvas.restore()

            // With empty text these paints keep their previous colour, which is black at first.
            pathPaint.color = textColor
            roundRectPaint.color = textColor
        }

        // round rect
        canvas.drawRoundRect(roundRect, roundRectRadius, roundRectRadius, roundRectPaint)

        // C icon
        val cTop = roundRect.top + marginTopC
        canvas.save()
        // The icon path is in its own local coordinates, so the canvas is translated to the icon's
        // top-left before drawing.
        canvas.translate(cLeft, cTop)
        canvas.drawPath(tempPath, pathPaint)
        canvas.restore()
    }

    override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
        super.onSizeChanged(w, h, oldW, oldH)

        // The box fills the padded area and is then shifted up and left by 0.5dp.
        roundRect.left = paddingLeft.toFloat()
        roundRect.top = paddingTop.toFloat()
        roundRect.right = w.toFloat() - paddingRight
        roundRect.bottom = h.toFloat() - paddingBottom

        // offset 0.5dp
        val deltaAdjust = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 0.5f, resources
                .displayMetrics
        )
        roundRect.offset(-deltaAdjust, -deltaAdjust)
        textClipRect.set(roundRect)
        textClipRect.right -= strokeWidth

        val measuredWidth = measuredWidth
        val measuredHeight = measuredHeight

        val availableSpaceW = measuredWidth - paddingC * 2
        val availableSpaceH = measuredHeight - paddingC * 2
        val scaleW = availableSpaceW / viewportWidth
        val scaleH = availableSpaceH / viewportHeight

        // The icon scale fits the 35 by 35 viewport into the view minus paddingC on each side,
        // taking the smaller axis. For example, 120 by 40 with paddingC 5 gives min(3.14, 0.857) =
        // 0.857, an icon 30 px tall.
        scaleC = Math.min(scaleW, scaleH)
        pathMatrix.reset()
        pathMatrix.postScale(scaleC, scaleC)
        tempPath.reset()
        tempPath.set(path)
        tempPath.transform(pathMatrix)

        // The gradient starts as transparent expendColor at the left, is opaque by 20% of the
        // width and stays opaque to the right.
        val colors = intArrayOf(
            expendColor and 0x00FFFFFF,
            expendColor,
            expendColor
        )
        gradientShader = LinearGradient(
            0f, (measuredHeight.toFloat()) / 2f, measuredWidth.toFloat(),
            (measuredHeight).toFloat() / 2f, colors, floatArrayOf(0f, 0.2f, 1f), Shader.TileMode.CLAMP
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        val x = (event.x + 0.5f).toInt()
        val y = (event.y + 0.5f).toInt()

        when (action) {
            // Returning false on a down event outside the hit area declines the gesture, so its
            // later events are not delivered to this view.
            MotionEvent.ACTION_DOWN -> return isViewInTouch(x, y)
            // A click fires only when the touch is lifted inside the hit area while the view is
            // enabled; all other cases go to the superclass.
            MotionEvent.ACTION_UP -> if (isViewInTouch(x, y) && isEnabled) {
                performClick()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun setAlpha(alpha: Float) {
        super.setAlpha(alpha)
        // Alpha is pushed into every paint, including the text paint, because this view draws its
        // own shapes.
        val alphaInt = (alpha * 255f).toInt()
        bgPaint.alpha = alphaInt
        roundRectPaint.alpha = alphaInt
        pathPaint.alpha = alphaInt
        paint.alpha = alphaInt
        postInvalidateOnAnimation()
    }

    /**
     * 设置收缩状态
     */
    fun setCollapseState() {
        setAnimateOffset(0f)
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        // Empty or null text jumps straight to the collapsed state without animating.
        if (text == null || text.isEmpty()) {
            animateOffset = 0f
        }
    }

    /**
     * 收起动画，如果文本为null或已经是折叠状态，调用本方法是无效的
     */
    fun startCollapseAnimation() {
        if (text == null) return
        if (animateOffset == 0f) return

        // The animation always starts from 1, whatever the current offset, and runs for 300 ms
        // with deceleration.
        val animator = ValueAnimator.ofFloat(1f, 0f)
        animator.addUpdateListener { setAnimateOffset(it.animatedValue as Float) }
        animator.interpolator = DecelerateInterpolator()
        animator.duration = 300L
        animator.start()
    }
}
