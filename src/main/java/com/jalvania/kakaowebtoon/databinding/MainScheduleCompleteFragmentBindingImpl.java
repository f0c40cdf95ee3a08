/*
 * Concrete binding for the completed-schedule fragment. It looks up the views into a six-slot
 * array, wraps the included company info view in its own binding, and passes everything to the
 * superclass. invalidateAll sets the dirty bitmask to 0x2, and only executeBindings clears it;
 * executeBindings sets no view property. setVm stores the model without marking anything dirty.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

public class MainScheduleCompleteFragmentBindingImpl extends MainScheduleCompleteFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 5 come from view ids. Slot 0 (the root) and slot 1 (the no-data FrameLayout)
        // are resolved from their tags, which the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.companyInfo, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.scheduleCompleteRecyclerView, 4);
        sViewsWithIds.put(R.id.loadingViewLayout, 5);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public MainScheduleCompleteFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 1 becomes scheduleCompleteNoDataLayout, the fourth superclass argument, so argument
     * order and slot numbers must stay in step. A null slot 2 gives a null companyInfo.
     */
    private MainScheduleCompleteFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (bindings[2] != null) ? com.jalvania.kakaowebtoon.databinding.CompanyItemViewHolderBinding.bind((View) bindings[2]) : null
            , (com.obnevik.kakaowebtoon.customview.widget.ListLoadingImageView) bindings[5]
            , (androidx.widget.WebtoonSwipeRefreshLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.ScrollHelperRecyclerView) bindings[4]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.scheduleCompleteNoDataLayout.setTag(null);
        setRootTag(root);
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

    /**
     * Only variable id 25 is accepted and routed to setVm; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (25 == variableId) {
            setVm((com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.MainScheduleCompleteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model only; it sets no dirty bit and requests no rebind.
     */
    @Override
    public void setVm(@Nullable com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.MainScheduleCompleteViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the pending bits so hasPendingBindings turns false; no view property is set here.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
