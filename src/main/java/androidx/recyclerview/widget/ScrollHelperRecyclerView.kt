/*
 * Relays RecyclerView scroll events to the adapter, view holders and item views through the nested
 * listener interfaces, measuring item tops against an anchor made of the header height plus an
 * adjustable extra offset. onScrolled runs on every scroll step and passes per-child offsets,
 * visibility, the stored padding and parallax offsets. onScrollStateChanged tells holders when
 * scrolling starts. When scrolling stops, it reports the bound item and whether the holder sits at
 * the anchor. Both paths throw unless the layout manager is a LinearLayoutManager, and the idle
 * report also needs a CustomListAdapter to fetch items.
 */
package androidx.recyclerview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.obnevik.kakaowebtoon.env.R

open class ScrollHelperRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {
    /**
     * Header height in pixels, kept as a Float because onScrolled subtracts it from a child's top
     * to build the parallax offset.
     */
    private val topAnchor = resources.getDimension(R.dimen.main_header_height)
    /**
     * Whole-pixel copy of topAnchor, truncated toward zero and used by the idle-state tests; for
     * example 157.5f becomes 157.
     */
    private val gridTopAnchor = topAnchor.toInt()

    /**
     * Added to both anchors; it stays 0 until setExtraAnchor is called, and it shifts the idle
     * tests and the parallax offset alike.
     */
    private var extraAnchor = 0

    private var listenerPadding = 0

    /**
     * Implemented by the adapter: on each scroll step every attached child triggers exactly one of
     * these, chosen by whether the child is fully visible.
     */
    interface ScrollHelperListener {
        fun onVisibleScrolled(holder: ViewHolder, position: Int, deltaX: Int, deltaY: Int)
        fun onInVisibleScrolled(holder: ViewHolder, position: Int, deltaX: Int, deltaY: Int)
    }

    /**
     * Implemented by holders: onStateScrolled fires when dragging or settling begins,
     * onVisibleFirstChildAtStateIdle when scrolling stops, with the bound item and an at-anchor
     * flag.
     */
    interface ScrollStateListener {
        fun onStateScrolled()
        fun onVisibleFirstChildAtStateIdle(data: Any, isChildTop: Boolean)
    }

    interface HolderScrollListener {
        fun onScrolled(dy: Int, top: Int, bottom: Int, position: Int, isScrollUp: Boolean)
    }

    interface HolderScrollChangePaddingListener {
        fun onPaddingChanged(padding: Int)
    }

    override fun onScrollStateChanged(state: Int) {
        // The cast runs before the state is examined, so a missing or non-linear layout manager
        // throws on every scroll state change.
        val slm = layoutManager as? LinearLayoutManager ?: throw RuntimeException("ScrollHelperRecyclerView need LinearLayoutManager")

        @Suppress("NON_EXHAUSTIVE_WHEN")
        when (state) {
            SCROLL_STATE_IDLE -> {
                // GridLayoutManager extends LinearLayoutManager, so grids pass the cast above and
                // are handled here by testing every attached child, not just the first.
                val isSpan = slm is GridLayoutManager

                if (isSpan) {
                    for (i in 0 until childCount) {
                        val view = getChildAt(i)
                        var holder: ViewHolder? = getChildViewHolder(view)
                        if (holder !is ScrollStateListener) {
                            holder = null
                        }
                        if (holder !is ScrollStateListener) {
                            continue
                        }
                        (adapter as? CustomListAdapter<*, *>?: return).also {
                            // Reached only with a CustomListAdapter; any other adapter leaves the
                            // whole method through the elvis return, so later children go
                            // unreported too.
                            val newGridAnchor = gridTopAnchor + extraAnchor
                            // A holder without an adapter position is skipped.
                            if (holder.bindingAdapterPosition < 0)
                                return@also
                            // The child counts as at the top when it lies within 2px of the anchor
                            val visible = view.top in newGridAnchor - 2..newGridAnchor + 2
                            // Example: an anchor of 150 gives the range 148..152, so a child whose
                            // top is 151 is reported at the top and one at 153 is not.
                            holder.onVisibleFirstChildAtStateIdle(it.getItem(holder.bindingAdapterPosition), visible)
                        }
                    }
                } else {
                    // ExGridLayoutManager gets its own search overload and a wider top test; every
                    // other linear manager takes the exact-match path below.
                    if (slm !is ExGridLayoutManager) {
                        // NO_POSITION starts the search at the first visible child; the result is
                        // the first holder implementing ScrollStateListener, or null.
                        val firstVisibleChild = findHolderImplementScrollStateListener(slm, RecyclerView.NO_POSITION)
                        if (firstVisibleChild !is ScrollStateListener) {
                            return
                        }
                        if (firstVisibleChild.bindingAdapterPosition < 0) {
                            return
                        }

                        (adapter as? CustomListAdapter<*, *>?: return).also {
                            val newGridAnchor = gridTopAnchor + extraAnchor
                            // This path reports at-top only on an exact match: with an anchor of
                            // 150, a top of 150 counts but 149 or 151 does not.
                            firstVisibleChild.onVisibleFirstChildAtStateIdle(it.getItem(firstVisibleChild.bindingAdapterPosition), firstVisibleChild.itemView.top == newGridAnchor)
                        }
                    } else {
                        val holder = findHolderImplementScrollStateListener(slm, RecyclerView.NO_POSITION)
                        if (holder !is ScrollStateListener) {
                            return
                        }
                        if (holder.bindingAdapterPosition < 0) {
                            return
                        }

                        (adapter as? CustomListAdapter<*, *>?: return).also {
                            val newGridAnchor = gridTopAnchor + extraAnchor
                            // Loose band from a third of the anchor to twice it: an anchor of 150
                            // accepts any top from 50 through 300.
                            holder.onVisibleFirstChildAtStateIdle(it.getItem(holder.bindingAdapterPosition), (newGridAnchor / 3) <= holder.itemView.top &&  holder.itemView.top <= (newGridAnchor * 2))
                        }
                    }
                }
            }
            // Every listening holder is notified on each of these states, so one gesture can reach
            // a holder twice, once on dragging and again on settling.
            SCROLL_STATE_DRAGGING, SCROLL_STATE_SETTLING -> {
                for (i in 0 until childCount) {
                    val view = getChildAt(i)

                    var holder: ViewHolder? = getChildViewHolder(view)
                    if (holder !is ScrollStateListener) {
                        holder = null
                    }

                    if (holder !is ScrollStateListener) {
                        continue
                    }

                    holder.onStateScrolled()
                }
            }
        }
    }

    override fun onScrolled(dx: Int, dy: Int) {
        // Null when the adapter does not implement ScrollHelperListener, which only skips the
        // visibility callbacks.
        val listener = adapter as? ScrollHelperListener
        val llm = layoutManager as? LinearLayoutManager ?: throw RuntimeException("ScrollHelperRecyclerView need LinearLayoutManager")

        val childCount = childCount
        // Both bounds are adapter positions read once before the loop; only children between them
        // get the parallax call.
        val firstVisibleItemPosition = llm.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = llm.findLastVisibleItemPosition()
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            val position = llm.getPosition(view)
            val holder = getChildViewHolder(view)
            // With completelyVisible set to true, a child counts as visible only when it lies
            // fully inside the list, so a half-cut child gets onInVisibleScrolled.
            val isVisible = llm.isViewPartiallyVisible(view, true, false)

            if (holder is HolderScrollListener) {
                val top = view.top
                val bottom = view.bottom
                // Any non-negative dy, including 0, is reported as isScrollUp true; only a
                // negative dy gives false.
                val isScrollUp = dy >= 0
                holder.onScrolled(dy, top, bottom, position, isScrollUp)
            }
            if (listener != null) {
                if (isVisible) {
                    listener.onVisibleScrolled(holder, position, dx, dy)
                } else {
                    listener.onInVisibleScrolled(holder, position, dx, dy)
                }
            }
            if (holder is HolderScrollChangePaddingListener) {
                holder.onPaddingChanged(listenerPadding)
            }

            if (firstVisibleItemPosition <= position && position <= lastVisibleItemPosition) {
                // The item view itself, not its holder, must implement ParallaxScrollListener.
                if (view is ParallaxScrollListener) {
                    // The offset is the distance below the shifted anchor as a Float: a top of 400
                    // with topAnchor 150f and extraAnchor 20 gives 230f, and views above the
                    // anchor get negative values.
                    val top = view.top
                    (view as ParallaxScrollListener).onParallaxScrollBy(dy, top - (topAnchor + this.extraAnchor))
                }
            }
        }
    }

    /**
     * Grid variant: the first pass takes the first fully visible child, falling back to a
     * partially visible one, and later passes step by child index until a ScrollStateListener
     * holder is found; a missing view ends the search with null.
     */
    private fun findHolderImplementScrollStateListener(layoutManager: ExGridLayoutManager, startChild: Int): ViewHolder? {
        var startChild = startChild
        var view: View? = null
        while (startChild <= layoutManager.findLastVisibleItemPosition()) {
            if (startChild == RecyclerView.NO_POSITION) {
                view = layoutManager.findFirstVisibleChildClosestToStart(true, false)
                if (view == null) {
                    view = layoutManager.findFirstVisibleChildClosestToStart(true, true)
                }
            } else {
                view = layoutManager.getChildAt(startChild)
            }
            if (view == null) {
                return null
            }
            val viewHolder = getChildViewHolder(view)
            if (viewHolder is ScrollStateListener) {
                return viewHolder
            }
            startChild = indexOfChild(view) + 1
        }
        return null
    }

    /**
     * Linear variant: the first pass prefers a fully visible child, and later passes look up the
     * next layout position with findViewByPosition until they pass the last visible position.
     */
    private fun findHolderImplementScrollStateListener(layoutManager: LinearLayoutManager, startChild: Int): ViewHolder? {
        var startChild = startChild
        var view: View? = null
        while (startChild <= layoutManager.findLastVisibleItemPosition()) {
            if (startChild == RecyclerView.NO_POSITION) {
                view = layoutManager.findFirstVisibleChildClosestToStart(true, false)
                if (view == null) {
                    // No fully visible child exists at this point, so this takes the first
                    // partially visible child, and the search ends when none is visible at all.
                    view = layoutManager.findFirstVisibleChildClosestToStart(false, true)
                    if (view == null) return null

                    var firstVisibleChild: View?
                    firstVisibleChild = layoutManager.findFirstVisibleChildClosestToStart(true, true)

                    if (firstVisibleChild == null) {
                        return null
                    } else {
                        // Prefer the partially visible child unless it starts above the top anchor
                        if (firstVisibleChild.top >= topAnchor) {
                            firstVisibleChild = view
                        }
                    }
                    view = firstVisibleChild
                }
            } else {
                view = layoutManager.findViewByPosition(startChild)
            }
            if (view == null) {
                return null
            }
            val viewHolder = getChildViewHolder(view)
            if (viewHolder is ScrollStateListener) {
                return viewHolder
            }
            startChild = getChildLayoutPosition(view) + 1
        }
        return null
    }

    /**
     * Stores the value only; it takes effect at the next idle report or scroll step.
     */
    fun setExtraAnchor(extraAnchor: Int) {
        this.extraAnchor = extraAnchor
    }

    /**
     * Stores the padding without notifying holders; they receive it on the next onScrolled.
     */
    fun setHolderListenerPadding(padding: Int) {
        listenerPadding = padding
    }

    /**
     * Stores the padding and pushes it at once to every attached listening holder; holders
     * attached later receive it on the next scroll step.
     */
    fun setHolderPadding(padding: Int) {
        listenerPadding = padding
        for (i in 0 until childCount) {
            val holder = getChildViewHolder(getChildAt(i))

            if (holder is HolderScrollChangePaddingListener) {
                holder.onPaddingChanged(listenerPadding)
            }
        }
    }
}
