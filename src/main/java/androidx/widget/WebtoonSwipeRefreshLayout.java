package androidx.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The app's pull-to-refresh layout: a SwipeRefreshLayout whose pull distance can be read back.
 */
public class WebtoonSwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * Told when a pull past the trigger distance starts a refresh.
     */
    public interface OnRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
    }

    private int distanceToTriggerSync;

    public WebtoonSwipeRefreshLayout(@NonNull Context context) {
        this(context, null);
    }

    public WebtoonSwipeRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // SwipeRefreshLayout's own default: 64dp
        distanceToTriggerSync = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * How far, in px, the content must be pulled down to start a refresh.
     */
    public int getDistanceToTriggerSync() {
        return distanceToTriggerSync;
    }

    /**
     * Places the spinner below a header: it starts at {@code start} (+ {@code end}), rests {@code offset} px lower
     * while refreshing, and a pull of {@code distanceToTrigger} px (when above 0) starts the refresh.
     */
    public void setProgressViewOffset(boolean scale, int start, int end, int distanceToTrigger, float offset) {
        super.setProgressViewOffset(scale, start + end, start + end + Math.round(offset));
        if (distanceToTrigger > 0) {
            setDistanceToTriggerSync(distanceToTrigger);
        }
    }

    @Override
    public void setDistanceToTriggerSync(int distance) {
        distanceToTriggerSync = distance;
        super.setDistanceToTriggerSync(distance);
    }
}
