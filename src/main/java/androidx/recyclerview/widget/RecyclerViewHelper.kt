/*
 * Provides a RecyclerView extension that brings a position into view quickly. It stops any scroll,
 * jumps most of the way when the target is far, then smooth scrolls the rest, and can run a
 * callback after a delay.
 */
package androidx.recyclerview.widget

import kotlin.math.abs
import kotlin.math.log
import kotlin.math.max
import kotlin.math.pow

object RecyclerViewHelper {
    /**
     * [doAfterScrolled] is posted after [delay] milliseconds, which defaults to 0.
     */
    fun RecyclerView.jumpThenSmoothScroll(
        position: Int = 0,
        delay: Long = 0,
        doAfterScrolled: (() -> Unit)? = null
    ) {

        // Cancels any running scroll so the jump and the new smooth scroll start from rest.
        stopScroll()

        val linearSmoothScroller = LinearSmoothScroller(context)
        linearSmoothScroller.targetPosition = position
        (layoutManager as LinearLayoutManager).run {
            val firstVisibleItemPosition = findFirstVisibleItemPosition()
            val target = position - firstVisibleItemPosition
            val maxScroll = 20f
            val maxSmooth = 1000
            val dis = abs(target).toFloat()
            // For far targets, jump closer first so the smooth scroll only covers a logarithmically scaled distance.
            if (dis > maxScroll) {
                val base = (maxSmooth / maxScroll).pow(1f / (100 - maxScroll))
                val logOffset = log(maxScroll, base) - maxScroll
                scrollToPositionWithOffset(
                    position + (log(dis, base) - logOffset).toInt() * (if (target < 0) 1 else -1),
                    0
                )
            }
            smoothScrollAndDoAfter(this, linearSmoothScroller, doAfterScrolled, this@jumpThenSmoothScroll, delay)
        }
    }

    private fun smoothScrollAndDoAfter(
        layoutManager: LinearLayoutManager,
        linearSmoothScroller: RecyclerView.SmoothScroller,
        doAfterScrolled: (() -> Unit)?,
        view: RecyclerView,
        delay: Long
    ) {
        layoutManager.startSmoothScroll(linearSmoothScroller)
        if (doAfterScrolled != null) {
            // The callback is timed from the start of the smooth scroll, not its end; negative
            // delays are clamped to 0.
            view.postDelayed({
                doAfterScrolled.invoke()
            }, max(0L, delay))
        }
    }

}
