package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * A GridLayoutManager in the library's package, so that the app's recycler views can reach the
 * package-private members of LinearLayoutManager, such as findFirstVisibleChildClosestToStart.
 */
public class ExGridLayoutManager extends GridLayoutManager {

    /**
     * The item views' layout params, with the span index and size of each.
     */
    public static class LayoutParams extends GridLayoutManager.LayoutParams {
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

    /**
     * How many spans each position takes.
     */
    public abstract static class SpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    }

    /**
     * The horizontal padding, on each side, that keeps the content within the screen's maximum
     * content width; the items read it to size themselves.
     */
    private int contentMaxWidthPadding = 0;

    /**
     * The screen's maximum content width that the padding above keeps the content within.
     */
    private int maxWidth = 0;

    public int getMaxWidth() {
        return maxWidth;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public int getContentMaxWidthPadding() {
        return contentMaxWidthPadding;
    }

    public void setContentMaxWidthPadding(int contentMaxWidthPadding) {
        this.contentMaxWidthPadding = contentMaxWidthPadding;
    }

    public ExGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public ExGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public ExGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        if (mOrientation == HORIZONTAL) {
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
