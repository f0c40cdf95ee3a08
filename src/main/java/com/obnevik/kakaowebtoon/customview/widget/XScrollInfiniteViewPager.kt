/*
 * Sets up an InfiniteViewPager in its constructor: debug off, horizontal-scroll priority on, and
 * flagged as sitting inside a scroll view.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.content.Context
import android.util.AttributeSet

import androidx.viewpager.widget.InfiniteViewPager

class XScrollInfiniteViewPager(context: Context, attrs: AttributeSet?) : InfiniteViewPager(
    context,
    attrs
) {

    init {
        DEBUG = false
        xScrollPriority = true
        isInScrollView = true
    }
}
