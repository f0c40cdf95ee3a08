package androidx.viewpager.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * A ViewPager whose pages go round: setCurrentItem takes any position and moves to that position
 * modulo the page count, so that the page after the last is the first. currentAdapterPosition is
 * the adapter position of the current page.
 *
 * xScrollPriority keeps a horizontal drag for the pager once it has started, so a vertically
 * scrolling parent (isInScrollView) does not take it over.
 */
open class InfiniteViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    /**
     * Told about page moves; positions are adapter positions.
     */
    interface OnPageChangeListener : ViewPager.OnPageChangeListener

    var DEBUG = false
    var xScrollPriority = false
    var isInScrollView = false

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f

    val currentAdapterPosition: Int
        get() = toAdapterPosition(currentItem)

    fun addOnPageChangeListener(listener: OnPageChangeListener) {
        super.addOnPageChangeListener(listener)
    }

    private fun toAdapterPosition(position: Int): Int {
        val count = adapter?.count ?: 0
        if (count == 0) return 0
        val mod = position % count
        return if (mod < 0) mod + count else mod
    }

    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(toAdapterPosition(item))
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        super.setCurrentItem(toAdapterPosition(item), smoothScroll)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (xScrollPriority || isInScrollView) {
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = ev.x
                    downY = ev.y
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = abs(ev.x - downX)
                    val dy = abs(ev.y - downY)
                    if (dx > touchSlop && dx > dy) {
                        parent?.requestDisallowInterceptTouchEvent(true)
                    }
                }
            }
        }
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            // a pointer index that went away with a second finger
            false
        }
    }
}
