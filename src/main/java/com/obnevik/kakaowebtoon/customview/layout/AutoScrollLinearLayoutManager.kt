/*
 * Scrolls a list smoothly to a position at a constant speed given in milliseconds per inch.
 * smoothScrollToPosition turns that speed into milliseconds per pixel for the screen density and
 * starts the inner scroller. The scroller's overrides read that per-pixel value to time every
 * step. They move straight to the target with a linear interpolator.
 */
package com.obnevik.kakaowebtoon.customview.layout

import android.content.Context
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class AutoScrollLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    /**
     * Scroll speed, where larger values give slower scrolls. It is only read when
     * smoothScrollToPosition runs, so a change takes effect from the next call.
     */
    var millisecondsPerInch = 1500f
    private var densityDpi: Int
    internal var millisecondsPerFx = 0f

    private val linearSmoothScroller: LinearSmoothScroller

    init {
        this.densityDpi = context.resources.displayMetrics.densityDpi
        linearSmoothScroller = AutoSmoothScroller(context)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            // ignored
        }

    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        // Converts the speed to milliseconds per pixel: 1500 ms per inch at 480 dpi gives 3.125,
        // so a 400-pixel move takes 1250 ms.
        millisecondsPerFx = millisecondsPerInch / this.densityDpi
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }

    private inner class AutoSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        override fun calculateTimeForScrolling(dx: Int): Int {
            // Replaces the base class's density-based timing with the per-pixel rate; fractions
            // round up, so 3 pixels at 3.125 take 10 ms.
            return Math.ceil((Math.abs(dx) * millisecondsPerFx).toDouble()).toInt()
        }

        override fun onTargetFound(targetView: View, state: RecyclerView.State, action: RecyclerView.SmoothScroller.Action) {
            val dx = calculateDxToMakeVisible(targetView, horizontalSnapPreference)
            val dy = calculateDyToMakeVisible(targetView, verticalSnapPreference)
            // Times the straight-line distance, so dx 300 and dy 400 give 500 pixels.
            val distance = Math.sqrt((dx * dx + dy * dy).toDouble()).toInt()
            val time = calculateTimeForScrolling(distance)

            // Time is zero when the target needs no move, and then the action is left unchanged.
            if (time > 0) {
                // Negated because the offsets say how far the view must move, while the action
                // takes the scroll amount.
                action.update(-dx, -dy, time, LinearInterpolator())
            }
        }
    }
}
