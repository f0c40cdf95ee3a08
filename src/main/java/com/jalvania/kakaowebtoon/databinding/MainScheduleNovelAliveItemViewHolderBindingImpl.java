/*
 * Connects a novel schedule item's data to its layout. Of the five views passed to the parent,
 * only the adult badge list is driven, with its visibility taken from the data's bottom-badge
 * flag. Construction maps the tree into six slots, clears the tags and invalidates. setData sets
 * dirty bit 0 and requests a rebind. executeBindings reads the flag and applies it whenever bit 0
 * or bit 1 is set.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;

public class MainScheduleNovelAliveItemViewHolderBindingImpl extends MainScheduleNovelAliveItemViewHolderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 5 are found by id. Slot 0, the root, and slot 1, the adult badge list, are
        // not listed, so they come from their tags.
        sViewsWithIds.put(R.id.backgroundImageView, 2);
        sViewsWithIds.put(R.id.aliveView, 3);
        sViewsWithIds.put(R.id.titleImageView, 4);
        sViewsWithIds.put(R.id.badgeListView, 5);
    }
    @NonNull
    private final com.obnevik.kakaowebtoon.customview.widget.StaggeredScrollableConstraintLayout mboundView0;

    public MainScheduleNovelAliveItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5, matching the largest index in the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MainScheduleNovelAliveItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.obnevik.kakaowebtoon.customview.layout.BadgeListView) bindings[1]
            , (com.obnevik.kakaowebtoon.customview.widget.ScrollableAliveView) bindings[3]
            , (com.obnevik.kakaowebtoon.customview.widget.StaggeredScrollableLongImageView) bindings[2]
            , (com.obnevik.kakaowebtoon.customview.layout.BadgeListView) bindings[5]
            , (com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView) bindings[4]
            );
        // Only the tag-mapped views carry markers to clear; the id-mapped views are left alone.
        this.adultBadgeListView.setTag(null);
        this.mboundView0 = (com.obnevik.kakaowebtoon.customview.widget.StaggeredScrollableConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 requests a full refresh without new data.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 7 is accepted, and a value of another type throws ClassCastException; any other
        // id returns false.
        if (7 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel.MainScheduleNovelViewData.ScheduleNovelData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel.MainScheduleNovelViewData.ScheduleNovelData Data) {
        // Null is accepted; the next pass then passes false to the visibility adapter.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock keeps a concurrent setData's bit for the next pass.
            mDirtyFlags = 0;
        }
        boolean dataBottomBadgeVisible = false;
        com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel.MainScheduleNovelViewData.ScheduleNovelData data = mData;

        // Right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so the flag is
        // read even with no data; with data null it stays false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.bottomBadgeVisible
                    dataBottomBadgeVisible = data.isBottomBadgeVisible();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.setVisibility(this.adultBadgeListView, dataBottomBadgeVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
