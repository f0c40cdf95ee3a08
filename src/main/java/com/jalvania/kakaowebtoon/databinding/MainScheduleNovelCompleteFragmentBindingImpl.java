/*
 * Binds the fragment layout for the completed-novel schedule screen. The public constructor has
 * mapBindings fill an 8-slot array from the inflated root, and the private constructor passes
 * those slots to the superclass as typed views. Binding state is one dirty-flag word guarded by
 * the instance lock. invalidateAll sets that word and requests a rebind, while executeBindings
 * only clears it, so no view is written from the view model here. setVm stores the model without
 * marking anything dirty.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;

public class MainScheduleNovelCompleteFragmentBindingImpl extends MainScheduleNovelCompleteFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only slots 2 to 7 are found by id. Slot 0 is the root, and slot 1 is the FrameLayout
        // that the superclass receives as scheduleCompleteNoDataLayout.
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
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public MainScheduleNovelCompleteFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size, one slot each for indexes 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MainScheduleNovelCompleteFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.obnevik.kakaowebtoon.customview.widget.MainLoadingView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , bindings[2] != null ? com.jalvania.kakaowebtoon.databinding.CompanyItemViewHolderBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.widget.WebtoonSwipeRefreshLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.ScrollHelperRecyclerView) bindings[4]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Once the views sit in the array their tags are cleared, and setRootTag then stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        this.scheduleCompleteNoDataLayout.setTag(null);
        setRootTag(root);
        // Starts dirty so that the first pending-bindings pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the initial all-ones value with only the 0x2
                // bit from the flag mapping below.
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
        // variable id of vm
        if (27 == variableId) {
            setVm((com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.novel.MainScheduleNovelCompleteViewModel) variable);
        }
        else {
            // An unknown id leaves the binding untouched and returns false, telling the caller
            // this binding has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.novel.MainScheduleNovelCompleteViewModel Vm) {
        // No dirty bit is set and no rebind is requested, because executeBindings reads nothing
        // from the view model.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, so hasPendingBindings reports false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
