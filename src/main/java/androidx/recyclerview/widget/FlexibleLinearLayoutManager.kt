/*
 * Makes one flexible item's laid-out height follow its position. As its top moves between two
 * anchors set at fixed fractions of the layout height, the space it takes goes from its measured
 * height at the upper anchor to its minimum height at the lower one. Later items are shifted so
 * they stay attached to it. Measuring records the two heights, postLayoutChunk sets the anchors
 * and the consumed space during layout, and offsetChildrenVertical recomputes the offset on each
 * scroll and moves the children itself. The shared flexOffset runs from 0 at the top anchor to 1
 * at the bottom anchor, is pushed to an implementing item view and then to the holder, and is kept
 * across instance-state save and restore.
 */
package androidx.recyclerview.widget

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.view.View

/**
 * Lays out a [FlexibleViewHolder] item that grows from its minimum height to its measured height
 * while its top moves from [bottomAnchor] up to [topAnchor], keeping the following items attached to it.
 *
 * The current state is reported to the item as an offset from 0 to 1 through [FlexibleViewHolder.onFlex]
 * and, when the item view implements it, [OnFlexibleListener.onFlex].
 */
open class FlexibleLinearLayoutManager(context: Context) :
    BaseLinearLayoutManager(context) {
    private val TAG = "Flexible"

    /**
     * Base holder that marks an item as the flexible one; its onFlex receives every recomputed
     * offset, and the default body does nothing.
     */
    open class FlexibleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        open fun onFlex(flexOffset: Float) {
        }
    }

    /**
     * Optional interface for the item view itself; when the view implements it, it gets the same
     * offset just before the holder does.
     */
    interface OnFlexibleListener {
        fun onFlex(flexOffset: Float)
    }

    private var DEBUG: Boolean = false
    /**
     * Starts at 1, the collapsed end, so a fresh layout gives the flexible item its minimum height
     * until scrolling or a restored state changes it.
     */
    private var flexOffset: Float = 1.toFloat()
    /**
     * Fractions of the layout height that give topAnchor and bottomAnchor, e.g. a height of 1000
     * gives 550 and 820.
     */
    private var topAnchorPer: Float = 0.55.toFloat()
    private var bottomAnchorPer: Float = 0.82.toFloat()

    /**
     * Measured height minus minimum height of the flexible item, updated only when both are
     * positive; it stays 0 until the flexible item is first measured.
     */
    private var distance: Int = 0
    private var expandHeight: Int = 0
    private var collapseHeight: Int = 0
    /**
     * Pixel tops between which the flexible item's top maps linearly to an offset; a bottomAnchor
     * of 0 means the anchors are not computed yet.
     */
    private var topAnchor: Int = 0
    private var bottomAnchor: Int = 0

    /**
     * Allows the one-time anchor shift in postLayoutChunk; cleared after that check or by a state
     * restore, so restored layouts keep the percentage anchors.
     */
    private var isFirstLayout: Boolean = true

    private fun View.isFlexibleView(): Boolean {
        return RecyclerView.getChildViewHolderInt(this) is FlexibleViewHolder
    }

    /**
     * For the flexible item the inherited bottom decoration is replaced by the negative of
     * distance, which is 0 before its first measurement.
     */
    override fun getBottomDecorationHeight(child: View): Int {
        return if (child.isFlexibleView()) {
            if (DEBUG) Log.e(TAG, "getBottomDecorationHeight - child : $child, height : $height")
            -distance
        } else {
            super.getBottomDecorationHeight(child)
        }
    }

    /**
     * Measuring has a side effect: it records the flexible item's measured and minimum heights,
     * which postLayoutChunk and offsetChildrenVertical read, then returns the inherited value
     * unchanged.
     */
    override fun getDecoratedMeasuredHeight(child: View): Int {
        if (child.isFlexibleView()) {
            expandHeight = child.measuredHeight
            collapseHeight = child.minimumHeight
            if (expandHeight > 0 && collapseHeight > 0) {
                distance = expandHeight - collapseHeight
            }

            if (DEBUG) Log.w(TAG, "getDecoratedMeasuredHeight - flexOffset : $flexOffset")
        }

        return super.getDecoratedMeasuredHeight(child)
    }

    /**
     * Replaces the default shift of all children by dy. Children are visited in index order: the
     * flexible item moves by dy and sets the offset, each later child with a greater adapter
     * position moves by one shared amount, and the rest move by dy.
     */
    override fun offsetChildrenVertical(dy: Int) {
        if (DEBUG) Log.w(TAG, "offsetChildrenVertical - dy : $dy")

        val childCount = childCount
        // targetPos stays -1 until the flexible child is seen, so children before it, or all
        // children when there is none, take the plain dy branch.
        var targetPos = -1
        var targetTop = -1
        var slow = 0
        var state = 0
        var currentHeight = 0
        var postHeight = 0

        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val viewHolder = RecyclerView.getChildViewHolderInt(child)
            if (viewHolder is FlexibleViewHolder) {
                targetPos = viewHolder.bindingAdapterPosition
                if (DEBUG) Log.w(TAG, "offsetChildrenVertical 1 - collapseHeight : $collapseHeight, expandHeight : $expandHeight, targetPos : $targetPos, bottomAnchor : $bottomAnchor, topAnchor : $topAnchor")

                // The flexible item is moved first because the offset is derived from its new top.
                child.offsetTopAndBottom(dy)
                targetTop = child.top
                // With anchors 550 and 820, a top of 685 gives (685 - 550) / 270 = 0.5; a top
                // above 550 gives 0 and one below 820 gives 1.
                flexOffset = if (targetTop in topAnchor..bottomAnchor) {
                    (targetTop - topAnchor).toFloat() / (bottomAnchor - topAnchor).toFloat()
                } else if (targetTop < topAnchor) {
                    0.toFloat()
                } else {
                    1.toFloat()
                }
                val itemView = viewHolder.itemView
                if (itemView is OnFlexibleListener) {
                    itemView.onFlex(flexOffset)
                }
                viewHolder.onFlex(flexOffset)
            } else if (targetPos >= 0 && targetPos < viewHolder.bindingAdapterPosition) {
                // Items after the flexible one move by one shared amount so they stay attached to its current height.
                if (state == 0) {
                    val childTop = child.top
                    currentHeight = childTop - targetTop
                    // Height the flexible item should occupy at this offset: with minimum 200,
                    // measured 600 and offset 0.5 this is 200 + 400 * 0.5 = 400.
                    postHeight = if (targetTop in topAnchor..bottomAnchor) {
                        (collapseHeight + distance * (1.toFloat() - flexOffset)).toInt()
                    } else if (targetTop < topAnchor) {
                        expandHeight
                    } else {
                        collapseHeight
                    }
                    // Amount that puts the first later child right below that height, e.g. top
                    // 685, height 400 and child top 1100 give 685 + 400 - 1100 = -15.
                    slow = targetTop + postHeight - childTop
                    if (DEBUG) Log.w(TAG, "offsetChildrenVertical 2 - slow : $slow, currentHeight : $currentHeight, flexOffset : $flexOffset, postHeight : $postHeight")
                    state = 1
                }
                child.offsetTopAndBottom(slow)
            } else {
                child.offsetTopAndBottom(dy)
            }
        }
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)
        if (DEBUG) Log.w(TAG, "onLayoutChildren - state : $state")
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Expects the SavedState from onSaveInstanceState; its wrapped superState goes to the base
        // class and the offset is kept here for the next layout.
        val savedState = state as SavedState

        flexOffset = savedState.flexOffset
        super.onRestoreInstanceState(savedState.superState)
        // Suppresses the first-layout anchor shift, which only applies to a fresh layout starting
        // at the collapsed offset.
        isFirstLayout = false

        if (DEBUG) Log.e(TAG, "onRestoreInstanceState flexOffset : ${savedState.flexOffset}")
    }

    override fun onSaveInstanceState(): Parcelable? {
        if (DEBUG) Log.e(TAG, "onSaveInstanceState flexOffset : $flexOffset")

        // Only the inherited state and the offset are saved; anchors and heights are derived again
        // on the next layout.
        val savedState = SavedState()
        savedState.superState = super.onSaveInstanceState()
        savedState.flexOffset = flexOffset
        return savedState
    }

    override fun postLayoutChunk(child: View, result: LayoutChunkResult) {
        super.postLayoutChunk(child, result)

        if (DEBUG) Log.w(TAG, "postLayoutChunk - flexOffset : $flexOffset, child top : ${child.top}")

        // The anchors are derived from the layout height once.
        if (bottomAnchor == 0) {
            // If height is still 0 here, the anchors stay 0 and this check repeats on the next
            // chunk.
            val height = height
            topAnchor = (height * topAnchorPer).toInt()
            bottomAnchor = (height * bottomAnchorPer).toInt()
        }
        val viewHolder = RecyclerView.getChildViewHolderInt(child)
        if (viewHolder is FlexibleViewHolder) {
            // On the first layout at the collapsed offset, if the item sits above bottomAnchor,
            // both anchors move up by the same amount so its current top counts as the collapsed
            // end: anchors 550 and 820 with a top of 300 become 30 and 300.
            if (flexOffset == 1.toFloat() && isFirstLayout) {
                isFirstLayout = false

                if (bottomAnchor > child.top) {
                    val span = bottomAnchor - topAnchor
                    bottomAnchor = child.top
                    topAnchor = bottomAnchor - span
                }
            }
            // The layout advances by the interpolated height rather than the measured one, so
            // following items start directly below it: the minimum height at offset 1, the
            // measured height at 0.
            result.mConsumed = (collapseHeight + distance * (1.toFloat() - flexOffset)).toInt()
            val itemView = viewHolder.itemView
            if (itemView is OnFlexibleListener) {
                itemView.onFlex(flexOffset)
            }
            viewHolder.onFlex(flexOffset)
        }
    }

    /**
     * Holds the inherited layout state plus the offset; both are written and read in the same
     * order, superState first.
     */
    class SavedState : Parcelable {
        var flexOffset: Float = 1.toFloat()
        var superState: Parcelable? = null

        constructor() {}

        private constructor(`in`: Parcel) {
            // Uses the library's class loader so the nested layout-manager state can be
            // unparcelled.
            superState = `in`.readParcelable(LinearLayoutManager::class.java.classLoader)
            flexOffset = `in`.readFloat()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(superState, 0)
            dest.writeFloat(flexOffset)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(`in`: Parcel): SavedState {
                    return SavedState(`in`)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

}
