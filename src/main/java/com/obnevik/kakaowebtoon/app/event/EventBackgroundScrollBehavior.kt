/*
 * Moves a background layout along with a RecyclerView in the same CoordinatorLayout. As the list
 * scrolls, the background shifts up by the distance scrolled, up to a limit, and is told its
 * offset and a 0 to 1 progress fraction. onLayoutChild records the child and computes mMaxScrollY,
 * and onStartNestedScroll attaches a scroll listener once to the first RecyclerView found under
 * the target. That listener updates mOffsetTop and moves the child. mOffsetTop survives recreation
 * through SavedState and is re-applied on each layout, while insets are pushed into
 * StatusBarManager.
 */
package com.obnevik.kakaowebtoon.app.event

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.customview.view.AbsSavedState
import androidx.recyclerview.widget.RecyclerView
import com.obnevik.kakaowebtoon.app.StatusBarManager
import com.obnevik.kakaowebtoon.util.findFirstRecyclerViewOrNull

/**
 * @see EventBackgroundLayout
 */
class EventBackgroundScrollBehavior @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : CoordinatorLayout.Behavior<EventBackgroundLayout>(context, attrs) {
    companion object

    private var mEventBackgroundLayout: EventBackgroundLayout? = null
    private var mRecyclerView: RecyclerView? = null

    /**
     * Scroll position of the list, built up from onScrolled deltas. It can exceed mMaxScrollY,
     * which is how far the background itself moves.
     */
    private var mOffsetTop = 0
    /**
     * Child height minus the status bar height, recomputed at each layout: the furthest the
     * background is offset upward.
     */
    private var mMaxScrollY = 0

    override fun onApplyWindowInsets(coordinatorLayout: CoordinatorLayout, child: EventBackgroundLayout, insets: WindowInsetsCompat): WindowInsetsCompat {
        if (!coordinatorLayout.isInEditMode) {
            // Skipped in the layout editor. Elsewhere the insets feed the status bar height and
            // side insets that onMeasureChild and onLayoutChild read.
            StatusBarManager.getInstance().setInsets(insets)
        }
        return super.onApplyWindowInsets(coordinatorLayout, child, insets)
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: EventBackgroundLayout, layoutDirection: Int): Boolean {
        // The parent lays the child out normally, then the child is translated up by the status
        // bar height. The saved offset, capped at mMaxScrollY, is then re-applied, because a fresh
        // layout drops the earlier offset. Example: height 800 and status bar 60 give a max of
        // 740, so a saved offset of 900 moves the child up 740.
        parent.onLayoutChild(child, layoutDirection)
        child.translationY = -(StatusBarManager.getInstance().statusBarHeight.toFloat())
        mMaxScrollY = child.measuredHeight - StatusBarManager.getInstance().statusBarHeight
        // 레이아웃 갱신 시 상태 유지를 위한 코드..
        ViewCompat.offsetTopAndBottom(child, -(if (mMaxScrollY < mOffsetTop) mMaxScrollY else mOffsetTop))
        mEventBackgroundLayout = child
        return true
    }

    override fun onMeasureChild(parent: CoordinatorLayout, child: EventBackgroundLayout, parentWidthMeasureSpec: Int, widthUsed: Int, parentHeightMeasureSpec: Int, heightUsed: Int): Boolean {
        val actionBarSize = StatusBarManager.getInstance()
        val statusBarHeight = actionBarSize.statusBarHeight
        // Top padding equals the status bar height and the sides follow the left and right insets.
        // They are set before measuring, so the measured height includes them.
        child.setPadding(actionBarSize.insetLeft, statusBarHeight, actionBarSize.insetRight, 0)
        return super.onMeasureChild(parent, child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed)
    }

    override fun onRestoreInstanceState(parent: CoordinatorLayout, child: EventBackgroundLayout, state: Parcelable) {
        // The state is cast to this class's SavedState. The base state is restored only when
        // present, and the offset is kept for the next layout pass.
        val ss = state as SavedState
        val superState = ss.superState
        if (superState != null) {
            super.onRestoreInstanceState(parent, child, superState)
        }
        mOffsetTop = ss.offsetTop
    }

    override fun onSaveInstanceState(parent: CoordinatorLayout, child: EventBackgroundLayout): Parcelable? {
        // Returns null when the base behavior has nothing to save, so the offset is saved only
        // together with a base state.
        return SavedState(super.onSaveInstanceState(parent, child) ?: return null).also {
            it.offsetTop = mOffsetTop
        }
    }

    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: EventBackgroundLayout, directTargetChild: View, target: View, nestedScrollAxes: Int): Boolean {
        // Always returns false, so the behavior never takes part in nested scrolling. The first
        // call is used only to find a RecyclerView under target and attach one listener. Later
        // calls return at once because mRecyclerView is set; if none was found, the next nested
        // scroll tries again.
        if (mRecyclerView != null) return false
        mRecyclerView = findFirstRecyclerViewOrNull(target)
        mRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Case where the background can still move (offset below max). Overshooting the
                // max moves the child only the remaining distance: .also returns the old offset
                // before assigning, so offset 700, max 740 and dy 100 give top 800, move 40 and
                // store 800. Going below 0 stores 0 and does not move the child in that step.
                // Otherwise the child moves by dy.
                val top = mOffsetTop + dy

                if (mMaxScrollY > mOffsetTop) {
                    val consumed: Int = when {
                        mMaxScrollY < top -> mMaxScrollY - mOffsetTop.also { mOffsetTop = top }
                        top < 0 -> 0.also { mOffsetTop = 0 }
                        else -> {
                            mOffsetTop = top
                            dy
                        }
                    }
                    ViewCompat.offsetTopAndBottom(child, -consumed)
                    dispatchScrollChanged()
                } else {
                    // Case where the offset is at or past the max and the list scrolls back below
                    // it. The child moves down by the gap: offset 800, max 740 and dy -100 give
                    // top 700, so it moves down 40. Above the max the offset is only tracked.
                    if (mMaxScrollY > top) {
                        val consumed = mMaxScrollY - top
                        ViewCompat.offsetTopAndBottom(child, consumed)
                        mOffsetTop = top
                        dispatchScrollChanged()
                    }
                    // 계산은 해주지만 translation 하지는 않는다.
                    mOffsetTop = top
                }
            }
        })
        return false
    }


    private class SavedState : AbsSavedState {
        var offsetTop = 0

        private constructor(source: Parcel) : super(source) {
            offsetTop = source.readInt()
        }

        constructor(superState: Parcelable) : super(superState)

        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            dest.writeInt(offsetTop)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState {
                    return SavedState(source)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Reports the offset capped at the max together with a fraction. Offset 370 of max 740 gives
     * 0.5, and any offset past the max reports the max with 1.
     */
    private fun dispatchScrollChanged() {
        if (mOffsetTop > mMaxScrollY) {
            mEventBackgroundLayout?.updateScrollY(mMaxScrollY, 1f)
        } else {
            mEventBackgroundLayout?.updateScrollY(mOffsetTop, mOffsetTop.toFloat() / mMaxScrollY)
        }
    }
}
