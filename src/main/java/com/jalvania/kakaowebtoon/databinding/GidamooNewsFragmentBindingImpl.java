/*
 * Implements the fragment binding, whose layout binds no expressions. The constructor maps
 * thirteen slots, clears the root view's tag and marks a full refresh, and executeBindings does
 * nothing but clear the dirty bits. setVm stores the view model without setting a bit or
 * requesting a rebind, so the view model never changes a view.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GidamooNewsFragmentBindingImpl extends GidamooNewsFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each view except the root gets a slot from 1 to 12 by id; slot 0 is the root, which is
        // found by its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.refreshLayout, 1);
        sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.recyclerView, 2);
        sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.loginTitleTextView, 3);
        sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.loginButton, 4);
        sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.emptyTextView, 5);
        sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.loginContainer, 6);
        sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.emptyContainer, 7);
        sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.backgroundLoadingView, 8);
        sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.headerLayout, 9);
        sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.titleTextView, 10);
        sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.backButton, 11);
        sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.editBtn, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public GidamooNewsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: index 0 for the root and 1 to 12 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private GidamooNewsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[11]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.recyclerview.widget.ScrollHelperRecyclerView) bindings[2]
            , (androidx.widget.WebtoonSwipeRefreshLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // The root ConstraintLayout is kept in a private field because the base class has no field
        // for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Its tag served only to locate it during mapping; setRootTag then links the root view to
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, the full-refresh bit, replacing the all-ones starting value of
        // mDirtyFlags.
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
            // Stays true from invalidateAll until the first executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 25 is the only variable; any other id makes setVariable return false.
            if (25 == variableId) {
                setVm((com.obnevik.kakaowebtoon.framework.viewmodel.menu.gidamoo.GidamooNewsViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setVm(@Nullable com.obnevik.kakaowebtoon.framework.viewmodel.menu.gidamoo.GidamooNewsViewModel Vm) {
        // Sets no dirty bit, sends no notifyPropertyChanged and requests no rebind, unlike the
        // item bindings' setters, so calling it never makes hasPendingBindings true.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the local field count is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bits is its only work, so hasPendingBindings returns false afterwards.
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
