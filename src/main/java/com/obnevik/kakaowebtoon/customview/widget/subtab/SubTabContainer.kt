/*
 * Draws a rounded or square bar centered vertically in this LinearLayout, spanning the selected
 * child, and slides it toward another child while a pager scrolls. Color, thickness and corner
 * radius come from the SubTabLayout styled attributes at construction. onViewPagerPageChanged
 * records the target child and scroll offset and requests a redraw. onDraw blends the two
 * children's edges through the linear interpolator and passes the result to drawIndicator. Because
 * a ViewGroup runs onDraw before drawing its children, the bar sits behind the tab views.
 */
package com.obnevik.kakaowebtoon.customview.widget.subtab

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.obnevik.kakaowebtoon.customview.R
import com.obnevik.kakaowebtoon.customview.widget.smarttab.SmartTabIndicationInterpolator
import com.obnevik.kakaowebtoon.customview.widget.smarttab.Utils

class SubTabContainer(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private var indicatorColor: Int
    private val indicatorThickness: Int
    private val indicatorCornerRadius: Float

    private val indicatorPaint: Paint

    /**
     * Child index the bar rests on; it moves only when a scroll offset of exactly 1f arrives.
     */
    private var selectedPosition: Int = 0
    private var nextPosition: Int = 0
    private var selectionOffset: Float = 0f

    /**
     * Reused on every draw instead of allocating a rectangle per frame.
     */
    private val indicatorRectF: RectF = RectF()
    private var indicatorWithoutPadding = false

    private val indicationInterpolator = SmartTabIndicationInterpolator.LinearIndicationInterpolator()


    init {
        // ViewGroups skip onDraw by default, so without this the indicator would never be drawn.
        setWillNotDraw(false)

        val array = context.obtainStyledAttributes(attrs, R.styleable.SubTabLayout)
        indicatorColor = array.getColor(R.styleable.SubTabLayout_stlc_indicatorColor, Color.BLACK)
        // A default of 0 leaves the indicator off entirely, because both onDraw and drawIndicator
        // require a positive thickness.
        indicatorThickness = array.getDimensionPixelSize(R.styleable.SubTabLayout_stlc_indicatorThickness, 0)
        indicatorCornerRadius = array.getDimension(R.styleable.SubTabLayout_stlc_indicatorCornerRadius, 0f)
        array.recycle()

        indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    }


    /**
     * The value is used as an ARGB color as-is; nothing is invalidated here, so it appears on the
     * next redraw.
     */
    fun setIndicatorColor(colorId: Int) {
        this.indicatorColor = colorId
    }
    fun onViewPagerPageChanged(nextPosition: Int, positionOffset: Float) {
        this.nextPosition = nextPosition
        this.selectionOffset = positionOffset
        // For example, with the selection on 0 and a scroll toward 1, offsets 0.3 and 0.7 only
        // blend the bar, and 1f commits position 1.
        if (positionOffset == 1f && nextPosition != selectedPosition) {
            selectedPosition = nextPosition
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Selection indicator, interpolated toward the next tab while scrolling
        if (childCount > 0 && indicatorThickness > 0) {
            val selectedTitle = getChildAt(selectedPosition)
            var left = Utils.getStart(selectedTitle, indicatorWithoutPadding)
            var right = Utils.getEnd(selectedTitle, indicatorWithoutPadding)
            val color = indicatorColor
            var thickness = indicatorThickness.toFloat()

            // With no scroll offset the bar simply spans the selected child's edges.
            if (selectionOffset > 0f && selectedPosition < childCount) {
                val leftEdgeOffset = indicationInterpolator.getLeftEdge(selectionOffset)
                val rightEdgeOffset = indicationInterpolator.getRightEdge(selectionOffset)
                val heightOffset = indicationInterpolator.getThickness(selectionOffset)

                val nextTitle = getChildAt(nextPosition)

                val nextTitleLeft = Utils.getStart(nextTitle, indicatorWithoutPadding)
                val nextTitleRight = Utils.getEnd(nextTitle, indicatorWithoutPadding)

                // Weighted blend: if the selected left is 0, the next left is 200 and the edge
                // fraction is 0.25, then 0.25*200 + 0.75*0 gives 50.
                left = (leftEdgeOffset * nextTitleLeft + (1.0f - leftEdgeOffset) * left).toInt()
                right = (rightEdgeOffset * nextTitleRight + (1.0f - rightEdgeOffset) * right).toInt()

                // The interpolator can also shrink or grow the bar's height during the scroll.
                thickness *= heightOffset
            }

            drawIndicator(
                    canvas,
                    left,
                    right,
                    height,
                    thickness,
                    color
            )
        }
    }

    private fun drawIndicator(
            canvas: Canvas, left: Int, right: Int, viewHeight: Int,
            thickness: Float, color: Int
    ) {
        // Checks the configured thickness, not the scaled one passed in.
        if (indicatorThickness <= 0) {
            return
        }

        // With a height of 40 and a thickness of 30, the bar runs from y 5 to y 35.
        val itemCenterY = viewHeight / 2.0f
        val halfIndicatorThickness = thickness / 2

        indicatorPaint.color = color
        indicatorRectF.set(
                left.toFloat(),
                itemCenterY - halfIndicatorThickness,
                right.toFloat(),
                itemCenterY + halfIndicatorThickness
        )
        if (indicatorCornerRadius > 0f) {
            canvas.drawRoundRect(
                    indicatorRectF,
                    indicatorCornerRadius,
                    indicatorCornerRadius,
                    indicatorPaint
            )
        } else {
            canvas.drawRect(indicatorRectF, indicatorPaint)
        }
    }

}
