package com.obnevik.kakaowebtoon.customview.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.ParallaxScrollListener
import com.obnevik.kakaowebtoon.customview.R
import kotlin.math.abs
import kotlin.math.tan

/**
 * 사각형으로 된 View의 경라지는 사선을 그는 View이다.
 */
class BgRectangleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr), ParallaxScrollListener {
    // region 애니메이션 offset
    private var animateOffset = 0f
    // endregion

    // region 기준선의 margin Left, Right Margin
    private var baseLeft = 0f
    private var baseRight = 0f
    // endregion

    // region 사선의 가로 길이
    private var diagonalWidth = 0f
    // endregion

    // region 가로 Margin Left, Right를 이동하기 위한 것
    private var transX = 0f
    // endregion

    // region 사선을 그리기 위한 변수들
    private var rectWidth = 0f
    private val rectPath = Path()
    private val rectPaint = Paint()
    // endregion

    // region attributes 변수들
    private var diagonalTransX = 0f
    private var diagonalType = 0
    private var diagonalDegree = 0f
    private var diagonalInnerMaxWidth = 0f
    // endregion

    init {
        context.obtainStyledAttributes(attrs, R.styleable.BgRectangleView).apply {
            diagonalTransX = getDimension(R.styleable.BgRectangleView_brv_diagonal_transX, 0f)
            val rectColor = getColor(R.styleable.BgRectangleView_brv_rect_color, Color.BLACK)
            diagonalType = getInt(R.styleable.BgRectangleView_brv_diagonal_type, 0)
            diagonalDegree = getFloat(R.styleable.BgRectangleView_brv_diagonal_degree, 0f)
            diagonalInnerMaxWidth = getDimension(R.styleable.BgRectangleView_brv_diagonal_inner_max_width, 0f)
            recycle()

            rectPaint.apply {
                flags = Paint.ANTI_ALIAS_FLAG
                style = Paint.Style.FILL
                color = rectColor
            }
        }
    }

    /**
     * 사각형을 변형하는 공식
     */
    private fun computeDiagonalRect() {
        // The parent must be a View. A third of its width bounds the slanted band; for example,
        // 1080 gives 360, then it is capped by diagonalInnerMaxWidth when that is set.
        val pView = (parent as View)
        // 부모 View 너비의 1/3을 대각선 영역의 크기로 사용한다.
        var width = pView.measuredWidth / 3.0f
        // 사선 그려지는 구간인 inner값이 설정될 경우 inner transX를 위한 다른 기준값을 부여한다.
        if (diagonalInnerMaxWidth > 0 && width > diagonalInnerMaxWidth) { width = diagonalInnerMaxWidth }
        // 대각선 그려지는 width의 1/2
        val halfWidth = width / 2f
        // 1/5의 width크기를 diagonal transX 최대값
        val diagonalMaxTransXWidth = width * 0.2f

        // 0 -> 왼쪽 기준, 1 -> 오른쪽 기준
        baseLeft = if(diagonalType == 0) halfWidth else 0f
        // Type 0 moves the edge in by half the band from the left, and type 1 from the right. The
        // opposite side stays at the view's edge.
        baseRight = if(diagonalType == 1) measuredWidth - halfWidth else measuredWidth.toFloat()

        // 사선 그려지는 Top, Bottom
        val top = paddingTop.toFloat()
        val bottom = measuredHeight.toFloat() - paddingBottom
        // 대각선 X 길이
        diagonalWidth = ((bottom - top) / 2f) * tan(diagonalDegree * Math.PI / 180.0f).toFloat() * animateOffset
        // 대각선 X 움직임
        transX = (abs(diagonalTransX) + diagonalMaxTransXWidth) * animateOffset

        rectPath.reset()

        // 시작, 끝점이다.
        val (pointT, pointB) = when(diagonalType) {
            // 왼쪽이 기준이였을 때
            0 -> {
                rectPath.moveTo(baseRight, top)
                rectPath.lineTo(baseRight, bottom)
                Pair(baseLeft + diagonalWidth + transX, baseLeft - diagonalWidth + transX)
            }
            // 오른쪽이 기준일 때
            1 -> {
                rectPath.moveTo(baseLeft, top)
                rectPath.lineTo(baseLeft, bottom)
                Pair(baseRight + diagonalWidth + transX, baseRight - diagonalWidth + transX)
            }
            else -> return
        }

        rectPath.apply {
            // The bottom point leans left and the top point leans right of the base, and both are
            // shifted by transX.
            lineTo(pointB, bottom) /* 사선 아래 점 */
            lineTo(pointT, top) /* 사선 위 점 */
            close()
        }
    }

    /**
     * 대각선 Top Point, Bottom Point를 반환한다.
     * - X : 사선 위쪽 x좌표, Y : 사선 아래쪽 x좌표
     * - 왼쪽 기준(0)일 때는 measuredWidth만큼 더한 값을 반환한다.
     * @Return PointF(Top, Bottom)
     */
    fun getDiagonalTopBottomPoint(): PointF {
        return when(diagonalType) {
            1 -> {
                val tOffset = baseRight + diagonalWidth + transX
                val bOffset = baseRight - diagonalWidth + transX
                PointF(tOffset, bOffset)
            }
            0 -> {
                // Type 0 results are offset by this view's width, while type 1 results are in this
                // view's own coordinates. Unknown types throw here, whereas drawing just shows
                // nothing.
                val tOffset = baseLeft + diagonalWidth + transX + measuredWidth
                val bOffset = baseLeft - diagonalWidth + transX + measuredWidth
                PointF(tOffset, bOffset)
            }
            else -> {
                throw IllegalArgumentException("Unknown diagonalType : $diagonalType")
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawPath(rectPath, rectPaint)
    }

    override fun onParallaxScrollBy(dy: Int, distance: Float) {
        // For example, a distance of 280 gives a 10 px shift; the sign is dropped later by abs().
        diagonalTransX = distance / 28
        computeDiagonalRect()
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rectWidth = w.toFloat()
        // The path depends on the measured size, so it is rebuilt whenever the size changes.
        computeDiagonalRect()
    }

    /**
     * Animation의 적용하기 위한 Animate Offset을 설정한다.
     */
    fun setAnimateOffset(offset: Float) {
        animateOffset = offset
        computeDiagonalRect()
        postInvalidateOnAnimation()
    }

    /**
     * - 0: 왼쪽 기준으로 사선이 움직인다.
     * - 1: 오른쪽 기준으로 사선이 움직인다.
     * @param type 사선에 대한 기준되는 Margin Width 0 -> 왼쪽기준, 1 -> 오른쪽 기준
     * @param degree 사선의 각도를 설정한다.
     */
    fun setDiagonalValue(type: Int, degree: Float) {
        this.diagonalType = type
        this.diagonalDegree = degree
        computeDiagonalRect()
    }
}
