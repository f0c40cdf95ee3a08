package com.obnevik.kakaowebtoon.customview.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.res.ResourcesCompat

import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.dpToPxFloat
import com.obnevik.kakaowebtoon.util.getColorFromId

import kotlin.math.ceil

/**
 * 화면 가장 위에 보여주는 place holder view
 */
class TopPlaceHolderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 열이 여러개일때 div 넓이
    private val dividerWidth = resources.getDimension(R.dimen.main_list_inner_divider_width)

    // grid spanCount
    private val spanCount = resources.getInteger(R.integer.main_grid_list_column_count)

    // item width, height 비율
    private val viewRatio = 2f

    // item width
    private var itemWidth = 0f

    // item height
    private var itemHeight = 0f

    // 와이드 아이템 높이
    private var wideItemHeight = 0f

    // 헤더로 보여야할 height px
    private var headerHeight = 0f

    // 와이드 아이템 사용여부
    private var useWide = false

    private var contentWidth = 0f

    private var sideMargin = 0f

    // 그려질 행 수
    private var rowCount = 0

    // header 개수
    private var headerCount = 1

    // 와이드 아이템 개수
    private var wideItemCount = 1

    // 마지막 열 인덱스(열 수 - 1)
    private var columCount = spanCount - 1

    // 그려질 좌표
    private var rectList = arrayListOf<RectF>()

    // paint
    private val rectPaint = Paint()

    /**
     * 여기서 뷰 영역 계산
     */
    private fun calculateRect() {
        // 높이 구하기
        var totalHeight = measuredHeight

        // 전체 높이에서 헤더영역, 와이드 영역 및 기본 셀 영역 계산
        var rowHeight = totalHeight.toFloat() - headerHeight - wideItemHeight

        // 행 수 계산
        rowCount = ceil(rowHeight / itemHeight).toInt() + headerCount + wideItemCount
        rectList.clear()
        // Example: with height 1000, header 100, no wide item and itemHeight 300, rowCount is
        // ceil(900/300) + 1 + 0 = 4.
        for (idx in 1..rowCount) {
            // Row 1 is always the wide rect; its height is 0 unless useWide was set before
            // measuring.
            if (idx == 1) {
                // 와이드 영역
                rectList.add(RectF(sideMargin, headerHeight, contentWidth + sideMargin, wideItemHeight + headerHeight))
            } else {
                // 이전 행의 아래쪽부터 시작
                val top = rectList.last().bottom + dividerWidth
                // columCount holds the last column index, so this makes columCount + 1 cells, and
                // setColumCount expects an index too.
                for (r in 0..columCount) {
                    // Example: itemWidth 100, divider 8 and r 2 give left = sideMargin + 216.
                    val left = sideMargin + (itemWidth * r) + (dividerWidth * r)
                    rectList.add(RectF(left, top, left + itemWidth, top + itemHeight))
                }
            }
        }
        // This runs inside onMeasure, so the redraw is posted rather than drawn at once.
        postInvalidateOnAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn until onMeasure has computed rows.
        if (rowCount == 0) return
        // Index 0 is the wide rect, which gets 16dp corners; grid cells get 8dp.
        rectList.forEachIndexed { idx, r ->
            val radius = if (idx == 0) 16 else 8
            canvas.drawRoundRect(r, radius.dpToPxFloat(), radius.dpToPxFloat(), rectPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Width comes from the parent, which must be a View, not from this view's own spec.
        val mParentMeasureWidth = (parent as View).measuredWidth.toFloat()
        val maxWidth = resources.getDimension(R.dimen.max_width)
        // 전체 넓이
        if (maxWidth < mParentMeasureWidth) {
            contentWidth = maxWidth
            // A parent wider than max_width centres the content: a parent of 1200 with max 1000
            // gives 100 plus 11dp per side.
            sideMargin = ((mParentMeasureWidth - maxWidth) / 2f) + 11.dpToPx()
        } else {
            contentWidth = mParentMeasureWidth - (11.dpToPx() * 2)
            sideMargin = 11.dpToPxFloat()
        }

        // 실제 아이템 그려질 위치 구하기
        itemWidth = (contentWidth - (dividerWidth * columCount)) / spanCount
        itemHeight = itemWidth * viewRatio

        // 와이드 아이템 높이
        if (useWide) {
            val ratio = ResourcesCompat.getFloat(resources, R.dimen.long_wide_bg_height_ratio)
            wideItemHeight = contentWidth * ratio
        }
        calculateRect()
    }

    fun setHeaderHeightPx(height: Float) {
        headerHeight = height
    }

    fun setColumCount(count: Int) {
        columCount = count
    }

    fun useWideItem(use: Boolean) {
        useWide = use
    }

    init {
        rectPaint.color = resources.getColorFromId(R.color.grey01)
        rectPaint.style = Paint.Style.FILL
        if (useWide.not()) {
            // useWide is still false at construction, so wideItemCount starts at 0, and
            // useWideItem does not change it.
            wideItemCount = 0
        }
    }
}
