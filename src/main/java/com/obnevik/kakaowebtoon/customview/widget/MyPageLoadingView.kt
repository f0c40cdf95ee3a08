/*
 * Paints a loading placeholder: a grid of filled rectangles laid out like the main list's columns,
 * each column pushed further down than the one to its left. onMeasure takes its width from the
 * parent, caps it at max_width, computes the item size and calls calculateRect, which rebuilds the
 * rectangle list and requests a redraw. onDraw only paints that list. The setters store values
 * that take effect at the next measure.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.obnevik.kakaowebtoon.customview.R.styleable
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.util.dpToPxFloat

class MyPageLoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private lateinit var linePaint: Paint
    private var itemWidth = 0f
    private var itemHeight = 0f
    private var contentWidth = 0f
    private val dividerWidth = resources.getDimension(R.dimen.main_list_inner_divider_width)
    private var headerHeight = 0f
    private var sideMargin = 0f
    private val linePosXList = ArrayList<Float>()
    private val linePosYList = ArrayList<Float>()
    private val rectList: ArrayList<RectF> = ArrayList()
    private var rectPaint: Paint
    private var headerCount = 1
    private val spanCount = resources.getInteger(R.integer.main_grid_list_column_count)
    private var verticalLineCount = spanCount - 1
    private var horizontalLineCount = 0
    private var viewRatio = 2.0f
    private var maxDistance = dpToPxFloat(56.0f)

    /**
     * Line and rectangle colors come from the mplv_ attributes, falling back to the background and
     * grey01 colors; the typed array is recycled once both are read.
     */
    init {
        val attributes = context.obtainStyledAttributes(attrs, styleable.MyPageLoadingViewAttr)
        linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = attributes.getColor(styleable.MyPageLoadingViewAttr_mplv_line_color, ContextCompat.getColor(context, R.color.background))
            style = Paint.Style.STROKE
            strokeWidth = dividerWidth
        }

        rectPaint = Paint().apply {
            color = attributes.getColor(styleable.MyPageLoadingViewAttr_mplv_rect_color, ContextCompat.getColor(context, R.color.grey01))
            style = Paint.Style.FILL
        }
        attributes.recycle()
    }

    /**
     * Rows come from verticalLineCount and columns from spanCount. Each row starts 276 dp down,
     * plus one item height and divider per earlier row, and column j is shifted a further 56 dp
     * times j, giving the staircase. Left edges chain from rectList[j - 1], which are the first
     * row's rectangles, so every row repeats the first row's x positions.
     */
    private fun calculateRect() {
        linePosXList.clear()
        for (i in 1..verticalLineCount) {
            // Divider x position after i items and i - 1 dividers, offset by the side margin.
            linePosXList.add(itemWidth * i + (dividerWidth * (i - 1)) + sideMargin)
        }

        linePosYList.clear()
        horizontalLineCount = spanCount
        for (i in 0 until horizontalLineCount) {
            linePosYList.add(if(i == headerCount - 1) { headerHeight} else { i * itemHeight + headerHeight })
        }

        rectList.clear()
        var distance: Float
        var left: Float
        for (i in 0 until verticalLineCount) {
            for (j in 0 until horizontalLineCount) {
                // 아이템 간에 간격이 없어서 일단 선의 넓이를 더해줘야함.
                var top = dpToPxFloat(276) + i * (itemHeight + dividerWidth)
                if(j == 0) {
                    left = sideMargin
                    rectList.add(RectF(left, top, left + itemWidth, top + itemHeight))
                } else {
                    distance = maxDistance * j
                    left = rectList[j - 1].right + dividerWidth
                    rectList.add(RectF(left, top + distance, left + itemWidth, top + distance + itemHeight))
                }
            }
        }

        postInvalidateOnAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // horizontalLineCount stays 0 until calculateRect has run, so nothing is drawn before the
        // first measure.
        if (horizontalLineCount == 0) {
            return
        }

        for (rect in rectList) {
            canvas.drawRect(rect, rectPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Width comes from the parent's measured width, not from this view's measure spec.
        val parentWidth = (parent as View).measuredWidth
        val maxWidth = resources.getDimension(R.dimen.max_width)
        if (maxWidth < parentWidth) {
            contentWidth = maxWidth
            sideMargin = (parentWidth - maxWidth) / 2
        } else {
            contentWidth = parentWidth.toFloat()
        }
        // Example: content 1000 px, four columns and three 2 px dividers give (1000 - 6) / 4 =
        // 248.5 px per item, and an item height of 2 × 248.5 plus 56 dp.
        itemWidth = (contentWidth - (verticalLineCount * dividerWidth)) / spanCount
        itemHeight = (itemWidth * viewRatio) + dpToPxFloat(56.0f)
        calculateRect()
    }

    /**
     * Only stored; no relayout is requested, so the value applies from the next onMeasure.
     */
    fun setHeaderHeightPx(height: Float) {
        headerHeight = height
    }

    /**
     * Sets both the row count in calculateRect and the number of dividers subtracted from the
     * content width; applies from the next onMeasure.
     */
    fun setVerticalLineCount(count: Int) {
        verticalLineCount = count
    }

    companion object
}
