/*
 * Shows one page at a time from a PagerAdapter, filling the padded area of the layout. Position
 * changes come in through setCurrentItem, adapter data changes and setAdapter, and all of them end
 * in populate. Before the first layout, populate is deferred to onMeasure through
 * pendingCenterIndex; after it, populate runs at once. During onMeasure, mInLayout is set so that
 * views the adapter adds or removes use the in-layout variants, and onLayout measures any child
 * added that way. Saved state holds the position and the adapter state, and it is kept until
 * setAdapter when no adapter is set yet.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.content.Context
import android.database.DataSetObserver
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.customview.view.AbsSavedState
import androidx.viewpager.widget.PagerAdapter
import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads

class MainNavigationLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    private val TAG = MainNavigationLayout::class.java.simpleName
    /**
     * Gates every Log call in this class.
     */
    private var DEBUG = false

    private var mAdapter: PagerAdapter? = null
    private var onPageChangeListeners: ArrayList<OnPageChangeListener>? = null
    private val mObserver = PagerObserver()

    /**
     * True only while onMeasure runs populate; addView and removeView read it to pick
     * addViewInLayout and removeViewInLayout instead of the calls that request another layout.
     */
    private var mInLayout: Boolean = false
    /**
     * A value of -1 means no restored position is waiting; onRestoreInstanceState sets it when
     * there is no adapter, and setAdapter applies it and resets it.
     */
    private var mRestoredCurItem = -1
    private var mRestoredAdapterState: Parcelable? = null
    private var mRestoredClassLoader: ClassLoader? = null
    private var mExpectedAdapterCount: Int = 0

    /**
     * Holds the raw requested position, which may lie outside 0..count-1 because populate stores
     * the unconverted value; listeners receive this raw value.
     */
    var currentPosition: Int = 0
        private set
    /**
     * The position the next onMeasure passes to populate; populate sets it back to currentPosition
     * once it finishes.
     */
    private var pendingCenterIndex: Int = 0

    /**
     * True until the first onLayout completes, and set true again by setAdapter; while true,
     * setCurrentItemInternal only requests a layout.
     */
    private var isFirstLayout: Boolean = true

    /**
     * 하나밖에 없는 ItemInfo
     */
    private var itemInfo: ItemInfo? = null

    /**
     * Always match parent, since generateLayoutParams drops whatever params it is given.
     */
    class LayoutParams : ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {
        /**
         * Set by addView when the child arrives during populate, so onLayout measures the child
         * before placing it.
         */
        var needsMeasure: Boolean = false
        //viewpager layoutparams에서 갖고 있는 변수인데 실제로 어떻게 사용되는지는 아직 파악 못함
        var pagePosition: Int = 0
    }

    /**
     * Only position and adapterState are written to the parcel; loader is filled in when reading.
     */
    class SavedState : AbsSavedState {
        var position: Int = 0
        var adapterState: Parcelable? = null
        var loader: ClassLoader? = null

        constructor(superState: Parcelable) : super(superState)

        /**
         * Falls back to this class's loader when the creator passes none.
         */
        constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
            val classLoder = loader ?: this.javaClass.classLoader
            position = source.readInt()
            adapterState = source.readParcelable(classLoder)
            this.loader = classLoder
        }

        override fun toString(): String {
            return "MainNavigationLayout SavedState{" + Integer.toHexString(System.identityHashCode(this)) + " position=" + position + "}"
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(position)
            out.writeParcelable(adapterState, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<SavedState> = object : Parcelable.ClassLoaderCreator<SavedState> {
                override fun createFromParcel(source: Parcel, loader: ClassLoader?): SavedState {
                    return SavedState(source, loader)
                }

                override fun createFromParcel(source: Parcel): SavedState {
                    return SavedState(source, null)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }


    /**
     * Places only child 0. The right edge works out to measuredWidth - paddingRight, so a 400 wide
     * view with padding 10 and 20 puts the child at x 10..380.
     */
    private fun layoutChild() {
        if (DEBUG) Log.i(TAG, "layoutChild: $childCount, $itemInfo")

        if (childCount < 1) {
            return
        }

        val centerViewHeight = measuredHeight
        val centerViewWidth = measuredWidth

        val view = getChildAt(0)

        //차일드는 패딩을 뺀 영역을 꽉 채움
        view.layout(paddingLeft, paddingTop, paddingLeft + centerViewWidth - paddingLeft - paddingRight, paddingTop + centerViewHeight - paddingTop - paddingBottom)
    }

    /**
     * Children that addView flagged during populate have not been measured yet, so they are
     * measured here to the padded size before layoutChild positions them.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (DEBUG)
            Log.i(TAG, "onLayout: centerViewIndex : $currentPosition, pendingCenterIndex : $pendingCenterIndex")

        val childCount = childCount
        if (childCount == 0)
            return

        for (i in 0 until childCount) {
            val child = getChildAt(i)

            val lp: LayoutParams = child.layoutParams as LayoutParams
            if (lp.needsMeasure) {
                lp.needsMeasure = false
                val widthSpec = MeasureSpec.makeMeasureSpec(measuredWidth - paddingLeft - paddingRight, MeasureSpec.EXACTLY)
                val heightSpec = MeasureSpec.makeMeasureSpec(measuredHeight - paddingTop - paddingBottom, MeasureSpec.EXACTLY)
                child.measure(widthSpec, heightSpec)
            }
        }

        layoutChild()

        // From here on, setCurrentItemInternal populates immediately instead of waiting for a
        // layout pass.
        isFirstLayout = false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (DEBUG) Log.i(TAG, "onMeasure: currentPosition : $currentPosition, pendingCenterIndex : $pendingCenterIndex")

        // Sets measuredWidth and measuredHeight, which the child measure specs below are derived
        // from.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        mInLayout = true
        // Builds the page for the pending position; adapter calls to addView inside it go through
        // the in-layout path.
        populate(pendingCenterIndex)
        mInLayout = false

        // Make sure all children have been properly measured.
        val size = childCount
        // Each child gets an exact spec of the measured size minus padding, on both axes.
        for (i in 0 until size) {
            val child = getChildAt(i)
            child.measure(MeasureSpec.makeMeasureSpec(measuredWidth - paddingLeft - paddingRight, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(measuredHeight - paddingTop - paddingBottom, MeasureSpec.EXACTLY))
        }
    }

    /**
     * With no adapter or an empty one, only pendingCenterIndex is stored. The always flag forces
     * the update even when the position is unchanged, which restore needs.
     */
    private fun setCurrentItemInternal(item: Int, always: Boolean = false) {
        if (DEBUG)
            Log.e(TAG, "setCurrentItemInternal : $item, $always")

        val adapter = mAdapter
        if (adapter == null || adapter.count <= 0) {
            pendingCenterIndex = item
            return
        }

        if (always || currentPosition != item) {
            pendingCenterIndex = item

            // Before the first layout, the position and listeners are updated now, and the page
            // itself is built later by onMeasure through pendingCenterIndex.
            if (isFirstLayout) {
                if (currentPosition != item) {
                    currentPosition = item
                    dispatchOnPageSelected(item)
                }

                requestLayout()
            } else {
                // populate updates currentPosition and dispatches onPageSelected itself.
                populate(item)
            }
        }
    }

    fun setCurrentItem(position: Int) {
        setCurrentItemInternal(position)
    }

    /**
     * Only this class's LayoutParams pass, so addView converts any other kind.
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean {
        return p is LayoutParams && super.checkLayoutParams(p)
    }

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams {
        return LayoutParams()
    }

    override fun generateLayoutParams(p: ViewGroup.LayoutParams): ViewGroup.LayoutParams {
        return generateDefaultLayoutParams()
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (DEBUG) Log.i(TAG, "addView index : $index, view : $child")

        var lp = params
        // Any params of another kind are replaced by full-size defaults.
        if (!checkLayoutParams(lp)) {
            lp = generateLayoutParams(lp)
        }

        val layoutParams = lp as LayoutParams
        // During populate the child is added without a new layout request and is flagged for
        // measuring in onLayout.
        if (mInLayout) {
            layoutParams.needsMeasure = true
            addViewInLayout(child, index, lp)
        } else {
            super.addView(child, index, lp)
        }
    }

    override fun removeView(view: View?) {
        if (DEBUG) Log.i(TAG, "removeView view : $view, has parent : ${view?.parent}")

        // Returns when the view is null or has no parent, so removing a detached view does
        // nothing.
        if ((view?.parent ?: null) == null)
            return

        if (mInLayout) {
            removeViewInLayout(view)
        } else {
            super.removeView(view)
        }
    }

    fun getAdapter(): PagerAdapter? = mAdapter

    /**
     * An old adapter is torn down first: its observer is unregistered, its current item is
     * destroyed between startUpdate and finishUpdate, all views are removed and the position
     * returns to 0. Then the new adapter is registered and shown.
     */
    fun setAdapter(adapter: PagerAdapter?) {
        if (DEBUG) Log.i(TAG, "setAdapter")

        if (mAdapter != null) {
            if (DEBUG) Log.i(TAG, "setAdapter unregisterDataSetObserver")

            mAdapter?.unregisterDataSetObserver(mObserver)
            mAdapter?.startUpdate(this)

            val itemInfo = itemInfo
            val item = itemInfo?.item
            if (itemInfo != null && item != null) {
                mAdapter?.destroyItem(this, itemInfo.pagePosition, item)
            }

            mAdapter?.finishUpdate(this)

            this.itemInfo = null

            removeAllViews()

            currentPosition = 0
        }
        mAdapter = adapter
        mExpectedAdapterCount = 0

        if (mAdapter != null) {
            if (DEBUG) Log.i(TAG, "setAdapter registerDataSetObserver")

            mAdapter?.registerDataSetObserver(mObserver)

            // Captured before isFirstLayout is forced to true, so the choice below still knows
            // whether a layout has already happened.
            val wasFirstLayout = isFirstLayout
            isFirstLayout = true

            mExpectedAdapterCount = mAdapter?.count ?: 0
            // Restored state is applied first; because isFirstLayout is now true,
            // setCurrentItemInternal only records the position and requests a layout.
            if (mRestoredCurItem >= 0) {
                if (DEBUG) Log.i(TAG, "setAdapter restore")
                mAdapter?.restoreState(mRestoredAdapterState, mRestoredClassLoader)
                setCurrentItemInternal(mRestoredCurItem, true)
                mRestoredCurItem = -1
                mRestoredAdapterState = null
                mRestoredClassLoader = null
            } else if (wasFirstLayout) {
                if (DEBUG) Log.i(TAG, "setAdapter requestLayout")
                requestLayout()
            } else {
                if (DEBUG) Log.i(TAG, "setAdapter populate")
                // The view has already been laid out, so the page is built right away at
                // currentPosition.
                populate(currentPosition)
            }
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        if (DEBUG) Log.d(TAG, "onSaveInstanceState")

        // If the superclass saves nothing, nothing is saved here either.
        val superState = super.onSaveInstanceState() ?: return null
        val state = SavedState(superState)
        state.position = currentPosition
        state.adapterState = mAdapter?.saveState()
        return state
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (DEBUG) Log.d(TAG, "onRestoreInstanceState, state : $state")

        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(state.superState)

        if (DEBUG) Log.d(TAG, "onRestoreInstanceState, mAdapter : $mAdapter")

        // With an adapter, the state is applied now; without one, it is held until setAdapter.
        if (mAdapter != null) {
            mAdapter?.restoreState(state.adapterState, state.loader)
            setCurrentItemInternal(state.position, true)
        } else {
            mRestoredCurItem = state.position
            mRestoredAdapterState = state.adapterState
            mRestoredClassLoader = state.loader
        }

        // Setting this even without an adapter means the later setCurrentItemInternal call from
        // setAdapter finds the position unchanged and dispatches no onPageSelected for it.
        currentPosition = state.position
    }

    fun getCurrentObject(): Any? = itemInfo?.item

    /**
     * The flow is to convert the raw position to an adapter index, destroy the old item if it
     * differs, instantiate the new one and mark it primary, then record the raw position and
     * notify listeners.
     */
    private fun populate(newCenter: Int) {
        if (DEBUG) Log.i(TAG, "populate newCenter : $newCenter, currentPosition : $currentPosition, adapter.count : ${mAdapter?.count}")

        val oldCurInfo: ItemInfo?
        var ii: ItemInfo? = null
        val adapter = mAdapter ?: return

        newCenter.let {
            val newAdapterPosition = convertToAdapterPosition(it)

            //현재 인스턴스화한 아이템이 새 포지션이랑 같다면 인스턴스화할 필요가 없음..!
            val currentItem = this.itemInfo
            if (currentItem != null) {
                // This return also skips the currentPosition update. With count 3 and page 0
                // shown, a newCenter of 3 converts to 0 and returns here, so currentPosition keeps
                // its old value.
                if (currentItem.pagePosition == newAdapterPosition && adapter.count > 0) {
                    return
                }
            }

            //아직 윈도우 안붙었으면 인스턴스화 필요가 없음..
            if (windowToken == null) {
                // pendingCenterIndex is left unchanged, so a later onMeasure retries once a window
                // token exists.
                return
            }
            adapter.startUpdate(this)
            oldCurInfo = this.itemInfo
            if (oldCurInfo != null) {
                // The old item is also destroyed when the adapter has become empty, even if the
                // index matches.
                if (oldCurInfo.pagePosition != newAdapterPosition || adapter.count <= 0) {
                    val view = oldCurInfo.item
                    if (view != null) {
                        adapter.destroyItem(this, oldCurInfo.pagePosition, view)
                        if (DEBUG)
                            Log.i(TAG, "populate() - destroyItem() with pos: ${oldCurInfo.pagePosition} " + "view: ${oldCurInfo.item}")
                    }
                    this.itemInfo = null
                }
            }

            //새로운 아이템 만들기
            if (this.itemInfo == null) {
                // With an empty adapter, itemInfo stays null and no page is shown.
                if (adapter.count > 0) {
                    ii = addNewItem(newAdapterPosition)
                }
            }
            if (ii != null) {
                // Only a newly created item is marked primary.
                adapter.setPrimaryItem(this, ii.pagePosition, ii.item!!)
            }
            adapter.finishUpdate(this)

            //새 포지션으로 position update
            if (currentPosition != it) {
                currentPosition = it
                dispatchOnPageSelected(it)
            }

            pendingCenterIndex = currentPosition
        }
    }

    /**
     * Wraps any int into 0..count-1 and returns 0 when the adapter is empty or missing. With count
     * 5: -7 gives 5 - 2 = 3, -10 gives 0, and 12 gives 2.
     */
    private fun convertToAdapterPosition(pagerPosition: Int): Int {
        val adapter = mAdapter ?: return 0
        val pageCount = adapter.count
        var adapterPosition = pagerPosition
        if (pageCount <= 0) {
            adapterPosition = 0
        } else if (adapterPosition < 0) {
            //음수면 절대값 % count
            //나머지가 0이면 0
            if (-adapterPosition % pageCount == 0) {
                adapterPosition = 0
            } else {
                adapterPosition = pageCount - (-adapterPosition % pageCount)
            }
        } else if (adapterPosition >= pageCount) {
            adapterPosition %= pageCount
        }
        return adapterPosition
    }

    /**
     * Stores the new info in itemInfo before returning it, so populate's setPrimaryItem and
     * getCurrentObject see it.
     */
    private fun addNewItem(position: Int): ItemInfo {
        val ii = ItemInfo()
        ii.pagePosition = position
        ii.item = mAdapter?.instantiateItem(this, position)
        itemInfo = ii

        if (DEBUG)
            Log.i(TAG, "populate() - instantiateItem() with pagePosition: $position, view: ${ii.item}")

        return ii
    }

    private class ItemInfo {
        var item: Any? = null
        var pagePosition: Int = 0

        override fun toString(): String {
            return "ItemInfo(item=$item, pagePosition=$pagePosition)"
        }
    }

    /**
     * Receives the raw pager position, which is not converted to an adapter index.
     */
    interface OnPageChangeListener {
        fun onPageSelected(position: Int)
    }

    fun addOnPageChangeListener(listener: OnPageChangeListener) {
        if (onPageChangeListeners == null)
            onPageChangeListeners = ArrayList<OnPageChangeListener>()
        onPageChangeListeners?.add(listener)
    }

    fun removeOnPageChangeListener(listener: OnPageChangeListener) {
        onPageChangeListeners?.remove(listener)
    }

    fun clearOnPageChangeListener() {
        onPageChangeListeners?.clear()
    }

    private fun dispatchOnPageSelected(position: Int) {
        // Listeners are called in the order they were added; nothing happens if none were ever
        // added.
        onPageChangeListeners?.forEach {
            it.onPageSelected(position)
        }
    }

    /**
     * When pendingCenterIndex equals currentPosition, setCurrentItem does nothing, and the layout
     * request lets onMeasure rerun populate, which removes the page if the adapter became empty.
     */
    private fun dataSetChanged() {
        setCurrentItem(pendingCenterIndex)
        requestLayout()
    }

    /**
     * onChanged and onInvalidated both lead to the same refresh.
     */
    private inner class PagerObserver : DataSetObserver() {

        override fun onChanged() {
            if (DEBUG)
                Log.i(TAG, "PagerObserver onChanged()")
            dataSetChanged()
        }

        override fun onInvalidated() {
            if (DEBUG)
                Log.i(TAG, "PagerObserver onInvalidated()")
            dataSetChanged()
        }

    }
}
