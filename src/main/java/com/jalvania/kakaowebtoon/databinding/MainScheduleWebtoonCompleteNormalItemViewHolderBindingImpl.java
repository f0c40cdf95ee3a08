/*
 * Maps the normal list-item layout onto its parent's fields and keeps one view, the adult badge
 * list, in step with the item data. setData stores the item, sets dirty flag 0x1 and schedules a
 * rebind, while invalidateAll sets flag 0x2. executeBindings takes and clears the flags under the
 * lock. When either flag is set, it reads isAdultBadgeVisible from the data and passes the result
 * to BindingAdaptersKt.setVisibility. No other view is written.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;

public class MainScheduleWebtoonCompleteNormalItemViewHolderBindingImpl extends MainScheduleWebtoonCompleteNormalItemViewHolderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backgroundImageView, 2);
        sViewsWithIds.put(R.id.thumbnailImageView, 3);
        sViewsWithIds.put(R.id.flipView, 4);
        sViewsWithIds.put(R.id.gradientView, 5);
        sViewsWithIds.put(R.id.titleImageView, 6);
        sViewsWithIds.put(R.id.badgeListView, 7);
    }
    // views
    @NonNull
    private final com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout rootLayout;;

    public MainScheduleWebtoonCompleteNormalItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root in 0, the adult badge list in 1 found without an id entry, and the
        // six views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MainScheduleWebtoonCompleteNormalItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.obnevik.kakaowebtoon.customview.layout.BadgeListView) bindings[1]
            , (com.obnevik.kakaowebtoon.customview.widget.ScrollableImageView) bindings[2]
            , (com.obnevik.kakaowebtoon.customview.layout.BadgeListView) bindings[7]
            , (com.obnevik.kakaowebtoon.customview.widget.FlipView) bindings[4]
            , (android.view.View) bindings[5]
            , (com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView) bindings[3]
            , (com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView) bindings[6]
            );
        // The adult badge list and the root are the only views reached without the id table, so
        // their mapping tags are cleared.
        this.adultBadgeListView.setTag(null);
        this.rootLayout = (com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with flag 0x2 so the first pass sets the badge visibility even before any data
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 7, the same id setData passes to notifyPropertyChanged, is accepted; others
        // return false.
        if (7 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.MainScheduleWebtoonCompleteViewData.ScheduleWebtoonCompleteData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.MainScheduleWebtoonCompleteViewData.ScheduleWebtoonCompleteData Data) {
        this.mData = Data;
        synchronized(this) {
            // Set under the same lock executeBindings uses, so the flag cannot slip in between
            // that method's read and its reset and be lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing happen together, so a flag set after this point waits for the
            // next pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataIsAdultBadgeVisible = false;
        com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.MainScheduleWebtoonCompleteViewData.ScheduleWebtoonCompleteData data = mData;

        // Mask 0x3 covers both flags. Example: after setData(d) the flags are 0x1, and 0x1 & 0x3
        // is nonzero, so d.isAdultBadgeVisible() is read. With null data the local stays false and
        // false is passed on.
        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.isAdultBadgeVisible
                    dataIsAdultBadgeVisible = data.isAdultBadgeVisible();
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
