/*
 * Connects a novel schedule item layout with a ScheduleNovelData value and shows or hides
 * adultBadgeListView from the data's isBottomBadgeVisible result. The constructor gathers the
 * views into an eight-slot array, passes them to the superclass fields and marks every binding
 * dirty. setData stores the value, sets a dirty bit and requests a rebind. executeBindings later
 * reads and clears the bits under the instance lock and applies the visibility. mDirtyFlags is the
 * state these methods share, and every access to it is made inside synchronized(this).
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

public class MainScheduleNovelNormalImageItemViewHolderBindingImpl extends MainScheduleNovelNormalImageItemViewHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 7 of the bindings array are filled by view id. Slot 0 (the root) and slot 1
        // (adultBadgeListView) are not listed here, so they are reached through their tags
        // instead.
        sViewsWithIds.put(R.id.backgroundImageView, 2);
        sViewsWithIds.put(R.id.thumbnailImageView, 3);
        sViewsWithIds.put(R.id.flipView, 4);
        sViewsWithIds.put(R.id.gradientView, 5);
        sViewsWithIds.put(R.id.titleImageView, 6);
        sViewsWithIds.put(R.id.badgeListView, 7);
    }
    @NonNull
    private final com.obnevik.kakaowebtoon.customview.widget.StaggeredScrollableConstraintLayout mboundView0;

    public MainScheduleNovelNormalImageItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 sizes the bindings array to hold slots 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MainScheduleNovelNormalImageItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.obnevik.kakaowebtoon.customview.layout.BadgeListView) bindings[1]
            , (com.obnevik.kakaowebtoon.customview.widget.StaggeredScrollableImageView) bindings[2]
            , (com.obnevik.kakaowebtoon.customview.layout.BadgeListView) bindings[7]
            , (com.obnevik.kakaowebtoon.customview.widget.FlipView) bindings[4]
            , (android.view.View) bindings[5]
            , (com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView) bindings[3]
            , (com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView) bindings[6]
            );
        // The tags used to locate views during mapping are cleared once the views are stored.
        this.adultBadgeListView.setTag(null);
        this.mboundView0 = (com.obnevik.kakaowebtoon.customview.widget.StaggeredScrollableConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the invalidate-all bit and asks
        // for a first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any other pending bit, but 0x2 alone still passes the 0x3
                // check in executeBindings.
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
        // Only id 7 is accepted, which is the same id that setData reports through
        // notifyPropertyChanged. Any other id returns false and stores nothing.
        if (7 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel.MainScheduleNovelViewData.ScheduleNovelData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel.MainScheduleNovelViewData.ScheduleNovelData Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 marks the data as changed, and OR keeps an invalidate-all bit that is
            // already pending.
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
        boolean dataIsBottomBadgeVisible = false;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel.MainScheduleNovelViewData.ScheduleNovelData data = mData;

        // Mask 0x3 lets a pass run after setData (flags 0x1) or after invalidateAll (0x2). If data
        // is null the flag stays false, and false is what gets passed on.
        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                // read data.isBottomBadgeVisible
                dataIsBottomBadgeVisible = data.isBottomBadgeVisible();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.setVisibility(this.adultBadgeListView, dataIsBottomBadgeVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
