/*
 * A staggered grid layout manager that can place items in spans taken from a repeating list of
 * span indexes, and can shift a child's laid-out bounds by insets that a special item decoration
 * supplies. getNextSpan reads spanIndexList, which is set by a constructor or by setSpanIndexList,
 * and defers to the superclass while the list is null. layoutDecoratedWithMargins asks each
 * ItemDecorationExpand in turn and stops at the first that asks for an offset. Both constructors
 * and the setGapStrategy override keep gap handling at GAP_HANDLING_NONE.
 */
package androidx.recyclerview.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class StaticStaggeredGridLayoutManager extends StaggeredGridLayoutManagerCopy {
    static final boolean DEBUG = false;
    private static final String TAG = "StaticStaggeredGrid";
    /**
     * Copy of the constructor's span count, used to bound the loops over mSpans.
     */
    int spanCount;
    /**
     * One span index per item position, reused cyclically by taking the position modulo the list
     * size; null means the superclass picks spans.
     */
    private List<Integer> spanIndexList = null;
    /**
     * Scratch copy of the child's decor insets that an ItemDecorationExpand may change; its values
     * become the offsets applied in layout.
     */
    private final Rect mTmpRect = new Rect();
    private final Rect mLayoutRect = new Rect();

    public static abstract class ItemDecorationExpand extends RecyclerView.ItemDecoration {
        /**
         * Returning true makes the layout shift the child by the values left in decorInsets after
         * this call.
         */
        public abstract boolean checkNeedRecalculateOffset(Rect decorInsets, Rect firstViewLayoutRect, View view, RecyclerView recyclerView);
    }

    public StaticStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
        this.spanCount = spanCount;
        setGapStrategy(GAP_HANDLING_NONE);
    }

    public StaticStaggeredGridLayoutManager(int spanCount, List<Integer> spanIndexList, int orientation) {
        super(spanCount, orientation);
        this.spanCount = spanCount;
        this.spanIndexList = spanIndexList;
        setGapStrategy(GAP_HANDLING_NONE);
    }

    /**
     * Only span 0 is asked, so this is the first completely visible item of that span alone; -1
     * when spanCount is zero or less.
     */
    public int findFirstCompletelyVisibleItemPosition() {
        if (this.spanCount > 0) {
            return this.mSpans[0].findFirstCompletelyVisibleItemPosition();
        }
        return -1;
    }

    // The span is taken from spanIndexList; the nearest span is used only for values outside 0..3.
    @Override
    Span getNextSpan(LayoutState layoutState) {
        if (this.spanIndexList == null) {
            return super.getNextSpan(layoutState);
        }
        Span span = null;
        Span other;
        int size;
        int endLine;
        // Fallback for the end direction is the span whose end line is smallest, the shortest
        // column.
        if (layoutState.mLayoutDirection == LayoutState.LAYOUT_END) {
            other = null;
            size = this.spanCount;
            endLine = this.mPrimaryOrientation.getStartAfterPadding();
            int minSize = Integer.MAX_VALUE;
            for (int i = 0; i != size; i++) {
                other = this.mSpans[i];
                int line = other.getEndLine(endLine);
                if (line < minSize) {
                    span = other;
                    minSize = line;
                }
            }
            // Position minus one picks the list entry: with a list of 4 entries, position 5 reads
            // entry (5 - 1) % 4 = 0.
            endLine = (layoutState.mCurrentPosition - 1) % this.spanIndexList.size();
            switch (this.spanIndexList.get(endLine).intValue()) {
                case 0:
                    return this.mSpans[0];
                case 1:
                    return this.mSpans[1];
                case 2:
                    return this.mSpans[2];
                case 3:
                    return this.mSpans[3];
                default:
                    return span;
            }
        }
        // Fallback for the start direction is the span with the greatest start line, scanned from
        // the last span down.
        other = null;
        size = this.spanCount - 1;
        endLine = this.mPrimaryOrientation.getEndAfterPadding();
        int maxSize = Integer.MIN_VALUE;
        while (size != -1) {
            other = this.mSpans[size];
            int line = other.getStartLine(endLine);
            if (line > maxSize) {
                span = other;
                maxSize = line;
            }
            size--;
        }
        // Position plus one picks the entry here: position 2 with 4 entries reads entry 3.
        size = (layoutState.mCurrentPosition + 1) % this.spanIndexList.size();
        switch (this.spanIndexList.get(size).intValue()) {
            case 0:
                return this.mSpans[0];
            case 1:
                return this.mSpans[1];
            case 2:
                return this.mSpans[2];
            case 3:
                return this.mSpans[3];
            default:
                return span;
        }
    }

    @Override
    public void layoutDecoratedWithMargins(@NonNull View child, int left, int top, int right, int bottom) {
        boolean needCalculateOffset = false;
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        int count = this.mRecyclerView.getItemDecorationCount();
        for (int i = 0; i < count; i++) {
            RecyclerView.ItemDecoration itemDecoration = this.mRecyclerView.getItemDecorationAt(i);
            if (itemDecoration instanceof ItemDecorationExpand) {
                Rect real = lp.mDecorInsets;
                // The insets are copied so the decoration works on the scratch rect, not on the
                // layout params.
                this.mTmpRect.set(real);
                this.mLayoutRect.set(left, top, right, bottom);
                needCalculateOffset = ((ItemDecorationExpand) this.mRecyclerView.getItemDecorationAt(i)).checkNeedRecalculateOffset(this.mTmpRect, this.mLayoutRect, child, this.mRecyclerView);
                if (needCalculateOffset) {
                    break;
                }
            }
        }
        // Example: bounds (0, 0, 100, 100) with mTmpRect (10, 5, 4, 2) become (10, 5, 106, 103),
        // shifted by left and top and narrowed by right and bottom.
        if (needCalculateOffset) {
            left += this.mTmpRect.left;
            top += this.mTmpRect.top;
            right = (right + this.mTmpRect.left) - this.mTmpRect.right;
            bottom = (bottom + this.mTmpRect.top) - this.mTmpRect.bottom;
            super.layoutDecoratedWithMargins(child, left, top, right, bottom);
            return;
        }
        super.layoutDecoratedWithMargins(child, left, top, right, bottom);
    }

    /**
     * The gap strategy is always GAP_HANDLING_NONE, whatever is passed.
     */
    @Override
    public void setGapStrategy(int gapStrategy) {
        super.setGapStrategy(GAP_HANDLING_NONE);
    }

    /**
     * The new list applies to later span choices; null restores the superclass choice.
     */
    public void setSpanIndexList(@Nullable List<Integer> spanIndexList) {
        this.spanIndexList = spanIndexList;
    }
}
