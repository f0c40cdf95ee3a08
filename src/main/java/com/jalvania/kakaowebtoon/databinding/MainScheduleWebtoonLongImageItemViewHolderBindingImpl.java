/*
 * Binds the long-image schedule item and keeps the adult badge list's visibility in step with the
 * bound data. The constructor maps a seven-slot array from the root, passes six views to the base
 * class and schedules a first pass. Two dirty bits drive executeBindings: 0x2 is set by setData
 * and 0x4 by invalidateAll. If either bit is set, the pass reads adultBadgeVisible from the data
 * and hands it to BindingAdaptersKt.setVisibility. setPosition only stores its value and triggers
 * nothing.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt;

public class MainScheduleWebtoonLongImageItemViewHolderBindingImpl extends MainScheduleWebtoonLongImageItemViewHolderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five IDs fill slots 2 to 6. Slot 1 is missing here because the adult badge list is found
        // by the tag the binding layout gives it, not by its ID.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backgroundImageView, 2);
        sViewsWithIds.put(R.id.thumbnailImageView, 3);
        sViewsWithIds.put(R.id.flipView, 4);
        sViewsWithIds.put(R.id.titleImageView, 5);
        sViewsWithIds.put(R.id.badgeListView, 6);
    }
    @NonNull
    private final com.obnevik.kakaowebtoon.customview.widget.StaggeredScrollableConstraintLayout mboundView0;

    public MainScheduleWebtoonLongImageItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 for the root, 1 for the tagged adult badge list, and 2 to 6 for the views
        // in the ID table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MainScheduleWebtoonLongImageItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order. For example, bindings[6]
        // (badgeListView) is third and bindings[3] (thumbnailImageView) is fifth.
        super(bindingComponent, root, 0
            , (com.obnevik.kakaowebtoon.customview.layout.BadgeListView) bindings[1]
            , (com.obnevik.kakaowebtoon.customview.widget.StaggeredScrollableImageView) bindings[2]
            , (com.obnevik.kakaowebtoon.customview.layout.BadgeListView) bindings[6]
            , (com.obnevik.kakaowebtoon.customview.widget.FlipView) bindings[4]
            , (com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView) bindings[3]
            , (com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView) bindings[5]
            );
        // This view was found through its binding tag. The tag is cleared once it is mapped so it
        // does not stay on the view.
        this.adultBadgeListView.setTag(null);
        this.mboundView0 = (com.obnevik.kakaowebtoon.customview.widget.StaggeredScrollableConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding so bind on the same view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit, separate from the 0x2 bit set by setData.
                // executeBindings checks both through the mask 0x6.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from setData or invalidateAll, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ID 23 goes to the position and 7 to the data. Any other ID returns false,
        // leaving both fields untouched.
        if (23 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (7 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.MainScheduleWebtoonViewData.ScheduleWebtoonData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // No dirty bit is set and no rebind is requested, since no view expression here reads the
        // position.
        this.mPosition = Position;
    }

    @Override
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.MainScheduleWebtoonViewData.ScheduleWebtoonData Data) {
        // The field is written before the bit is set, so a pass triggered by the bit sees the new
        // data.
        this.mData = Data;
        synchronized(this) {
            // OR keeps bits that are already pending. For example, if invalidateAll left 0x4, the
            // flags become 0x6 and the pass still runs.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of property 7, then schedules a pass to apply the new data to the
        // views.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A setData that runs during this pass
            // then sets fresh bits for the next pass instead of being wiped out by a later reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses the same reference.
        com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.MainScheduleWebtoonViewData.ScheduleWebtoonData data = mData;
        // Stays false when the data is null, so a cleared item hides the badge list instead of
        // keeping the old visibility.
        boolean dataAdultBadgeVisible = false;

        // 0x6 covers both bits. With flags 0x2 after setData, 0x2 & 0x6 is 0x2, which is nonzero,
        // so the value is read. With 0x4 after invalidateAll, the result is 0x4.
        if ((dirtyFlags & 0x6L) != 0) {
                if (data != null) {
                    // read data.adultBadgeVisible
                    dataAdultBadgeVisible = data.isAdultBadgeVisible();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Applied under the same mask as the read, so the view is only touched in a pass where
            // the data or the whole layout changed.
            BindingAdaptersKt.setVisibility(this.adultBadgeListView, dataAdultBadgeVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
