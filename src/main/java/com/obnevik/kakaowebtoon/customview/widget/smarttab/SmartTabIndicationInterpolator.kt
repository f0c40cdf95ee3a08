package com.obnevik.kakaowebtoon.customview.widget.smarttab

/**
 * How a tab indicator moves from one tab to the next: for a scroll offset from 0 to 1, how far its
 * left and right edges have gone (0 to 1) and how thick it is (as a part of its full thickness).
 */
abstract class SmartTabIndicationInterpolator {
    abstract fun getLeftEdge(offset: Float): Float
    abstract fun getRightEdge(offset: Float): Float
    open fun getThickness(offset: Float): Float = 1f

    /** Both edges follow the scroll together. */
    class LinearIndicationInterpolator : SmartTabIndicationInterpolator() {
        override fun getLeftEdge(offset: Float): Float = offset
        override fun getRightEdge(offset: Float): Float = offset
    }
}
