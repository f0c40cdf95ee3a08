/*
 * Turns a RecyclerView into a horizontal, snapping pager that appears to loop and reports
 * ViewPager-style page events. A PagerAdapter reports a thousand times its real count and folds
 * positions back with a modulo, and ensureListCenterPosition jumps to the middle so both
 * directions have room. onFinishInflate installs the horizontal layout manager, and attaching to a
 * window wires the snap helper and a one-shot pre-draw recentering. The scroll callbacks track the
 * snapped page and the accumulated scroll distance to report state changes, selection and
 * fractional scroll positions.
 */
package androidx.recyclerview.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver

import androidx.viewpager.widget.ViewPager

class PagerRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {
    private val TAG = "PagerRecyclerView"

    private val snapHelper: PagerSnapHelper = PagerSnapHelper()

    /**
     * Raw position in the enlarged adapter of the page last settled on or dragged from;
     * adapterPosition is the same page folded into the real item range.
     */
    var currentPosition = 0
        private set
    /**
     * Scroll state from the last onScrollStateChanged call that got past its early returns; it
     * decides when idle means a page was selected and whether onScrolled accumulates dx.
     */
    private var preState: Int = 0
    /**
     * Horizontal pixels scrolled relative to currentPosition, reset on selection and rebased when
     * a drag starts on another page.
     */
    private var totalDx: Int = 0
    private var snapViewWidth: Int = 0

    private lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * Bodies are empty so callers override only what they need; this view calls the two-argument
     * onPageScrollStateChanged, which adds the real position, not the one-argument one.
     */
    open class OnPageChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        open fun onPageScrollStateChanged(state: Int, position: Int) {
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
        }
    }

    /**
     * Repeats actualItemCount items a thousand times so scrolling seems endless; getActualPosition
     * maps back, e.g. with 5 items position 2507 is item 2. A count of 0 makes the modulo divide
     * by zero.
     */
    abstract class PagerAdapter<VH : RecyclerView.ViewHolder>(val actualItemCount: Int) : Adapter<VH>() {
        override fun getItemCount(): Int {
            return actualItemCount * 1000
        }
        fun getActualPosition(position: Int): Int {
            return position % actualItemCount
        }
    }

    var adapterPosition: Int = 0
        private set
    var onPageChangeListener: OnPageChangeListener? = null

    private var DEBUG: Boolean = false

    fun ensureListCenterPosition() {
        val pagerAdapter = adapter as? PagerAdapter<*> ?: return

        val count = pagerAdapter.actualItemCount
        if (count == 0) return
        val mid = pagerAdapter.itemCount / 2

        // Rounds the middle down to a multiple of the real count so the page shown is real item 0:
        // with 3 items the count is 3000, mid is 1500, already a multiple, so the target is 1500.
        val targetPos = mid - mid % count
        scrollToPosition(targetPos)
        currentPosition = targetPos
        adapterPosition = pagerAdapter.getActualPosition(targetPos)

        if (DEBUG) Log.e(TAG, "ensureListCenterPosition currentPosition : $currentPosition, adapterPosition : $adapterPosition")
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (DEBUG) Log.e(TAG, "onAttachedToWindow")

        snapHelper.attachToRecyclerView(this)
        // Added on each attach and removed on detach; the listener also removes itself on its
        // first run, so recentering happens once per attach.
        viewTreeObserver.addOnPreDrawListener(onPreDrawListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        if (DEBUG) Log.e(TAG, "onDetachedFromWindow")

        snapHelper.attachToRecyclerView(null)
        viewTreeObserver.removeOnPreDrawListener(onPreDrawListener)
    }

    private fun getDistanceFromCenter(): IntArray? {
        // Returns null before onFinishInflate has set the layout manager or when no snap view
        // exists.
        if (!::linearLayoutManager.isInitialized) return null
        val snapView = snapHelper.findSnapView(linearLayoutManager) ?: return null

        if (DEBUG) Log.e(TAG, "getDistanceFromCenter : $snapView")

        return snapHelper.calculateDistanceToFinalSnap(linearLayoutManager, snapView) ?: return null
    }

    private val onPreDrawListener = object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            viewTreeObserver.removeOnPreDrawListener(this)

            // Returning false cancels this draw pass, both after the corrective scroll and when
            // there is nothing to correct; the scroll by the snap distance centers the nearest
            // page.
            val distance = getDistanceFromCenter() ?: return false

            if (DEBUG) Log.e(TAG, "onPreDraw distance : ${distance[0]}, ${distance[1]}")

            scrollBy(distance[0], distance[1])
            return false
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The layout manager is created only here, so the view must be inflated from layout XML
        // before the scroll callbacks or recentering can use it.
        linearLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        layoutManager = linearLayoutManager
    }

    override fun onScrollStateChanged(state: Int) {
        // Both early returns also skip the preState update at the end.
        val adapter = adapter as? PagerAdapter<*> ?: return
        val snapView = snapHelper.findSnapView(linearLayoutManager) ?: return

        val position = linearLayoutManager.getPosition(snapView)
        val actualPosition = adapter.getActualPosition(position)

        if (DEBUG) Log.e(TAG, "snapView width : ${snapView.measuredWidth}")

        // Width of the snapped page, used by onScrolled to convert totalDx into a page fraction.
        snapViewWidth = snapView.measuredWidth


        when (state) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                // Only an idle that ends a settle counts as a page selection; going idle straight
                // from dragging reports nothing.
                if (preState == RecyclerView.SCROLL_STATE_SETTLING) {
                    if (DEBUG)
                        Log.e(TAG, "SCROLL_STATE_IDLE position : $position, actualPosition : $actualPosition")

                    this.currentPosition = position
                    this.adapterPosition = actualPosition
                    totalDx = 0

                    onPageChangeListener?.onPageSelected(actualPosition)
                    onPageChangeListener?.onPageScrollStateChanged(state, actualPosition)
                }
            }

            RecyclerView.SCROLL_STATE_SETTLING -> {
                if (DEBUG)
                    Log.e(TAG, "SCROLL_STATE_SETTLING position : $position, actualPosition : $actualPosition")

                onPageChangeListener?.onPageScrollStateChanged(state, actualPosition)
            }

            RecyclerView.SCROLL_STATE_DRAGGING -> {
                if (DEBUG)
                    Log.e(TAG, "SCROLL_STATE_DRAGGING position : $position, actualPosition : $actualPosition")

                // Rebases totalDx onto the page now under the snap point: with width 1000, totalDx
                // 300 and the snapped page moving from 10 to 11, totalDx becomes -700.
                totalDx -= (position - this.currentPosition) * snapViewWidth
                this.currentPosition = position
                this.adapterPosition = actualPosition

                onPageChangeListener?.onPageScrollStateChanged(state, actualPosition)
            }
        }

        preState = state
    }

    override fun onScrolled(dx: Int, dy: Int) {
        // dx is counted only while a drag or settle is in progress.
        if (preState != RecyclerView.SCROLL_STATE_IDLE) {
            totalDx += dx
        }

        // offset is the number of pages scrolled from currentPosition; a zero width, before any
        // snap view was measured, gives 0.
        var offset = if (snapViewWidth == 0) 0f else totalDx.toFloat() / snapViewWidth
        var positionOffset: Float
        var extraPosition = offset.toInt()

        // toInt truncates toward zero, so a negative offset becomes the page to the left plus a
        // fraction in 0..1: -1.3 gives extraPosition -2 and positionOffset 1 + 1 - 1.3 = 0.7,
        // while 1.25 gives page +1 and 0.25.
        if (offset < 0) {
            positionOffset = 1f - extraPosition + offset

            extraPosition -= 1
        } else {
            positionOffset = offset - extraPosition
        }


        val mapPositon = this.currentPosition + extraPosition


        if (DEBUG)
            Log.e(TAG, "onScrolled positionOffsetPixels : $totalDx, dx : $dx, offset : $offset, positionOffset : $positionOffset, position : $mapPositon")

        val adapter = adapter as? PagerAdapter<*> ?: return

        // Reports the folded position with the fraction, passing totalDx as the pixel offset.
        onPageChangeListener?.onPageScrolled(adapter.getActualPosition(mapPositon), positionOffset, totalDx)
    }
}
