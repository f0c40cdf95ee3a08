/*
 * Maps the inflated item views into fixed slots and tracks which inputs changed with a two-bit
 * dirty mask. On executeBindings it applies the item's bottom-badge flag to the visibility of the
 * adult badge list. setData and invalidateAll only set bits and request a rebind, and the actual
 * work happens later in executeBindings. The other item views are exposed but not bound here.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;

public class MainScheduleNovelLongImageItemViewHolderBindingImpl extends MainScheduleNovelLongImageItemViewHolderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives slot numbers for views found by ID; slot 0 is the root, and slot 1, the adult
        // badge list, has no entry because it is reached through its binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backgroundImageView, 2);
        sViewsWithIds.put(R.id.thumbnailImageView, 3);
        sViewsWithIds.put(R.id.flipView, 4);
        sViewsWithIds.put(R.id.titleImageView, 5);
        sViewsWithIds.put(R.id.badgeListView, 6);
    }
    // views
    @NonNull
    private final com.obnevik.kakaowebtoon.customview.widget.StaggeredScrollableConstraintLayout mboundView0;

    public MainScheduleNovelLongImageItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the root, the adult badge list and the five ID views, so the count
        // must be the highest slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MainScheduleNovelLongImageItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.obnevik.kakaowebtoon.customview.layout.BadgeListView) bindings[1]
            , (com.obnevik.kakaowebtoon.customview.widget.StaggeredScrollableImageView) bindings[2]
            , (com.obnevik.kakaowebtoon.customview.layout.BadgeListView) bindings[6]
            , (com.obnevik.kakaowebtoon.customview.widget.FlipView) bindings[4]
            , (com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView) bindings[3]
            , (com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView) bindings[5]
            );
        // Clears the tags used to find the adult badge list and the root during mapping.
        this.adultBadgeListView.setTag(null);
        this.mboundView0 = (com.obnevik.kakaowebtoon.customview.widget.StaggeredScrollableConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a full rebind, so badge visibility is applied even if setData is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation; executeBindings tests 0x3, so either this bit
                // or the data bit causes a rebind.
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
        // 7 is the same variable ID that setData passes to notifyPropertyChanged; any other ID
        // returns false as not handled.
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
        this.mData = Data;
        synchronized(this) {
            // Only the data bit is ORed in, so a pending full invalidation bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields exist to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask under the lock means a setData that arrives during
            // binding sets a fresh bit and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxDataIsBottomBadgeVisible = false;
        com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel.MainScheduleNovelViewData.ScheduleNovelData data = mData;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data the flag keeps its default of false, so setData(null) passes
                // false to setVisibility.
                if (data != null) {
                    // read data.isBottomBadgeVisible()
                    androidxDatabindingViewDataBindingSafeUnboxDataIsBottomBadgeVisible = data.isBottomBadgeVisible();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.setVisibility(this.adultBadgeListView, androidxDatabindingViewDataBindingSafeUnboxDataIsBottomBadgeVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
