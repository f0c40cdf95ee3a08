/*
 * Shows pages from a PagerAdapter as a vertical stack of three children (previous, current and
 * next page) whose page indices wrap around the adapter count, and moves between them when nested
 * vertical scrolling of the current page runs past its content. As a nested-scrolling parent it
 * shifts the center child by the scroll its inner list cannot take. When that scroll stops it
 * picks a target with calculateSettleTop and animates there through ViewDragHelper, with
 * computeScroll advancing each frame. When the animation ends on a new pendingCenterIndex, a
 * layout request makes onMeasure call populate, which creates or destroys adapter items so only
 * the center and its two neighbours remain, and layoutChild then places them. The top page keeps a
 * strip of topViewShowHeight visible above the center, moved by topViewOffset, and the center
 * index, that offset and the adapter state survive a save and restore.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.content.Context
import android.content.res.Resources
import android.database.DataSetObserver
import android.graphics.Canvas
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.ViewConfiguration
import android.view.ViewGroup

import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChild3
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.NestedScrollingParent3
import androidx.core.view.NestedScrollingParentHelper
import androidx.core.view.ViewCompat
import androidx.customview.view.AbsSavedState
import androidx.customview.widget.ViewDragHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter

import java.util.Collections

import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads
import kotlin.math.max
import kotlin.math.min

/**
 * Each child fills the padded area and records its page in this class's LayoutParams. Both
 * nested-scrolling roles are implemented: vertical scroll from a page's inner list reaches this
 * view first, and what is left is passed on to this view's own parent.
 */
class PagingScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(
    context,
    attrs,
    defStyleAttr
), NestedScrollingParent3, NestedScrollingChild3 {

    /**
     * These use the same values as ViewDragHelper's idle, dragging and settling states;
     * scrollState holds one of them.
     */
    companion object {
        const val STATE_IDLE = 0
        const val STATE_DRAGGING = 1
        const val STATE_SETTLING = 2
    }

    var pagingListener: PagingListener?
        get() = null
        set(value) {}

    /**
     * The center page index may be negative or past the count, so it is wrapped onto the adapter
     * range; 0 when there is no adapter or it is empty.
     */
    val currentAdapterPosition: Int get() = convertToAdapterPosition(centerViewIndex)

    private val TAG = "PagingScrollView"
    private var DEBUG = false

    private var scrollState = STATE_IDLE

    /**
     * Recorded on ACTION_DOWN; the Y value decides whether the touch falls inside the top page's
     * visible strip.
     */
    private var initialDownX = 0f
    private var initialDownY = 0f

    private var isBeingDragged = false

    /**
     * -1 means no pointer is being tracked; it is reset on up, cancel and outside events.
     */
    private var activePointerId: Int = -1
    /**
     * Set on ACTION_DOWN when no pointer id could be read; while true, ViewDragHelper is not asked
     * to intercept.
     */
    private var ignoreEvents = false
    /**
     * Reused buffer for what this view's parent consumed in a pre-scroll; it is also passed as the
     * consumed array by the two-type onNestedScroll overload.
     */
    private val parentScrollConsumed: IntArray = IntArray(2)
    private val parentOffsetInWindow: IntArray = IntArray(2)

    /**
     * Shift of the top page from its resting strip: 0 shows the whole strip of topViewShowHeight,
     * and -topViewShowHeight moves it fully above this view's padded top.
     */
    private var topViewOffset = 0
    /**
     * Height of the top page's strip left in view; it is also subtracted from the page height for
     * drag range, clamping and settle distance.
     */
    private var topViewShowHeight = 0
    /**
     * Set on entry to populate; while true, onStopNestedScroll starts no settle.
     */
    private var isInPopulate = false

    private var mAdapter: PagerAdapter? = null
    /**
     * Adapter count recorded by setAdapter or a data change; populate throws when the live count
     * differs from it.
     */
    private var mExpectedAdapterCount = 0
    /**
     * These three hold state restored before any adapter was set; setAdapter applies them once and
     * clears them, and -1 in mRestoredCurItem means nothing is pending.
     */
    private var mRestoredCurItem = -1
    private var mRestoredAdapterState: Parcelable? = null
    private var mRestoredClassLoader: ClassLoader? = null
    /**
     * True while onMeasure runs populate, so addView and removeView take the in-layout paths that
     * do not request another layout.
     */
    private var mInLayout = false
    /**
     * Orders items by page position; dataSetChanged sorts mItems with it.
     */
    private val COMPARATOR = Comparator<ItemInfo> { o1, o2 -> o1!!.pagePosition - o2!!.pagePosition }
    /**
     * One entry per instantiated adapter item; populate trims it to the center and its two
     * neighbours.
     */
    private val mItems = ArrayList<ItemInfo>()
    private val mObserver by lazy { PagerObserver() }

    /**
     * Page index of the center child; it is not bounded by the adapter count, and adapter
     * positions are derived from it by wrapping.
     */
    private var centerViewIndex = 0
    /**
     * Page index that becomes the center on the next measure pass; set when a settle starts
     * towards a neighbour and by setCurrentItemInternal.
     */
    private var pendingCenterIndex = 0
    /**
     * dy of the last touch pre-scroll, zeroed when a nested scroll starts; onStopNestedScroll
     * negates it to choose the settle direction.
     */
    private var lastNestedScrollDy = 0
    /**
     * Center top minus the latest pre-scroll dy; layoutChild adds it to the center's top while the
     * state is not idle.
     */
    private var newTop = 0

    private var totalDragDistance = -1f
    private var isDataChanged = false

    /**
     * True until the first onLayout finishes and again after setAdapter; while true,
     * setCurrentItemInternal only requests a layout and layoutChild keeps topViewOffset.
     */
    private var isFirstLayout = true
    /**
     * Registered on the RecyclerView adapter of every page added with one, so list changes
     * re-scroll the neighbour pages.
     */
    private var nestedScrollViewObserver = NestedAdapterDataObserver()

    private var nestedScrollingParentHelper: NestedScrollingParentHelper

    private var nestedScrollingChildHelper: NestedScrollingChildHelper

    private val dragHelperCallback: ViewDragHelperCallback

    private var touchSlop = 0

    private var viewDragHelper: ViewDragHelper

    init {
        // Lets getChildDrawingOrder decide stacking, so the top page is drawn over the center
        // page.
        setChildrenDrawingOrderEnabled(true)

        nestedScrollingParentHelper = NestedScrollingParentHelper(this)
        nestedScrollingChildHelper = NestedScrollingChildHelper(this)
        isNestedScrollingEnabled = true

        touchSlop = ViewConfiguration.get(context).scaledTouchSlop

        dragHelperCallback = ViewDragHelperCallback()
        // ViewDragHelper is used here only for its settle animations; 0.5 is the touch-slop
        // sensitivity passed to it.
        viewDragHelper = ViewDragHelper.create(this, 0.5f, dragHelperCallback)

        setWillNotDraw(false)
    }

    /**
     * Wraps any page index onto 0 until count. Example with count 5: -1 gives excess 1 and so 4,
     * -5 gives excess 0 and so 0, and 7 gives 2.
     */
    private fun convertToAdapterPosition(index: Int): Int {
        val adapter = mAdapter ?: return 0
        val count = adapter.count
        if (count == 0) {
            return 0
        }

        var adapterPos = index
        if (adapterPos < 0) {
            val excess = -adapterPos % count
            adapterPos = if (excess == 0) 0 else count - excess
        } else if (adapterPos >= count) {
            adapterPos %= count
        }

        return adapterPos
    }

    /**
     * Returns the group itself when it is a nested-scrolling child, else searches depth first in
     * child order, returning the first match or null.
     */
    private fun findNestedScrollingChild(viewGroup: ViewGroup): View? {
        if (viewGroup is NestedScrollingChild) {
            return viewGroup
        } else {
            val count = viewGroup.childCount
            for (index in 0 until count) {
                var child = viewGroup.getChildAt(index)
                if (child is NestedScrollingChild) {
                    return child
                }

                if (child is ViewGroup) {
                    child = findNestedScrollingChild(child)
                    if (child != null) {
                        return child
                    }
                }
            }

            return null
        }
    }

    /**
     * Records the new count so populate accepts it, keeps mItems ordered by page position and lets
     * the next measure pass repopulate.
     */
    private fun dataSetChanged() {
        mExpectedAdapterCount = mAdapter?.count ?: 0
        Collections.sort(mItems, COMPARATOR)
        requestLayout()
    }

    /**
     * Matches on the adapter position that populate copied into each child's LayoutParams, so with
     * fewer than three adapter items the neighbours wrap onto the same position and return the
     * same child. When no child matches it throws IllegalArgumentException listing every child's
     * adapter position.
     */
    private fun findChildView(index: Int): View {
        val adapterPos = convertToAdapterPosition(index)
        val count = childCount
        for (i in 0 until count) {
            val child = getChildAt(i)
            val lp = child.layoutParams as LayoutParams
            if (lp.adapterPosition == adapterPos) {
                return child
            }
        }

        var lpAdapterPosition = ""
        for (i in 0 until count) {
            lpAdapterPosition += (getChildAt(i).layoutParams as LayoutParams).adapterPosition.toString() + ", "
        }

        val msg = "pagePosition : " + index + " dose not found view. adapterPosition : " + adapterPos + ", lpAdapterPosition : " + lpAdapterPosition
        throw IllegalArgumentException(msg)
    }

    private fun getCenterNestedScrollView(): View? {
        // Each of these three lookups expects the page view to be a ViewGroup because of the cast.
        val centerView = getTargetView()
        return findNestedScrollingChild(centerView as ViewGroup)
    }

    private fun getTopNestedScrollView(): View? {
        val topView = getTargetTopView()
        return findNestedScrollingChild(topView as ViewGroup)
    }

    private fun getBottomNestedScrollView(): View? {
        val bottomView = getTargetBottomView()
        return findNestedScrollingChild(bottomView as ViewGroup)
    }

    /**
     * Defaults to the center page; onStartNestedScroll passes pendingCenterIndex to find the page
     * a settle is heading to.
     */
    private fun getTargetView(index: Int = centerViewIndex): View {
        return findChildView(index)
    }

    private fun getTargetTopView(): View {
        return findChildView(getTopViewIndex())
    }

    private fun getTargetBottomView(): View {
        return findChildView(getBottomViewIndex())
    }

    /**
     * Page indices of the neighbours may fall outside the adapter range; findChildView wraps them.
     */
    private fun getTopViewIndex(): Int {
        return centerViewIndex - 1
    }

    private fun getBottomViewIndex(): Int {
        return centerViewIndex + 1
    }

    /**
     * Positive offset means the center moved down, so the top page is translated by the center's
     * top; negative moves the bottom page the same way; zero clears both translations. Example:
     * center top -300 gives the bottom page translationY -300.
     */
    private fun updateOtherTargetViewPosition(targetViewTop: Int, dragOffset: Float) {
        if (DEBUG) Log.w(TAG, "updateOtherTargetViewPosition targetViewTop : $targetViewTop, dragOffset : $dragOffset")

        val topView = getTargetTopView()
        val bottomView = getTargetBottomView()

        if (DEBUG) Log.d(TAG, "updateOtherTargetViewPosition topView : $topView, bottomView : $bottomView")

        if (dragOffset > 0) {
            topView.translationY = targetViewTop.toFloat()
        } else if (dragOffset < 0) {
            bottomView.translationY = targetViewTop.toFloat()
        } else {
            topView.translationY = 0f
            bottomView.translationY = 0f
        }
    }

    private fun dispatchOnPageScrolled(dy: Int, dragOffset: Float) {
        if (DEBUG) Log.w(TAG, "dispatchOnPageScrolled dy : $dy, dragOffset : $dragOffset")
        convertToAdapterPosition(centerViewIndex)

        val pagePosition: Int
        val bottomViewPosition: Int
        if (dragOffset > 0) {
            pagePosition = getTopViewIndex()
            bottomViewPosition = centerViewIndex
        } else if (dragOffset < 0) {
            pagePosition = centerViewIndex
            bottomViewPosition = getBottomViewIndex()
        } else {
            return
        }

        val topInfo = mItems.find { it.pagePosition == pagePosition }
        val topView = topInfo?.item

        val bottomInfo = mItems.find { it.pagePosition == bottomViewPosition }
        val bottomView = bottomInfo?.item
    }

    private fun dispatchOnPageSelected(adapterPosition: Int) {

    }

    private fun dispatchOnScrollStateChanged(state: Int) {

    }

    /**
     * Settling towards the previous page (positive) hides the top page's strip by setting the
     * offset to -topViewShowHeight; settling towards the next page (negative) restores it to 0; a
     * zero target keeps the offset. layoutChild uses this value when it next places the top page.
     */
    private fun dispatchSelect(settleTop: Int) {
        if (DEBUG) Log.w(TAG, "dispatchSelect: settleTop : $settleTop")
        if (settleTop > 0) {
            topViewOffset = -topViewShowHeight
        } else if (settleTop < 0) {
            topViewOffset = 0
        }
    }

    /**
     * settleCapturedViewAt needs a view the helper has captured, so callers that only offset the
     * center pass false and use smoothSlideViewTo. When an animation starts, a positive target
     * makes the top neighbour pending and a negative one the bottom neighbour, and
     * postInvalidateOnAnimation makes computeScroll run. When no motion is needed the state
     * returns to idle.
     */
    private fun configureSettlingAnimation(view: View, top: Int, settleFromViewDragHelper: Boolean) {
        val startedSettling = if (settleFromViewDragHelper) {
            viewDragHelper.settleCapturedViewAt(view.left, top)
        } else {
            viewDragHelper.smoothSlideViewTo(view, view.left, top)
        }
        if (startedSettling) {
            setState(STATE_SETTLING)

            if (top > 0) {
                pendingCenterIndex = getTopViewIndex()
            } else if (top < 0) {
                pendingCenterIndex = getBottomViewIndex()
            }
            postInvalidateOnAnimation()
        } else {
            setState(STATE_IDLE)
        }
    }

    private fun setState(state: Int) {
        // Repeated states are dropped so listeners only see real changes.
        if (scrollState == state) {
            return
        }

        scrollState = state
        dispatchOnScrollStateChanged(state)
    }

    /**
     * Linear search of mItems using the adapter's isViewFromObject; null when no adapter or no
     * entry owns the child.
     */
    private fun infoForChild(child: View): ItemInfo? {
        for (i in 0 until mItems.size) {
            val ii = mItems[i]
            if (mAdapter!=null && mAdapter!!.isViewFromObject(child, ii.item!!)) {
                return ii
            }
        }
        return null
    }

    /**
     * item is the object returned by instantiateItem; pagePosition is the unbounded page index and
     * adapterPosition its wrapped value.
     */
    private class ItemInfo {
        var item: Any? = null
        var pagePosition = 0
        var adapterPosition = 0

        override fun toString(): String {
            return "ItemInfo(item=$item, pagePosition=$pagePosition, adapterPosition=$adapterPosition)"
        }
    }

    /**
     * Asks the adapter to instantiate with this view as container, then inserts at position when
     * it is a valid index and appends otherwise, so -1 or any index past the end adds at the end.
     */
    private fun addNewItem(pagePosition: Int, adapterPosition: Int, position: Int): ItemInfo {
        val ii = ItemInfo()
        ii.pagePosition = pagePosition
        ii.adapterPosition = adapterPosition
        ii.item = mAdapter?.instantiateItem(this, adapterPosition)
        if (position < 0 || position >= mItems.size) {
            mItems.add(ii)
        } else {
            mItems.add(position, ii)
        }

        if (DEBUG) Log.i(TAG, "populate() - instantiateItem() with pagePosition: $pagePosition, adapterPosition: $adapterPosition, view: ${ii.item}")
        return ii
    }

    /**
     * First drops and destroys every item that is not the center or one of its wrapped neighbours,
     * then creates whichever neighbour has no item. Example with count 5 and center page 0: the
     * neighbours are adapter positions 4 and 1, created with page positions -1 and 1.
     */
    private fun fillOthers(curItem: ItemInfo?, curIndex: Int) {
        val adapter = mAdapter ?: return
        curItem ?: return

        val oldList = mItems.clone() as ArrayList<ItemInfo>

        val prevAdapterPosition = convertToAdapterPosition(curItem.pagePosition - 1)
        val nextAdapterPosition = convertToAdapterPosition(curItem.pagePosition + 1)

        for (oldItem in oldList) {
            if (oldItem.adapterPosition == curItem.adapterPosition
                || oldItem.adapterPosition == prevAdapterPosition
                || oldItem.adapterPosition == nextAdapterPosition) {
                continue
            }

            mItems.remove(oldItem)
            val scrap = oldItem.item

            if (scrap != null) {
                adapter.destroyItem(this, oldItem.adapterPosition, scrap)
                if (DEBUG) Log.i(TAG, "populate() - destroyItem() with pos: ${oldItem.adapterPosition} view: ${oldItem.item}")
            }
        }

        var addFrontCurItem = true
        var addBackCurItem = true
        for (oldItem in mItems) {
            if (oldItem.adapterPosition == prevAdapterPosition) {
                addFrontCurItem = false
                break
            }
        }
        for (oldItem in oldList) {
            if (oldItem.adapterPosition == nextAdapterPosition) {
                addBackCurItem = false
                break
            }
        }
        if (addFrontCurItem) {
            // prevAdapterPosition is already wrapped, so converting it again leaves it unchanged.
            addNewItem(curItem.pagePosition - 1, convertToAdapterPosition(prevAdapterPosition), curIndex - 1)
        }
        if (addBackCurItem) {
            addNewItem(curItem.pagePosition + 1, convertToAdapterPosition(nextAdapterPosition), curIndex + 1)
        }
    }

    private fun populate(newCenter: Int) {
        if (DEBUG) Log.i(TAG, "populate newCenter : $newCenter, centerViewIndex : $centerViewIndex")

        // Cleared only at the end of the successful path below.
        isInPopulate = true

        // The new center is recorded even when the early returns below skip the item work.
        if (centerViewIndex != newCenter) {
            centerViewIndex = newCenter
            dispatchOnPageSelected(convertToAdapterPosition(centerViewIndex))
        }

        val adapter = mAdapter ?: return
        // Without a window token the view is detached, so items are left as they are.
        if (windowToken == null) {
            return
        }
        adapter.startUpdate(this)
        // A local copy; the loop further down writes the field through this.centerViewIndex while
        // positions here stay based on the requested center.
        val centerViewIndex = centerViewIndex

        val pageLimit = adapter.count

        val prevAdapterPosition = convertToAdapterPosition(centerViewIndex - 1)
        val nextAdapterPosition = convertToAdapterPosition(centerViewIndex + 1)
        val centerAdapterPosition = convertToAdapterPosition(centerViewIndex)

        // Locate the currently focused item or add it if needed.
        var curIndex = 0
        var curItem: ItemInfo? = null

        // The item work runs only while the adapter still reports the count last recorded; any
        // other count ends in the exception below.
        if (pageLimit == mExpectedAdapterCount) {
            val oldList = mItems.clone() as ArrayList<ItemInfo>
            for (oldItem in oldList) {
                if (oldItem.adapterPosition == centerAdapterPosition
                    || oldItem.adapterPosition == prevAdapterPosition
                    || oldItem.adapterPosition == nextAdapterPosition) {
                    continue
                }

                mItems.remove(oldItem)
                val scrap = oldItem.item

                if (scrap != null) {
                    adapter.destroyItem(this, oldItem.adapterPosition, scrap)
                    if (DEBUG) Log.i(TAG, "populate() - destroyItem() with pos: ${oldItem.adapterPosition} view: ${oldItem.item}")
                }
            }

            for (i in mItems.indices) {
                val ii = mItems[i]
                if (ii.adapterPosition == centerAdapterPosition) {
                    curItem = ii
                    curIndex = i
                    break
                }
            }

            // When no item holds the center and the adapter is not empty, one is created at list
            // index 0, which curIndex still holds.
            if (curItem == null && pageLimit > 0) {
                curItem = addNewItem(centerViewIndex, centerAdapterPosition, curIndex)
            }

            fillOthers(curItem, curIndex)

            if (curItem != null) {
                adapter.setPrimaryItem(this, curItem.adapterPosition, curItem.item!!)
            }
            adapter.finishUpdate(this)

            // Update LayoutParams as needed.
            val childCount = childCount
            // Copies page and adapter positions from each child's item into its LayoutParams,
            // which findChildView and getChildDrawingOrder read, and takes the center index from
            // the item owning the center's adapter position.
            var i = 0
            while (i < childCount) {
                val child = getChildAt(i)
                val lp = child.layoutParams as LayoutParams
                val ii = infoForChild(child)
                if (ii != null) {
                    lp.pagePosition = ii!!.pagePosition
                    lp.adapterPosition = ii.adapterPosition

                    if (ii.adapterPosition == centerAdapterPosition) {
                        this.centerViewIndex = ii.pagePosition
                    }
                }

                i++
            }

            // Matching the pending index to the center keeps onMeasure from resetting children
            // again on the next pass.
            pendingCenterIndex = this.centerViewIndex

            isInPopulate = false
            return
        }

        // The adapter's item count changed without notifyDataSetChanged.
        val parent = adapter.javaClass
        // Falls back to the id in hex when it has no resource name.
        val resId = try {
            resources.getResourceName(id)
        } catch (e: Resources.NotFoundException) {
            Integer.toHexString(id)
        }

        throw IllegalStateException("The application's PagerAdapter changed the adapter's"
                + " contents without calling PagerAdapter#notifyDataSetChanged!"
                + " Expected adapter item count: " + mExpectedAdapterCount
                + ", found: " + pageLimit
                + " Pager id: " + resId
                + " Pager class: " + PagingScrollView::class.java
                + " Problematic adapter: " + parent)
    }

    /**
     * Ignored without a non-empty adapter. Unless always is set, a request for the current center
     * is ignored once items exist. Before the first layout only the pending index is recorded and
     * a layout is requested; afterwards the pages are repopulated at once and the new center's
     * RecyclerView is scrolled to its first item.
     */
    private fun setCurrentItemInternal(item: Int, always: Boolean = false) {
        val adapter = mAdapter
        if (adapter == null || adapter.count <= 0) {
            return
        }
        if (!always) {
            if (this.centerViewIndex == item && mItems.size != 0) {
                return
            }
        }
        pendingCenterIndex = item

        if (isFirstLayout) {
            if (centerViewIndex != item) {
                dispatchOnPageSelected(convertToAdapterPosition(item))
            }
            requestLayout()
        } else {
            populate(item)

            val nestedScrollView = getCenterNestedScrollView()
            if (nestedScrollView is RecyclerView) {
                val layoutManager = nestedScrollView.layoutManager
                layoutManager?.scrollToPosition(0)
            }
        }
    }

    /**
     * item is a page index; values outside the adapter range are wrapped, so -1 selects the last
     * adapter item.
     */
    fun setCurrentItem(item: Int) {
        setCurrentItemInternal(item, false)
    }

    override fun onSaveInstanceState(): Parcelable? {
        if (DEBUG) Log.d(TAG, "onSaveInstanceState")

        // Without a superclass state nothing is saved.
        val parcelable = super.onSaveInstanceState() ?: return null
        val ss = SavedState(parcelable)

        // The unwrapped page index is stored, so the same page index is used again on restore.
        ss.position = centerViewIndex
        ss.topViewOffset = topViewOffset
        ss.adapterState = mAdapter?.saveState()
        return ss
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (DEBUG) Log.d(TAG, "onRestoreInstanceState")
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        // The superclass gets its own state back before the fields of this class are read.
        super.onRestoreInstanceState(state.superState)

        topViewOffset = state.topViewOffset
        val topViewOffset = topViewOffset
        if (DEBUG) Log.e(TAG, "onRestoreInstanceState $topViewOffset")

        // With an adapter present the center is forced even if it already matches; otherwise the
        // values wait for setAdapter.
        val adapter = mAdapter
        if (adapter != null) {
            adapter.restoreState(state.adapterState, state.loader)
            setCurrentItemInternal(state.position, true)
        } else {
            mRestoredCurItem = state.position
            mRestoredAdapterState = state.adapterState
            mRestoredClassLoader = state.loader
        }
    }

    /**
     * These child-role methods pass straight to the NestedScrollingChildHelper, which forwards to
     * this view's nested-scrolling parent.
     */
    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        val dispatchNestedFling = nestedScrollingChildHelper.dispatchNestedFling(velocityX, velocityY, consumed)
        if (DEBUG) Log.e(TAG, "dispatchNestedFling: consumed : $consumed / result : $dispatchNestedFling")
        return dispatchNestedFling
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        val dispatchNestedPreFling = nestedScrollingChildHelper.dispatchNestedPreFling(velocityX, velocityY)
        if (DEBUG) Log.e(TAG, "dispatchNestedPreFling: result : $dispatchNestedPreFling")
        return dispatchNestedPreFling
    }

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean {
        return nestedScrollingChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)
    }

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?, type: Int): Boolean {
        return nestedScrollingChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)
    }

    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int,
                                      offsetInWindow: IntArray?, type: Int, consumed: IntArray) {
        nestedScrollingChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,
            offsetInWindow, type, consumed)
    }

    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int,
                                      offsetInWindow: IntArray?): Boolean {
        return nestedScrollingChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,
            offsetInWindow)
    }

    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int,
                                      offsetInWindow: IntArray?, type: Int): Boolean {
        return nestedScrollingChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,
            offsetInWindow, type)
    }

    /**
     * The legacy parent call is treated as a touch scroll.
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        if (DEBUG) Log.e(TAG, "ViewGroup onNestedPreScroll $target, $dx, $dy, $consumed")
        onNestedPreScroll(target, dx, dy, consumed, ViewCompat.TYPE_TOUCH)
    }

    /**
     * Only touch scrolls move pages; fling (non-touch) scrolling is left entirely to the inner
     * list.
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        val centerView = getTargetView()
        if (DEBUG) Log.w(TAG, "onNestedPreScroll $target, $dx, $dy, $consumed, $type, $centerView")

        val centerViewTop = centerView.top

        if (type == ViewCompat.TYPE_NON_TOUCH) {
            return
        }

        newTop = centerViewTop - dy

        // dy > 0 scrolls towards the list's end. When the list has no room left, all of dy pushes
        // the center up. When it has room and the center was pulled down, the center first returns
        // to 0: example top 30 and dy 50 give newTop -20, so 30 is consumed and the list gets the
        // other 20; with top 0 nothing is consumed.
        if (dy > 0) {
            if (!target.canScrollVertically(1)) {
                consumed[1] = dy
                ViewCompat.offsetTopAndBottom(centerView, -dy)
            } else {
                if (newTop < 0) {
                    if (newTop < 0 && centerViewTop != 0) {
                        consumed[1] = centerViewTop
                        ViewCompat.offsetTopAndBottom(centerView, -centerViewTop)
                    }
                } else {
                    consumed[1] = dy
                    ViewCompat.offsetTopAndBottom(centerView, -dy)
                }
            }
        } else {
            // The mirror case for dy < 0: a list already at its start lets the center move down by
            // the whole dy, and a center pushed up returns to 0 before the list scrolls back.
            if (!target.canScrollVertically(-1)) {
                consumed[1] = dy
                ViewCompat.offsetTopAndBottom(centerView, -dy)
            } else {
                if (newTop > 0) {
                    if (newTop > 0 && centerViewTop != 0) {
                        consumed[1] = centerViewTop
                        ViewCompat.offsetTopAndBottom(centerView, -centerViewTop)
                    }
                } else {
                    consumed[1] = dy
                    ViewCompat.offsetTopAndBottom(centerView, -dy)
                }
            }
        }

        // After any page movement the neighbours follow the center, and the offset passed is the
        // center's top as a fraction of its height.
        if (consumed[1]!=0) {
            if (DEBUG) Log.w(TAG, "onNestedPreScroll: topViewOffset : $topViewOffset")
            setState(STATE_DRAGGING)
            updateOtherTargetViewPosition(centerView.top, (centerView.top).toFloat()/ centerView.height)
            dispatchOnPageScrolled(consumed[1], (centerView.top).toFloat()/ centerView.height)
        }

        val parentConsumed = parentScrollConsumed
        // Whatever this view did not take is offered to its own parent, and the parent's share is
        // added to the total.
        if (dispatchNestedPreScroll(dx - consumed[0], dy - consumed[1], parentConsumed, null)) {
            consumed[0] += parentConsumed[0]
            consumed[1] += parentConsumed[1]
        }

        lastNestedScrollDy = dy
    }

    // NestedScrollingParent
    override fun onNestedScroll(target: View,
                                dxConsumed: Int,
                                dyConsumed: Int,
                                dxUnconsumed: Int,
                                dyUnconsumed: Int) {
        if (DEBUG) Log.e(TAG, "ViewGroup onNestedScroll $target, $dxConsumed, $dyConsumed, $dxUnconsumed, $dyUnconsumed")
        onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, ViewCompat.TYPE_TOUCH)
    }
    // NestedScrollingParent2
    override fun onNestedScroll(target: View,
                                dxConsumed: Int,
                                dyConsumed: Int,
                                dxUnconsumed: Int,
                                dyUnconsumed: Int,
                                type: Int) {
        if (DEBUG) Log.e(TAG, "NestedScrollingParent2 onNestedScroll $target, $dxConsumed, $dyConsumed, $dxUnconsumed, $dyUnconsumed, $type")
        onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, parentScrollConsumed)
    }
    // NestedScrollingParent3
    override fun onNestedScroll(target: View,
                       dxConsumed: Int,
                       dyConsumed: Int,
                       dxUnconsumed: Int,
                       dyUnconsumed: Int,
                       type: Int,
                       consumed: IntArray) {
        if (DEBUG) Log.w(TAG, "NestedScrollingParent3 onNestedScroll $target, $dxConsumed, $dyConsumed, $dxUnconsumed, $dyUnconsumed, $type, $consumed")

        if (target is RecyclerView) {
            val childAt = target.getChildAt(0)
            val adapterPosition = target.getChildAdapterPosition(childAt)
            val topView = getTargetTopView()

            if (adapterPosition == 0) {
                val firstChildTop = childAt.top
                val topViewDy = Math.abs(firstChildTop) - Math.abs(topViewOffset)

                ViewCompat.offsetTopAndBottom(topView, -topViewDy)

                if (DEBUG) Log.e(TAG, "onNestedScroll: firstChildTop : $firstChildTop / topViewOffset : $topViewOffset / topViewDy : $topViewDy")

                topViewOffset = firstChildTop
            } else {
                ViewCompat.offsetTopAndBottom(topView, -(topViewShowHeight - Math.abs(topViewOffset)))
                topViewOffset = -topViewShowHeight
            }

            if (DEBUG) Log.w(TAG, "onNestedScroll: topViewOffset : $topViewOffset")
        }

        // The scroll is then forwarded to this view's parent; the consumed array is not filled in
        // here.
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, parentOffsetInWindow)
        if (DEBUG) Log.w(TAG, "NestedScrollingParent3 onNestedScroll parentOffsetInWindow[1] : ${parentOffsetInWindow[1]}")
    }


    /**
     * Returns 0 to settle back, minus (height - topViewShowHeight) to go to the next page or plus
     * that amount to go to the previous one. Example: height 1000 and strip 100 give 900; a center
     * top of -200 on a 1000 high page gives offset -0.2, and a last dy of 15 gives dragDy -15, so
     * the result is -900.
     */
    private fun calculateSettleTop(dragOffset: Float, top: Int, dragDy: Int): Int {
        val newTop = height - topViewShowHeight

        // Small drags settle back to the current page.
        if (-0.05f <= dragOffset && dragOffset <= 0.1f) {
            return 0
        }

        // A center moved up advances only if the scroll was still heading that way; a center moved
        // down goes back a page only if dragDy is not negative.
        return if (top < 0) {
            if (dragDy < 0) {
                -newTop
            } else {
                0
            }
        } else {
            if (dragDy >= 0) {
                newTop
            } else {
                0
            }
        }
    }

    /**
     * The legacy call is treated as a touch scroll.
     */
    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int): Boolean {
        if (DEBUG) Log.e(TAG, "ViewGroup onStartNestedScroll $child, $target, $nestedScrollAxes")
        return onStartNestedScroll(child, target, nestedScrollAxes, ViewCompat.TYPE_TOUCH)
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        if (DEBUG) Log.e(TAG, "onStartNestedScroll $child, $target, $axes, $type")
        // Scrolls are accepted from the center page, or from the page a settle is heading to; in
        // that case the settle is cancelled, the state goes idle and the children are laid out
        // again for the current center.
        if (child != getTargetView()) {
            if (scrollState != STATE_SETTLING || child != getTargetView(pendingCenterIndex)) {
                return false
            }

            if (DEBUG) Log.w(TAG, "onStartNestedScroll $centerViewIndex, pendingCenterIndex : $pendingCenterIndex, getTargetView() : ${getTargetView()}")
            viewDragHelper.cancel()
            setState(STATE_IDLE)
            layoutChild()
        }

        lastNestedScrollDy = 0
        // Accepts only when enabled and the vertical axis is offered.
        return isEnabled && axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0
    }

    override fun getNestedScrollAxes(): Int = nestedScrollingParentHelper.nestedScrollAxes

    override fun onNestedScrollAccepted(child: View, target: View, nestedScrollAxes: Int) {
        if (DEBUG) Log.e(TAG, "ViewGroup onNestedScrollAccepted $child, $target, $nestedScrollAxes")
        onNestedScrollAccepted(child, target, nestedScrollAxes, ViewCompat.TYPE_TOUCH)
    }

    /**
     * Records the parent-role scroll and starts this view's own vertical nested scroll with its
     * parent.
     */
    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        if (DEBUG) Log.e(TAG, "onNestedScrollAccepted $child, $target, $axes, $type")
        nestedScrollingParentHelper.onNestedScrollAccepted(child, target, axes)
        startNestedScroll(axes and ViewCompat.SCROLL_AXIS_VERTICAL)
    }


    /**
     * The fling is reported to this view's parent, and false lets the inner list fling on its own.
     */
    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        if (DEBUG) Log.e(TAG, "ViewGroup onNestedFling $target, $velocityX, $velocityY, $consumed")
        dispatchNestedFling(velocityX, velocityY, consumed)
        return false
    }

    /**
     * While a page is dragging or settling the fling is claimed here so the inner list does not
     * fling; when idle the parent decides.
     */
    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        if (DEBUG) Log.e(TAG, "ViewGroup onNestedPreFling $target, $velocityX, $velocityY, ${viewDragHelper.viewDragState}, $scrollState")
        if (scrollState != STATE_IDLE) {
            return true
        }
        return dispatchNestedPreFling(velocityX, velocityY)
    }

    override fun onStopNestedScroll(child: View) {
        if (DEBUG) Log.e(TAG, "ViewGroup onStopNestedScroll $child")
        onStopNestedScroll(child, ViewCompat.TYPE_TOUCH)
    }

    /**
     * Ends both nested-scrolling roles, then unless populate is running picks a settle target from
     * the center's top and the negated last dy. Example: a 1000 high page with top 50 gives offset
     * 0.05, inside the dead band, so it settles back to 0.
     */
    override fun onStopNestedScroll(target: View, type: Int) {
        nestedScrollingParentHelper.onStopNestedScroll(target)
        stopNestedScroll()

        if (isInPopulate) {
            return
        }

        val centerView = getTargetView()
        if (DEBUG) Log.e(TAG, "onStopNestedScroll $target, $type, $centerView")
        val settleTop = calculateSettleTop((centerView.top.toFloat() / (centerView.measuredHeight.toFloat())), centerView.top, -lastNestedScrollDy)
        if (DEBUG) Log.e(TAG, "settleTop : $settleTop")
        dispatchSelect(settleTop)
        configureSettlingAnimation(centerView, settleTop, false)
    }

    /**
     * The remaining child-role methods also pass straight to the NestedScrollingChildHelper.
     */
    override fun hasNestedScrollingParent(): Boolean = nestedScrollingChildHelper.hasNestedScrollingParent()

    override fun hasNestedScrollingParent(type: Int): Boolean = nestedScrollingChildHelper.hasNestedScrollingParent(type)

    override fun isNestedScrollingEnabled(): Boolean = nestedScrollingChildHelper.isNestedScrollingEnabled()

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        nestedScrollingChildHelper.isNestedScrollingEnabled = enabled
    }

    override fun startNestedScroll(axes: Int): Boolean = nestedScrollingChildHelper.startNestedScroll(axes)

    override fun startNestedScroll(axes: Int, type: Int): Boolean = nestedScrollingChildHelper.startNestedScroll(axes, type)

    override fun stopNestedScroll() {
        nestedScrollingChildHelper.stopNestedScroll()
    }

    override fun stopNestedScroll(type: Int) {
        nestedScrollingChildHelper.stopNestedScroll(type)
    }

    override fun scrollBy(x: Int, y: Int) {
        if (DEBUG) Log.d(TAG, "scrollBy $x, $y")
        super.scrollBy(x, y)
    }

    fun setCenterViewIndex(index: Int) {
        if (DEBUG) Log.d(TAG, "setCenterViewIndex: $index")
        isDataChanged = true
        requestLayout()
    }

    /**
     * Ignored while settling. The fixed arguments give -(height - topViewShowHeight), so the
     * center slides up and the bottom neighbour becomes pending.
     */
    fun pagingNext() {
        if (scrollState == STATE_SETTLING) {
            return
        }
        val centerView = getTargetView()
        val settleTop = calculateSettleTop(1f, -1, -1)

        dispatchSelect(settleTop)
        configureSettlingAnimation(centerView, settleTop, false)
    }

    /**
     * Runs only while settling. continueSettling moves the center each frame and returns false
     * when done. If the settle reached a neighbour, the top page's list lays out again and a
     * layout is requested so onMeasure populates around the new center; a settle back to 0 just
     * goes idle.
     */
    override fun computeScroll() {
        if (DEBUG) Log.d(TAG, "computeScroll")

        if (scrollState != STATE_SETTLING) {
            return
        }

        if (viewDragHelper.continueSettling(true)) {
            postInvalidateOnAnimation()
        } else {
            val updated = pendingCenterIndex != centerViewIndex
            setState(STATE_IDLE)
            if (updated) {
                val topView = getTargetTopView()
                (topView as? RecyclerView)?.suppressLayout(false)
                requestLayout()
            }
        }
    }

    override fun drawChild(canvas: Canvas, child: View, drawingTime: Long): Boolean {
        return super.drawChild(canvas, child, drawingTime)
    }

    /**
     * Draws the bottom page first, the center second and the top page last, so the top strip
     * covers the center. A child whose page matches neither neighbour is taken as the center; with
     * more children, the last such child wins.
     */
    override fun getChildDrawingOrder(childCount: Int, drawingPosition: Int): Int {
        if (DEBUG) Log.d(TAG, "getChildDrawingOrder $drawingPosition")

        var topViewIndex = 0
        var bottomViewIndex = 0
        var centerViewIndex = 0
        for (i in 0 until childCount) {
            val lp = getChildAt(i).layoutParams as LayoutParams
            val pagePosition = lp.pagePosition
            if (pagePosition == getTopViewIndex()) {
                topViewIndex = i
            } else if (pagePosition == getBottomViewIndex()) {
                bottomViewIndex = i
            } else {
                centerViewIndex = i
            }
        }

        return when (drawingPosition) {
            0 -> bottomViewIndex
            1 -> centerViewIndex
            else -> topViewIndex
        }
    }

    /**
     * An old adapter is unhooked first: its items are destroyed between startUpdate and
     * finishUpdate, every child is removed and the center returns to page 0.
     */
    fun setAdapter(adapter: PagerAdapter?) {
        if (DEBUG) Log.i(TAG, "setAdapter")

        if (mAdapter != null) {
            if (DEBUG) Log.i(TAG, "setAdapter unregisterDataSetObserver")

            mAdapter!!.unregisterDataSetObserver(mObserver)
            mAdapter!!.startUpdate(this)
            for (i in 0 until mItems.size) {
                val ii = mItems[i]

                if (ii.item != null) {
                    mAdapter!!.destroyItem(this, ii.adapterPosition, ii.item!!)
                }
            }
            mAdapter!!.finishUpdate(this)
            mItems.clear()
            removeAllViews()
            centerViewIndex = 0
        }

        mAdapter = adapter
        mExpectedAdapterCount = 0

        if (mAdapter != null) {
            if (DEBUG) Log.i(TAG, "setAdapter registerDataSetObserver")

            mAdapter!!.registerDataSetObserver(mObserver)

            // The previous flag is read before it is set again, so an adapter swapped in after the
            // first layout is populated at once.
            val wasFirstLayout = isFirstLayout
            isFirstLayout = true
            mExpectedAdapterCount = mAdapter!!.count
            // State restored before any adapter was set is applied to this adapter and then
            // cleared.
            if (mRestoredCurItem >= 0) {
                if (DEBUG) Log.i(TAG, "setAdapter restore")

                mAdapter!!.restoreState(mRestoredAdapterState, mRestoredClassLoader)
                setCurrentItemInternal(mRestoredCurItem, true)
                mRestoredCurItem = -1
                mRestoredAdapterState = null
                mRestoredClassLoader = null
            } else if (!wasFirstLayout) {
                if (DEBUG) Log.i(TAG, "setAdapter populate")

                populate(centerViewIndex)
            } else {
                if (DEBUG) Log.i(TAG, "setAdapter requestLayout")

                requestLayout()
            }
        }
    }

    /**
     * Needs at least three children. The center fills the padded area, shifted by newTop while not
     * idle. The top page ends topViewShowHeight + topViewOffset below the padded top: example
     * childHeight 1000, strip 100 and offset 0 place its top at paddingTop - 900. The bottom page
     * starts at childHeight - topViewShowHeight, under the center in drawing order.
     */
    private fun layoutChild() {
        if (DEBUG) Log.i(TAG, "layoutChild: $childCount, $mItems")

        if (childCount < 3) {
            return
        }

        val width = measuredWidth
        val height = measuredHeight

        val centerView = getTargetView()
        val childLeft = paddingLeft
        var childTop = paddingTop
        val childWidth = width - paddingLeft - paddingRight
        val childHeight = height - paddingTop - paddingBottom

        if (scrollState != STATE_IDLE) {
            childTop += newTop
        }

        val topView = getTargetTopView()
        val bottomView = getTargetBottomView()

        centerView.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight)

        if (topView is ViewGroup && centerView is ViewGroup) {
            val topScrollingChild = findNestedScrollingChild(topView)
            val centerScrollingChild = findNestedScrollingChild(centerView)

            if (DEBUG) Log.e(TAG, "layoutChild scrollingChild : $topScrollingChild, $centerScrollingChild")

            // The reset happens only after the first layout, when the top page's list cannot
            // scroll further down and the center's list cannot scroll further up.
            if (!isFirstLayout
                && topScrollingChild != null && !topScrollingChild.canScrollVertically(1)
                && centerScrollingChild != null && !centerScrollingChild.canScrollVertically(-1)) {
                if (DEBUG) Log.e(TAG, "reset topViewOffset : $topViewOffset to 0")

                // End Of List
                topViewOffset = 0
            }
        }

        var topViewTop = paddingTop - (childHeight - (topViewShowHeight + topViewOffset))
        topView.layout(childLeft, topViewTop, childLeft + childWidth, topViewTop + childHeight)

        topViewTop = childHeight - topViewShowHeight
        bottomView.layout(childLeft, topViewTop, childLeft + childWidth, topViewTop + childHeight)

        if (DEBUG) Log.e(TAG, "onLayout: topViewOffset : $topViewOffset")
        if (DEBUG) Log.e(TAG, "onLayout: topView : $topView , transY : ${topView.translationY}")
        if (DEBUG) Log.e(TAG, "onLayout: centerView : $centerView , transY : ${centerView.translationY}")
        if (DEBUG) Log.e(TAG, "onLayout: bottomView : $bottomView , transY : ${bottomView.translationY}")
    }

    /**
     * Nothing is repopulated while settling, so the animation keeps the current children. When the
     * center is about to change after the first layout, all three pages first lose their
     * translation and offsets. Each child is then measured exactly to the padded size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (DEBUG) Log.i(TAG, "onMeasure: centerViewIndex : $centerViewIndex, pendingCenterIndex : $pendingCenterIndex")
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (scrollState == STATE_SETTLING) {
            return
        }

        if (pendingCenterIndex != centerViewIndex && !isFirstLayout) {
            resetChild()
        }

        mInLayout = true
        populate(pendingCenterIndex)
        mInLayout = false
        val childCount = childCount

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.measure(
                makeMeasureSpec(measuredWidth - paddingLeft - paddingRight, EXACTLY),
                makeMeasureSpec(measuredHeight - paddingTop - paddingBottom, EXACTLY)
            )
        }

        totalDragDistance = measuredHeight.toFloat()
    }

    /**
     * Skipped while settling because ViewDragHelper is positioning the center. Children added
     * during measurement are measured here before layoutChild places them.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (DEBUG) Log.i(TAG, "onLayout: centerViewIndex : $centerViewIndex, pendingCenterIndex : $pendingCenterIndex, scrollState : $scrollState")
        if (childCount == 0) {
            return
        }

        if (scrollState == STATE_SETTLING) {
            return
        }

        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val lp = child.layoutParams as LayoutParams
            if (lp.needsMeasure) {
                lp.needsMeasure = false
                child.measure(
                    makeMeasureSpec(measuredWidth - paddingLeft - paddingRight, EXACTLY),
                    makeMeasureSpec(measuredHeight - paddingTop - paddingBottom, EXACTLY)
                )
            }
        }

        layoutChild()

        isFirstLayout = false
        isDataChanged = false
    }

    /**
     * A disabled view intercepts nothing, and every event is intercepted while settling so a touch
     * cannot disturb the animation.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (DEBUG) Log.w(TAG, "onInterceptTouchEvent : $ev, ${scrollState == STATE_SETTLING}")

        val action = ev.actionMasked

        if (!isEnabled) {
            return false
        }

        if (scrollState == STATE_SETTLING) {
            return true
        }

        when (action) {
            MotionEvent.ACTION_DOWN -> {
                activePointerId = ev.getPointerId(ev.actionIndex)
                val pointerIdx = ev.findPointerIndex(activePointerId)
                isBeingDragged = false
                if (pointerIdx < 0) return false
                initialDownX = ev.getX(pointerIdx)
                initialDownY = ev.getY(pointerIdx)

                // A touch inside the top page's visible strip is intercepted, and its RecyclerView
                // stops laying out until the touch ends.
                if (initialDownY < getTargetTopView().bottom) {
                    val topView = getTargetTopView()
                    (topView as? RecyclerView)?.suppressLayout(true)
                    return true
                }

                ignoreEvents = activePointerId == -1
            }
            // Only checks that the tracked pointer is still present.
            MotionEvent.ACTION_MOVE -> {
                val pointerId = activePointerId
                if (pointerId == -1) {
                    if (DEBUG) Log.e(TAG, "Got ACTION_MOVE event but don't have an active pointer id.")
                    return false
                }
                val pointerIndex = ev.findPointerIndex(pointerId)
                if (pointerIndex < 0) {
                    return false
                }
                ev.getX(pointerIndex)
                ev.getY(pointerIndex)
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE, MotionEvent.ACTION_UP -> {
                isBeingDragged = false
                activePointerId = -1
            }
        }

        // When the drag helper reports interception the view marks itself dragging, but this
        // method still returns false.
        if (!ignoreEvents && viewDragHelper.shouldInterceptTouchEvent(ev)) {
            isBeingDragged = true
            setState(STATE_DRAGGING)
        }
        return false
    }

    /**
     * Touches taken by onInterceptTouchEvent come here, and an enabled view keeps them to their
     * end. They start no settle, so the top page's list lays out again when they end.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            (getTargetTopView() as? RecyclerView)?.suppressLayout(false)
        }
        return isEnabled
    }

    /**
     * Only this class's LayoutParams pass; any other kind is replaced with a fresh MATCH_PARENT
     * instance.
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean {
        return p is LayoutParams && super.checkLayoutParams(p)
    }

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams {
        return LayoutParams()
    }

    override fun generateLayoutParams(p: ViewGroup.LayoutParams?): ViewGroup.LayoutParams {
        return generateDefaultLayoutParams()
    }

    /**
     * When the page holds a RecyclerView, the observer is registered in a posted task, so it sees
     * an adapter set on the list after this call. Views added while measuring get needsMeasure and
     * no new layout request.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        if (DEBUG) Log.i(TAG, "addView index : $index, view : $child")
        val lp = if (checkLayoutParams(params)) {
            params as LayoutParams
        } else {
            generateLayoutParams(params)
        } as LayoutParams

        if (child is ViewGroup) {
            val nestedScrollView = findNestedScrollingChild(child)
            if (nestedScrollView is RecyclerView) {
                if (DEBUG) Log.i(TAG, "addView nestedScrollView : $nestedScrollView")
                post {
                    val adapter = nestedScrollView.adapter
                    if (DEBUG) Log.i(TAG, "addView adapter : $adapter")
                    adapter?.registerAdapterDataObserver(nestedScrollViewObserver)
                }
            }
        }

        if (mInLayout) {
            lp.needsMeasure = true
            addViewInLayout(child, index, lp)
        } else {
            super.addView(child, index, lp)
        }
    }

    /**
     * Views without a parent are ignored. The list's adapter is read now but unregistered in a
     * posted task.
     */
    override fun removeView(view: View?) {
        if (DEBUG) Log.i(TAG, "removeView view : $view, has parent : ${view?.parent}")
        if (view?.parent == null) {
            return
        }

        if (view is ViewGroup) {
            val nestedScrollView = findNestedScrollingChild(view)
            if (nestedScrollView is RecyclerView) {
                if (DEBUG) Log.i(TAG, "removeView nestedScrollView : $nestedScrollView")

                val adapter = nestedScrollView.adapter

                post {
                    adapter?.unregisterAdapterDataObserver(nestedScrollViewObserver)
                }
            }
        }

        if (mInLayout) {
            removeViewInLayout(view)
        } else {
            super.removeView(view)
        }
    }

    /**
     * Clears translation and moves the top, bottom and center pages so each top edge is at 0; the
     * three pages must exist for the current center.
     */
    private fun resetChild() {
        val topView = getTargetTopView()
        topView.translationY = 0f
        ViewCompat.offsetTopAndBottom(topView, -topView.top)

        val bottomView = getTargetBottomView()
        bottomView.translationY = 0f
        ViewCompat.offsetTopAndBottom(bottomView, -bottomView.top)

        val centerView = getTargetView()
        centerView.translationY = 0f
        ViewCompat.offsetTopAndBottom(centerView, -centerView.top)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    /**
     * populate copies page and adapter positions here from the matching item; needsMeasure marks
     * views added during measurement so onLayout measures them.
     */
    class LayoutParams : ViewGroup.LayoutParams {
        var pagePosition = 0
        var adapterPosition = 0

        var needsMeasure = false

        constructor() : super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * tryCaptureView returns false, so the helper captures no touch drags. It runs the settle
     * animations, and its position callback keeps the neighbours moving with the center.
     */
    inner class ViewDragHelperCallback : ViewDragHelper.Callback() {
        var dragOffset = 0f

        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            if (DEBUG) Log.w(TAG, "tryCaptureView")

            return false
        }

        override fun onViewDragStateChanged(state: Int) {
            if (DEBUG) Log.w(TAG, "onViewDragStateChanged $state")
            super.onViewDragStateChanged(state)
        }

        override fun onViewCaptured(capturedChild: View, activePointerId: Int) {
            if (DEBUG) Log.w(TAG, "onViewCaptured")
            super.onViewCaptured(capturedChild, activePointerId)
        }

        override fun onViewPositionChanged(
            changedView: View,
            left: Int,
            top: Int,
            dx: Int,
            dy: Int
        ) {
            if (DEBUG) Log.w(TAG, "onViewPositionChanged top: $top, dy: $dy, changedView : $changedView")
            // Fraction of the page height the center is displaced, for example top -250 on a 1000
            // high page gives -0.25.
            dragOffset = top.toFloat() / (changedView.height)
            updateOtherTargetViewPosition(top, dragOffset)
            dispatchOnPageScrolled(dy, dragOffset)
            invalidate()
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            if (DEBUG) Log.w(TAG, "onViewReleased yvel : $yvel")
        }

        override fun getViewVerticalDragRange(child: View): Int =  child.height - topViewShowHeight

        /**
         * Keeps top within plus or minus (height - topViewShowHeight); example height 1000 and
         * strip 100 clamp it to -900 through 900.
         */
        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            val topBound = child.height - topViewShowHeight
            val bottomBound = 0

            return if (top < 0) {
                max(-topBound, min(top, 0))
            } else {
                max(bottomBound, min(top, topBound))
            }
        }
    }

    /**
     * Requests no layout; the new height applies on the next layout and settle.
     */
    fun setTopViewHeight(height: Int) {
        topViewShowHeight = height
    }

    private inner class PagerObserver : DataSetObserver() {
        override fun onChanged() {
            if (DEBUG) Log.i(TAG, "PagerObserver onChanged()")

            // This records the new adapter count, re-sorts mItems by page position and requests a
            // layout.
            dataSetChanged()
        }

        override fun onInvalidated() {
            if (DEBUG) Log.i(TAG, "PagerObserver onInvalidated()")

            dataSetChanged()
        }
    }

    interface PagingListener {

    }

    /**
     * The parcel holds the superclass state, then position, topViewOffset and adapter state, and
     * the reading constructor must keep that order; a null loader falls back to this class's
     * loader.
     */
    class SavedState : AbsSavedState {
        var position = 0
        var topViewOffset = 0
        var adapterState: Parcelable? = null
        var loader: ClassLoader? = null

        constructor(
            `in`: Parcel,
            loader: ClassLoader?
        ) : super(`in`, loader) {
            var loader = loader
            if (loader == null) {
                loader = SavedState::class.java.classLoader
            }
            position = `in`.readInt()
            topViewOffset = `in`.readInt()
            adapterState = `in`.readParcelable(loader)
            this.loader = loader
        }

        constructor(
            superState: Parcelable
        ) : super(superState) {
        }

        override fun toString(): String {
            return ("FragmentPager.SavedState{"
                    + Integer.toHexString(System.identityHashCode(this))
                    + " position=" + position + "}")
        }

        override fun writeToParcel(
            out: Parcel,
            flags: Int
        ) {
            super.writeToParcel(out, flags)
            out.writeInt(position)
            out.writeInt(topViewOffset)
            out.writeParcelable(adapterState, flags)
        }


        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.ClassLoaderCreator<SavedState> {
                override fun createFromParcel(
                    `in`: Parcel,
                    loader: ClassLoader
                ): SavedState {
                    return SavedState(
                        `in`,
                        loader
                    )
                }

                override fun createFromParcel(`in`: Parcel): SavedState {
                    return SavedState(
                        `in`,
                        null
                    )
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * After items in an observed list change or are inserted, the top page's list is scrolled to
     * its last item and the bottom page's list to its first, so both show the end next to the
     * center. Moves and removals are only logged.
     */
    private inner class NestedAdapterDataObserver : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            if (DEBUG) Log.i(TAG, "NestedAdapterDataObserver onChanged()")

            val topView = getTopNestedScrollView()
            if (topView is RecyclerView) {
                val adapter = topView.adapter
                val itemCount = adapter?.itemCount ?: 0
                val layoutManager = topView.layoutManager
                layoutManager?.scrollToPosition(itemCount - 1)
            }

            val bottomView = getBottomNestedScrollView()
            if (bottomView is RecyclerView) {
                val layoutManager = bottomView.layoutManager
                layoutManager?.scrollToPosition(0)
            }
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            if (DEBUG) Log.i(TAG, "NestedAdapterDataObserver onItemRangeChanged()")
            onChanged()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            if (DEBUG) Log.i(TAG, "NestedAdapterDataObserver onItemRangeChanged()")
            onChanged()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            if (DEBUG) Log.i(TAG, "NestedAdapterDataObserver onItemRangeInserted()")
            onChanged()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            if (DEBUG) Log.i(TAG, "NestedAdapterDataObserver onItemRangeMoved()")
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            if (DEBUG) Log.i(TAG, "NestedAdapterDataObserver onItemRangeRemoved()")
        }

        override fun onStateRestorationPolicyChanged() {
            if (DEBUG) Log.i(TAG, "NestedAdapterDataObserver onStateRestorationPolicyChanged()")
        }
    }
}
