/*
 * A RecyclerView for grid lists that tells child views and view holders how far each visible row's
 * top is from a fixed anchor 136dp below the list's top, on every scroll. MyPageGridLayoutManager
 * feeds a zero scroll after each layout pass, so these offsets are also sent when the content
 * changes without scrolling. That only works once setRecyclerViewRef has been called.
 */
package com.obnevik.kakaowebtoon.app.mypage

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ParallaxScrollListener
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ScrollHelperRecyclerView
import java.lang.ref.WeakReference

class MyPageGridLayoutRecyclerView : RecyclerView {

    /**
     * The anchor is converted to pixels once per view. At density 2.0 it is 272px, so a row whose
     * top is at 300px gets a distance of 28.
     */
    private val topAnchor =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 136.0f, resources.displayMetrics)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    override fun onScrollStateChanged(state: Int) {
        // Only the start of a drag is forwarded, and only to visible holders that implement
        // ScrollStateListener; the idle and settling states are ignored.
        if (state == SCROLL_STATE_DRAGGING) {
            for (i in 0 until childCount) {
                getChildViewHolder(getChildAt(i)).apply {
                    if (this is ScrollHelperRecyclerView.ScrollStateListener) {
                        this.onStateScrolled()
                    }
                }
            }
        }

    }

    override fun onScrolled(dx: Int, dy: Int) {
        // Any layout manager other than a GridLayoutManager makes every scroll callback throw.
        val layoutManager = layoutManager as? GridLayoutManager?:throw RuntimeException("MyPageGridLayoutRecyclerView need GridLayoutManager")

        for(i in 0 until childCount){
            val child = getChildAt(i)
            val pos = layoutManager.getPosition(child)
            val holder = getChildViewHolder(child)

            // A negative position means the child has no layout position, so it gets no callback.
            if(pos >= 0) {
                if(child is ParallaxScrollListener) {
                    child.onParallaxScrollBy(dy, child.top.toFloat() - topAnchor)
                }
                if (holder is HolderScrollListener) {
                    holder.onScrolled(pos, dy, child.top.toFloat() - topAnchor)
                }
            }
        }

        // At either end of the list the non-touch nested scroll is stopped, which ends a fling's
        // nested scrolling there.
        if (!canScrollVertically(1) || !canScrollVertically(-1)) {
            stopNestedScroll(ViewCompat.TYPE_NON_TOUCH)
        }

    }

    /**
     * A view holder that follows the list's scroll: distance is its row's offset from the top anchor.
     */
    interface HolderScrollListener {
        fun onScrolled(position: Int, dy: Int, distance: Float)
    }

    class MyPageGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {
        private var recyclerView: WeakReference<RecyclerView>? = null

        override fun onLayoutCompleted(state: State?) {
            super.onLayoutCompleted(state)

            // A zero dx and dy still recompute each row's distance from the anchor, so the
            // listeners see the new layout.
            recyclerView?.get()?.onScrolled(0, 0)
        }

        fun setRecyclerViewRef(recyclerView: RecyclerView) {
            this.recyclerView = WeakReference(recyclerView)
        }
    }

}
