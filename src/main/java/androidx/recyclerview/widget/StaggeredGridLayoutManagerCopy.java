package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

/**
 * A StaggeredGridLayoutManager whose subclasses choose the span of each position through
 * {@link #getNextSpan(LayoutState)}, and whose item views carry {@link LayoutParams}.
 * Spans are handed out before each layout pass, for every position that has none yet, in the
 * way the layout itself asks for them: going down, with the layout position one past the item.
 */
public class StaggeredGridLayoutManagerCopy extends StaggeredGridLayoutManager {

    /**
     * An adapter that repeats its items reports how many of them are real.
     */
    public interface LoopAdapterListener {
        int getActualCount();
    }

    public static class LayoutParams extends StaggeredGridLayoutManager.LayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    @Nullable
    private LoopAdapterListener loopAdapterListener;

    public StaggeredGridLayoutManagerCopy(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    /**
     * The span for the item that a layout going in layoutState's direction places next, or null
     * to leave the choice to the layout.
     */
    @Nullable
    Span getNextSpan(LayoutState layoutState) {
        return null;
    }

    /**
     * The adapter's data changed: the spans handed out so far are dropped and chosen again on the
     * next layout.
     */
    public void onAdapterDataChanged(@Nullable LoopAdapterListener listener) {
        loopAdapterListener = listener;
        mLazySpanLookup.clear();
        requestLayout();
    }

    /**
     * The number of real items: the loop adapter's count when there is one.
     */
    public int getActualItemCount() {
        return loopAdapterListener != null ? loopAdapterListener.getActualCount() : getItemCount();
    }

    private void assignSpans(RecyclerView.State state) {
        if (mSpans == null) {
            return;
        }
        final LayoutState layoutState = new LayoutState();
        layoutState.mLayoutDirection = LayoutState.LAYOUT_END;
        layoutState.mItemDirection = LayoutState.ITEM_DIRECTION_TAIL;
        final int count = state.getItemCount();
        for (int position = 0; position < count; position++) {
            if (mLazySpanLookup.getSpan(position) != LayoutParams.INVALID_SPAN_ID) {
                continue;
            }
            layoutState.mCurrentPosition = position + 1;
            Span span = getNextSpan(layoutState);
            if (span == null) {
                return;
            }
            mLazySpanLookup.setSpan(position, span);
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (!state.isPreLayout()) {
            assignSpans(state);
        }
        super.onLayoutChildren(recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        assignSpans(state);
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        if (getOrientation() == HORIZONTAL) {
            return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return new LayoutParams(c, attrs);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            return new LayoutParams((ViewGroup.MarginLayoutParams) lp);
        }
        return new LayoutParams(lp);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return lp instanceof LayoutParams;
    }
}
