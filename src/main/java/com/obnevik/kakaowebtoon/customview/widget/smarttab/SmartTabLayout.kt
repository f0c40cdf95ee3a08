package com.obnevik.kakaowebtoon.customview.widget.smarttab

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager

/**
 * A row of page indicators, one for each page of a ViewPager, that marks the current page. Each
 * indicator is an IndicatorView; the selected one gets the selected colour.
 */
class SmartTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** An indicator that can be recoloured to show whether its page is the current one. */
    interface ChangeIndicatorColor {
        fun setIndicatorColor(color: Int)
    }

    var selectedIndicatorColor: Int = Color.WHITE
    var indicatorColor: Int = 0xff898989.toInt()

    private var viewPager: ViewPager? = null
    private val indicatorSize = (8 * resources.displayMetrics.density).toInt()
    private val indicatorGap = (4 * resources.displayMetrics.density).toInt()

    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            select(position)
        }
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun setViewPager(viewPager: ViewPager?) {
        clearViewPager()
        this.viewPager = viewPager ?: return
        val count = viewPager.adapter?.count ?: 0
        for (i in 0 until count) {
            addView(IndicatorView(context), LayoutParams(indicatorSize, indicatorSize).apply {
                leftMargin = indicatorGap
                rightMargin = indicatorGap
            })
        }
        viewPager.addOnPageChangeListener(pageChangeListener)
        select(viewPager.currentItem)
    }

    fun clearViewPager() {
        viewPager?.removeOnPageChangeListener(pageChangeListener)
        viewPager = null
        removeAllViews()
    }

    private fun select(position: Int) {
        for (i in 0 until childCount) {
            (getChildAt(i) as? ChangeIndicatorColor)?.setIndicatorColor(if (i == position) selectedIndicatorColor else indicatorColor)
            getChildAt(i).isSelected = i == position
        }
    }
}
