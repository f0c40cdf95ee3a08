/*
 * Maps six view slots for the fragment layout and wraps the included company info view in its own
 * binding. It keeps the library's dirty-mask protocol even though no expression is bound. setVm
 * stores the view model without marking anything dirty, so it never causes a rebind.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;

public class MainScheduleNovelNewFragmentBindingImpl extends MainScheduleNovelNewFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 (the root container) and slot 1 (the no-data layout) have no ID entry and are
        // found by their binding tags; these four slots are found by ID.
        sViewsWithIds.put(R.id.companyInfo, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.scheduleNewRecyclerView, 4);
        sViewsWithIds.put(R.id.backgroundLoadingView, 5);
    }

    public MainScheduleNovelNewFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MainScheduleNovelNewFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The company info slot gets its own binding only when mapping found a view there;
        // otherwise null is passed.
        super(bindingComponent, root, 0
            , (com.obnevik.kakaowebtoon.customview.widget.MainLoadingView) bindings[5]
            , bindings[2] != null ? com.jalvania.kakaowebtoon.databinding.CompanyItemViewHolderBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.widget.WebtoonSwipeRefreshLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.ScrollHelperRecyclerView) bindings[4]
            );
        this.containerLayout.setTag(null);
        this.scheduleNewNoDataLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so hasPendingBindings reports true until the first executeBindings clears
        // it.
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
        // 27 is the ID used for the vm variable; any other ID returns false so callers can tell it
        // was not handled.
        if (27 == variableId) {
            setVm((com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.novel.MainScheduleNovelNewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.novel.MainScheduleNovelNewViewModel Vm) {
        // Unlike setData in the item bindings, no dirty bit, property notification or rebind
        // request follows this assignment.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound from the view model; only the dirty state is cleared
        synchronized(this) {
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
