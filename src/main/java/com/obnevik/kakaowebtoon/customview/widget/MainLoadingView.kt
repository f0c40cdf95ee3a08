/*
 * Draws a static placeholder of the main grid screen and pulses its row shading while content
 * loads. onMeasure sizes the grid from the parent's width, capped at max_width and centred, then
 * calculateRect fills three shared lists: vertical line x positions, horizontal line y positions
 * and one shading box per row. onDraw reads only those lists plus animateOffset. startAnimation
 * drives animateOffset through a repeating ValueAnimator, and every setter must be called before
 * the next measure to affect the layout.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.CycleInterpolator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

import androidx.core.content.res.ResourcesCompat

import com.obnevik.kakaowebtoon.customview.R
import com.obnevik.kakaowebtoon.util.getColorFromId

class MainLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {

    companion object {
        private const val ANIMATOR_DURATION = 400L
        private const val ANIMATOR_START_DELAY = 1000L
    }

    private var animateOffset = 0f
    private var animator: ValueAnimator? = null
    /**
     * With a cycle count of 0.5 this yields sin(π·x), so inputs spread over 0..2 sweep one full
     * positive and negative hump.
     */
    private val cycleInterpolator: Interpolator = CycleInterpolator(0.5f)
    private val dividerWidth = resources.getDimension(R.dimen.main_list_inner_divider_width)
    private val viewRatio = 2f // 이미지 종횡비 (1:2)
    private val spanCount = resources.getInteger(R.integer.main_grid_list_column_count)
    private var headerHeight = 0f
    private var wideItemCount = 0

    private var contentWidth: Float = 0f
    private var sideMargin = 0f
    private var itemWidth: Float = 0f
    private var itemHeight: Float = 0f
    private var wideItemHeight: Float = 0f
    private var headerCount: Int = 1
    /**
     * Defaults to one line between each pair of columns; setVerticalLineCount overrides it, but
     * spanCount still comes from resources.
     */
    private var verticalLineCount: Int = spanCount - 1
    private var horizontalLineCount: Int = 0

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = resources.getColorFromId(R.color.background)
        style = Paint.Style.FILL_AND_STROKE
    }

    private val linePosXList = arrayListOf<Float>()
    private val linePosYList = arrayListOf<Float>()

    private val rectList: MutableList<RectF> = arrayListOf()
    private val rectPaint = Paint().apply {
        color = resources.getColorFromId(R.color.grey01)
        style = Paint.Style.FILL
    }

    private var isLoop = false
    private var useWide = false

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val layoutWidth = (parent as View).measuredWidth
        val maxWidth = resources.getDimension(R.dimen.max_width)
        val layoutWidthF = layoutWidth.toFloat()

        if (maxWidth < layoutWidthF) {
            contentWidth = maxWidth
            sideMargin = (layoutWidthF - maxWidth) / 2
        } else {
            contentWidth = layoutWidthF
        }

        // Columns share what is left after the dividers, e.g. a 360px content width, 1px dividers,
        // 3 columns and 2 lines give (360 - 2) / 3 ≈ 119.3px wide and ≈ 238.7px tall items.
        itemWidth = (contentWidth - (dividerWidth * verticalLineCount)) / spanCount
        itemHeight = itemWidth * viewRatio

        if (useWide) {
            val ratio = ResourcesCompat.getFloat(resources, R.dimen.rank_height_ratio)

            // When the screen is wider than max_width, the capped width is used so the wide item
            // keeps the same height as the centred content.
            wideItemHeight = if (maxWidth < layoutWidthF) {
                maxWidth * ratio
            } else {
                measuredWidth * ratio
            }

        }

        calculateRect()
    }

    private fun calculateRect() {
        // 세로 라인 그시작 위치 생성
        linePosXList.clear()
        for (i in 1..verticalLineCount) {
            // Line i sits after i items and i-1 earlier dividers, offset by the centring margin.
            val posX: Float = (itemWidth * i) + (dividerWidth * (i - 1)) + sideMargin
            linePosXList.add(posX)
        }

        linePosYList.clear()
        // Counts whole item rows that fit below the header and wide item, then adds header and
        // wide lines; e.g. height 800, header 100, no wide item, item 200 gives 3 + 1 = 4, so the
        // loop below makes five lines at 100, 300, 500, 700 and 900.
        horizontalLineCount = ((measuredHeight - headerHeight - wideItemHeight) / itemHeight).toInt() + headerCount + wideItemCount
        for (i in 0..horizontalLineCount) {
            val posY = when(i) {
                // Index 0 (headerCount is 1) marks the bottom of the header.
                headerCount - 1 -> headerHeight

                // The line after the header goes below the wide item when one is measured,
                // otherwise at the first row's bottom.
                headerCount -> {
                    if (wideItemHeight != 0f) wideItemHeight + headerHeight
                    else (i - wideItemCount) * itemHeight + headerHeight + wideItemHeight
                }

                else -> (i - wideItemCount) * itemHeight + headerHeight + wideItemHeight
            }

            linePosYList.add(posY)
        }


        // 가용박스 그 시작과 높이를 생성
        rectList.clear()

        for(i in 0..horizontalLineCount) {
            // Box 0 covers the header; each later box starts at the previous bottom, so boxes tile
            // downward with no gaps.
            val rect = if (i == 0) {
                RectF(sideMargin, 0f, contentWidth + sideMargin, headerHeight)
            } else {
                val previousRectBottom = rectList[i - 1].bottom
                val bottom = (i * itemHeight) + headerHeight + wideItemHeight

                RectF(sideMargin, previousRectBottom, contentWidth + sideMargin, bottom)
            }
            rectList.add(rect)
        }

        postInvalidateOnAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The count stays 0 until the first measure, so nothing is drawn before layout.
        if (horizontalLineCount == 0) return

        rectList.forEachIndexed { index, r ->
            var alpha = cycleInterpolator.getInterpolation(animateOffset + (1f / rectList.size) * index)
            if (alpha < 0) alpha *= -1 // 알파값은 음수가 표시 되지 않으므로 양수로 변경

            // Maps |alpha| 0..1 onto paint alpha 178..255, so boxes never fade below about 70%
            // opacity.
            rectPaint.alpha = ((alpha * 77f) + 178f).toInt()

            canvas.drawRect(r, rectPaint)
        }

        // 선 그리기
        linePosYList.forEach {
            // Horizontal dividers span the full view width, not just the centred content.
            canvas.drawRect(0f, it, width.toFloat(), it + dividerWidth, linePaint)
        }

        linePosXList.forEach {
            // 세로선 시작 높이: 루프 타입이면 0, 아니면 헤더(와이드 아이템 포함) 아래부터
            val lineY = if (isLoop) 0f
            else if (wideItemHeight != 0f) headerHeight + wideItemHeight
            else headerHeight

            canvas.drawRect(it, lineY, it + dividerWidth, height.toFloat(), linePaint)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation()
    }

    fun stopAnimation() {
        if (isRunningAnimation()) {
            animator?.cancel()
            animator = null
        }
    }

    fun startAnimation() {
        if (animator?.isRunning == true) return

        // Offset runs linearly from 1 to 0 in 400ms; onDraw adds it to each row's phase.
        animator = ValueAnimator.ofFloat(1f, 0f).apply {
            duration = ANIMATOR_DURATION
            interpolator = LinearInterpolator()

            addUpdateListener {
                animateOffset = it.animatedValue as Float
                postInvalidateOnAnimation()
            }

            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Restarts the same animator with a 1000ms pause, so the pulse repeats with
                    // gaps between sweeps.
                    animator?.startDelay = ANIMATOR_START_DELAY
                    animator?.start()
                }
            })
        }

        animator?.start()
    }

    fun isRunningAnimation(): Boolean {
        // isStarted also covers the start-delay wait, unlike the isRunning check in
        // startAnimation.
        return animator?.isStarted ?: false
    }

    fun setLoopType(isLoop: Boolean = false) {
        this.isLoop = isLoop
    }

    fun setVerticalLineCount(count: Int) {
        this.verticalLineCount = count
    }
    
    fun setHeaderHeightPx(height: Float) {
        this.headerHeight = height
    }
    
    fun useWideItem(use: Boolean) {
        this.useWide = use
    }
}
