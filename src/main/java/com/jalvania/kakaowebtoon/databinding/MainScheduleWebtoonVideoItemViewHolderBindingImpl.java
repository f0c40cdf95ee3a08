/*
 * Binds one schedule webtoon video list item. It finds the item's views in the inflated layout,
 * keeps the ScheduleWebtoonData passed to setData, and shows or hides the adult badge list
 * according to that data's isAdultBadgeVisible flag. setData and invalidateAll record what changed
 * as bits in mDirtyFlags and then request a rebind. executeBindings later takes and clears those
 * bits under the instance lock and updates only the views they cover. The constructor maps every
 * view before it calls invalidateAll, so the first pass can reach all of them.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;

public class MainScheduleWebtoonVideoItemViewHolderBindingImpl extends MainScheduleWebtoonVideoItemViewHolderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, and slot 1, the
        // adult badge list, is absent because it is found through its binding tag instead of an
        // id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backgroundImageView, 2);
        sViewsWithIds.put(R.id.characterView, 3);
        sViewsWithIds.put(R.id.titleImageView, 4);
        sViewsWithIds.put(R.id.badgeListView, 5);
    }
    // views
    @NonNull
    private final com.obnevik.kakaowebtoon.customview.widget.StaggeredScrollableConstraintLayout rootLayout;

    public MainScheduleWebtoonVideoItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and the five views handed to the superclass at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MainScheduleWebtoonVideoItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.obnevik.kakaowebtoon.customview.layout.BadgeListView) bindings[1]
            , (com.obnevik.kakaowebtoon.customview.widget.StaggeredScrollableLongImageView) bindings[2]
            , (com.obnevik.kakaowebtoon.customview.layout.BadgeListView) bindings[5]
            , (com.obnevik.kakaowebtoon.customview.widget.SideBySideView) bindings[3]
            , (com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView) bindings[4]
            );
        // Clears the binding tag that was used to locate this view, so the tag is free once lookup
        // is done.
        this.adultBadgeListView.setTag(null);
        this.rootLayout = (com.obnevik.kakaowebtoon.customview.widget.StaggeredScrollableConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. executeBindings tests it with the 0x3 mask, so this
                // forces the badge visibility to be recomputed even if no data was ever set.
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
        // Only variable id 7, the data, belongs to this layout; any other id returns false so the
        // caller knows the value was not applied.
        if (7 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.MainScheduleWebtoonViewData.ScheduleWebtoonData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.MainScheduleWebtoonViewData.ScheduleWebtoonData Data) {
        this.mData = Data;
        synchronized(this) {
            // Flag 0x1 marks the data as changed; ORing it in keeps a pending full-refresh bit
            // (0x2) intact.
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
            // The flags are copied and zeroed under the lock, so a setter that runs during this
            // pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataIsAdultBadgeVisible = false;
        com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.MainScheduleWebtoonViewData.ScheduleWebtoonData mData = this.mData;
        // 0x3 covers both the data bit and the full-refresh bit. Example: after setData the flags
        // are 0x1, and 0x1 & 0x3 is nonzero, so the flag is read and applied. With null data the
        // flag stays false and the badge list is hidden.
        if ((dirtyFlags & 0x3L) != 0) {
            if (mData != null) {
                // read data.isAdultBadgeVisible
                dataIsAdultBadgeVisible = mData.isAdultBadgeVisible();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.setVisibility(this.adultBadgeListView, dataIsAdultBadgeVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
