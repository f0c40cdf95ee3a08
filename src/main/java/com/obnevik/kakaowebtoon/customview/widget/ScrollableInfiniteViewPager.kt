/*
 * An infinite ViewPager, configured in init for use inside a scrolling parent, that passes each
 * parallax scroll delta to those direct children implementing ParallaxScrollListener and skips all
 * others.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.ParallaxScrollListener
import androidx.viewpager.widget.InfiniteViewPager

class ScrollableInfiniteViewPager(context: Context, attrs: AttributeSet?) : InfiniteViewPager(context,attrs), ParallaxScrollListener {
    init {
        isInScrollView = true
        DEBUG = false
        xScrollPriority = true
    }
    override fun onParallaxScrollBy(dy: Int, distance: Float) {
        for (i in 0 until childCount) {
            val childAt = getChildAt(i)
            when (childAt) {
                is ParallaxScrollListener -> childAt.onParallaxScrollBy(dy, distance)
            }
        }
    }
}
