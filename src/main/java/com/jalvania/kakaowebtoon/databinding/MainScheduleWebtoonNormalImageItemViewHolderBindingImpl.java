/*
 * Keeps one expression of the normal-image schedule item in sync with the bound
 * ScheduleWebtoonData: the visibility of the adult badge list. The constructor resolves eight view
 * slots from the inflated tree, clears tags and calls invalidateAll, which sets dirty bit 0x2.
 * setData stores the value, ORs in bit 0x1 and requests a rebind. executeBindings copies and
 * clears the flags under the lock, and when either bit is set it reads isAdultBadgeVisible, or
 * false if data is null, and passes it to BindingAdaptersKt.setVisibility.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt;
import com.obnevik.kakaowebtoon.customview.layout.BadgeListView;
import com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView;
import com.obnevik.kakaowebtoon.customview.widget.FlipView;
import com.obnevik.kakaowebtoon.customview.widget.StaggeredScrollableConstraintLayout;
import com.obnevik.kakaowebtoon.customview.widget.StaggeredScrollableImageView;
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.MainScheduleWebtoonViewData;

public class MainScheduleWebtoonNormalImageItemViewHolderBindingImpl extends MainScheduleWebtoonNormalImageItemViewHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot in the bindings array. Slot 0 (the root) and slot 1 (the
        // adult badge list) have no entry here, yet both are read from the array.
        sViewsWithIds.put(R.id.backgroundImageView, 2);
        sViewsWithIds.put(R.id.thumbnailImageView, 3);
        sViewsWithIds.put(R.id.flipView, 4);
        sViewsWithIds.put(R.id.gradientView, 5);
        sViewsWithIds.put(R.id.titleImageView, 6);
        sViewsWithIds.put(R.id.badgeListView, 7);
    }
    // views
    @NonNull
    private final StaggeredScrollableConstraintLayout rootView;

    public MainScheduleWebtoonNormalImageItemViewHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at 0, the adult badge list at 1, and the six id-mapped views at 2
        // through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MainScheduleWebtoonNormalImageItemViewHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order; for example
        // badgeListView is slot 7 but the third view argument.
        super(bindingComponent, root, 0
            , (BadgeListView) bindings[1]
            , (StaggeredScrollableImageView) bindings[2]
            , (BadgeListView) bindings[7]
            , (FlipView) bindings[4]
            , (View) bindings[5]
            , (FitWidthImageView) bindings[3]
            , (FitWidthImageView) bindings[6]
            );
        this.adultBadgeListView.setTag(null);
        this.rootView = (StaggeredScrollableConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Runs last, so the first executeBindings applies visibility even if setData is never
        // called: flags 0x2 & 0x3 is non-zero, data is null, and false is passed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops any pending 0x1 bit, but 0x2 on its own still passes the 0x3
                // test in executeBindings.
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
        // Only id 7 is handled; a non-null value of another type makes the cast throw
        // ClassCastException.
        if (7 == variableId) {
            setData((MainScheduleWebtoonViewData.ScheduleWebtoonData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable MainScheduleWebtoonViewData.ScheduleWebtoonData Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 marks the data as changed; executeBindings tests it together with 0x2
            // through the 0x3 mask.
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
            // Copying and then zeroing under the lock means a setData that arrives during this
            // pass sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Default that is used when data is null or the mask test fails.
        boolean dataAdultBadgeVisible = false;
        MainScheduleWebtoonViewData.ScheduleWebtoonData data = mData;

        // Example: after setData alone the flags are 0x1, and 0x1 & 0x3 is 1, so the value is
        // read; with flags 0 nothing runs.
        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.adultBadgeVisible
                    dataAdultBadgeVisible = data.isAdultBadgeVisible();
                }
        }
        // The same mask guards the write, so the view is touched only after setData or
        // invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdaptersKt.setVisibility(this.adultBadgeListView, dataAdultBadgeVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
