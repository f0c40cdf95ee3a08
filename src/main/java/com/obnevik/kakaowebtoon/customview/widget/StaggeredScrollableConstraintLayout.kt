/*
 * A grid cell layout that fixes its own height from the parent RecyclerView's width and span
 * count, with "long" cells twice as tall. It also relays parallax and scroll callbacks to each
 * direct child that implements the matching listener.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ParallaxScrollListener
import androidx.recyclerview.widget.ScrollHelperStaggeredRecyclerView

import com.obnevik.kakaowebtoon.customview.R
import com.obnevik.kakaowebtoon.env.R as EnvR
import com.obnevik.kakaowebtoon.util.dpToPx

import kotlin.jvm.JvmOverloads

class StaggeredScrollableConstraintLayout @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(
    ctx,
    attrs,
    defStyle
), ParallaxScrollListener ,ScrollHelperStaggeredRecyclerView.ScrollListener {
    private val viewRatio: Float = 2.0f
    private var dividerWidth = 2.dpToPx() * 2
    private val heightRatio:Float

    init {
        val ta = ctx.obtainStyledAttributes(attrs ,R.styleable.StaggeredScrollableConstraintLayout)
        val isLong = ta.getBoolean(R.styleable.StaggeredScrollableConstraintLayout_ssc_is_long,false)
        ta.recycle()
        // The ssc_is_long attribute doubles the height ratio.
        heightRatio = if(!isLong) 1f else 2.0f
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val parentView = parent
        if (parentView is ScrollHelperStaggeredRecyclerView) {
            val currentRecyclerView = parentView
            val parentWidth = currentRecyclerView.measuredWidth.toFloat()
            val maxWidth = resources.getDimension(EnvR.dimen.max_width)
            // The available width is max_width or the parent width, whichever is smaller. The span
            // dividers are subtracted from it and the rest is split evenly across spans.
            val itemWidth = if (maxWidth < parentWidth) ((maxWidth - (dividerWidth * (currentRecyclerView.spanCount - 1)) ) / currentRecyclerView.spanCount) else((parentWidth - (dividerWidth * (currentRecyclerView.spanCount - 1))) / currentRecyclerView.spanCount)
            // Take parent 1000 px, 2 spans and an 8 px divider. The item width is 496, so a short
            // cell is 992 + paddingTop. A long one is 1984 + 8 + paddingTop, which equals two
            // short cells plus the divider between them.
            val itemHeight = (itemWidth * viewRatio * heightRatio +  dividerWidth * (heightRatio - 1) + this@StaggeredScrollableConstraintLayout.paddingTop).toInt()
            // Only the height is forced EXACTLY, and the width spec is passed through unchanged.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onParallaxScrollBy(dy: Int, parallax: Float) {
        // Only direct children are reached, and deeper descendants never get the callback.
        repeat(childCount) {index ->
            val view = getChildAt(index)
            if(view is ParallaxScrollListener) {
                view.onParallaxScrollBy(dy, parallax)
            }
        }
    }

    override fun onScrolled(dy: Int, top: Int, bottom: Int, isScrollUp: Boolean) {
        repeat(childCount) {index ->
            val view = getChildAt(index)
            if(view is  ScrollHelperStaggeredRecyclerView.ScrollListener) {
                view.onScrolled(dy, top, bottom, isScrollUp)
            }
        }
    }

}
