/*
 * Maps the complete-schedule fragment layout onto the fields of its parent binding and handles the
 * view-model variable. The static id table assigns slots 2 through 7 by view id. Slot 0 holds the
 * CoordinatorLayout root and slot 1 holds the no-data FrameLayout. The private constructor casts
 * each slot into the parent constructor. setVm stores the view model without setting dirty flags
 * and executeBindings only clears them, so no view is written from it.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;

public class MainScheduleWebtoonCompleteFragmentBindingImpl extends MainScheduleWebtoonCompleteFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.companyInfo, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.scheduleCompleteRecyclerView, 4);
        sViewsWithIds.put(R.id.bottomLayout, 5);
        sViewsWithIds.put(R.id.genreBtnTextView, 6);
        sViewsWithIds.put(R.id.backgroundLoadingView, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;;

    public MainScheduleWebtoonCompleteFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, the no-data layout found without an id entry, and the six views
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MainScheduleWebtoonCompleteFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.obnevik.kakaowebtoon.customview.widget.MainLoadingView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (bindings[2] != null) ? com.jalvania.kakaowebtoon.databinding.CompanyItemViewHolderBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.widget.WebtoonSwipeRefreshLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.ScrollHelperRecyclerView) bindings[4]
            );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The root and the no-data layout are the two views not reached through sViewsWithIds, so
        // both have their mapping tags cleared.
        this.scheduleCompleteNoDataLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with 0x2, the only flag this binding ever
                // sets.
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
        // Only id 27 maps to the view model; any other id returns false.
        if (27 == variableId) {
            setVm((com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.webtoon.MainScheduleWebtoonCompleteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.webtoon.MainScheduleWebtoonCompleteViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
