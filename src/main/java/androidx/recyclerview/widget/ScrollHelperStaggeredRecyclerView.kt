/*
 * Relays scroll events of a staggered grid to its adapter, holders and item views, and stops
 * non-touch nested scrolling once the list reaches either end. onScrollStateChanged gives every
 * listening holder its bound item when scrolling stops, and a notice when scrolling starts. When
 * useScrollListener is true, onScrolled passes visibility, per-child offsets and parallax offsets
 * measured from a fixed anchor. That per-child work requires a StaticStaggeredGridLayoutManager
 * and throws otherwise.
 */
package androidx.recyclerview.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.core.view.ViewCompat

class ScrollHelperStaggeredRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {
    /**
     * Fixed 120dp anchor converted to pixels for the screen density, e.g. 360f at density 3.0.
     */
    private val topAnchor = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120f, resources.displayMetrics)
    /**
     * Sizes the arrays that receive the first and last visible positions; the parallax range uses
     * entry 0 of the first array and entry spanCount - 1 of the last.
     */
    var spanCount = 3
    /**
     * When false, onScrolled skips every per-child callback but still runs the nested-scroll stop
     * at its end.
     */
    var useScrollListener = true

    interface ScrollHelperListener {
		fun onVisibleScrolled(holder: ViewHolder, position: Int, deltaX: Int, deltaY: Int)
		fun onInVisibleScrolled(holder: ViewHolder, position: Int, deltaX: Int, deltaY: Int)
	}

    /**
     * Implemented by item views rather than holders; it carries the same data as
     * HolderScrollListener, minus the position.
     */
    interface ScrollListener {
        fun onScrolled(dy: Int, top: Int, bottom: Int, isScrollUp: Boolean)
    }


    interface ScrollStateListener {
        fun onStateIdle(data: Any)
        fun onStateScrolled()
    }

    interface HolderScrollListener {
        fun onScrolled(dy: Int, top: Int, bottom: Int, position: Int, isScrollUp: Boolean)
    }

    override fun onScrollStateChanged(state: Int) {
        @Suppress("NON_EXHAUSTIVE_WHEN")
        when (state) {
            SCROLL_STATE_IDLE -> {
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
                        // Any adapter other than a CustomListAdapter ends the method through the
                        // elvis return, so later children are not reported.
                        holder.onStateIdle(it.getItem(holder.bindingAdapterPosition))
                    }
                }
            }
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
        if (useScrollListener) {
            val listener = adapter as? ScrollHelperListener
            val llm = (layoutManager as? StaticStaggeredGridLayoutManager)
                ?: throw RuntimeException("ScrollHelperStaggeredRecyclerView need StaticStaggeredGridLayoutManager")

            val childCount = childCount
            val first = llm.findFirstVisibleItemPositions(IntArray(spanCount))
            val last = llm.findLastVisibleItemPositions(IntArray(spanCount))
            for (i in 0 until childCount) {
                val view = getChildAt(i)
                val position = llm.getPosition(view)
                val holder = getChildViewHolder(view)
                // Fully visible children get onVisibleScrolled and all others onInVisibleScrolled;
                // when the adapter is not a ScrollHelperListener, the ?. calls do nothing.
                val isVisible = llm.isViewPartiallyVisible(view, true, false)

                if (isVisible) {
                    listener?.onVisibleScrolled(holder, position, dx, dy)
                } else {
                    listener?.onInVisibleScrolled(holder, position, dx, dy)
                }

                if (holder is HolderScrollListener) {
                    val top = view.top
                    val bottom = view.bottom
                    val isScrollUp = dy >= 0
                    holder.onScrolled(dy, top, bottom, position, isScrollUp)
                }


                if (view is ScrollListener) {
                    val top = view.top
                    val bottom = view.bottom
                    val isScrollUp = dy >= 0
                    view.onScrolled(dy, top, bottom, isScrollUp)
                }

				// Example: with spanCount 3, first [10, 11, 12] and last [20, 21, 19] give a
				// parallax range of 10 through 19.
				val firstVisibleItemPosition = first[0]
				val lastVisibleItemPosition = last[spanCount - 1]
				if (firstVisibleItemPosition <= position && position <= lastVisibleItemPosition) {
					if (view is ParallaxScrollListener) {
						val top = view.top
						// Offset from the fixed anchor: a top of 500 with an anchor of 360f gives
						// 140f.
						view.onParallaxScrollBy(dy, top - topAnchor)
					}
				}
            }
        }

        // 최상단이나 맨 하단이 아닐경우에만 child가 nestedScroll을 수행한다.
		if (!canScrollVertically(1) || !canScrollVertically(-1)) {
			// canScrollVertically(1) is false at the bottom and (-1) is false at the top, so
			// reaching either end halts a fling-driven nested scroll while touch nested scrolling
			// is left alone.
			stopNestedScroll(ViewCompat.TYPE_NON_TOUCH)
		}
    }

}
