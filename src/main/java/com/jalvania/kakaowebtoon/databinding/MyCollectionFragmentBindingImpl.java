/*
 * Resolves the views of one inflated layout into typed fields and tracks whether a rebind is
 * pending. The public constructor has mapBindings walk the view tree into a twelve-slot array,
 * using sViewsWithIds to put each id-bearing view at a fixed slot. The private constructor then
 * passes those slots, cast, to the superclass and keeps slots 0 and 1 itself. A single long,
 * mDirtyFlags, guarded by the instance lock, records pending work: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it without touching any view.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MyCollectionFragmentBindingImpl extends MyCollectionFragmentBinding  {

    /**
     * Null, so mapBindings resolves no included layouts from a table; the view in slot 2 is
     * wrapped in its own binding in the private constructor instead.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slots 0 and 1 are not listed here and
     * hold the two containers kept in mboundView0 and mboundView1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Every slot must stay below the array size passed to mapBindings (12);
        // backgroundLoadingView at 11 is the highest, so a new id at 12 would also need that size
        // raised.
        sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.companyInfo, 2);
        sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.refreshLayout, 3);
        sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.myPageRecyclerView, 4);
        sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.loginInfoTextView, 5);
        sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.loginBtnTextView, 6);
        sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.loginGroup, 7);
        sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.bottomLayout, 8);
        sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.bottomGradient, 9);
        sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.editBtnTextView, 10);
        sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.backgroundLoadingView, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public MyCollectionFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array length, one more than the highest slot, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Argument order must match the superclass constructor, for example slot 10 (editBtnTextView)
     * goes in the fifth view position; the 0 is the number of observed local fields, which is why
     * onFieldChange never has work to do.
     */
    private MyCollectionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If slot 2 is empty, companyInfo is passed as null rather than as a nested binding.
        super(bindingComponent, root, 0
            , (com.obnevik.kakaowebtoon.customview.widget.MainLoadingView) bindings[11]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , bindings[2] != null ? com.jalvania.kakaowebtoon.databinding.CompanyItemViewHolderBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.obnevik.kakaowebtoon.app.mypage.MyPageGridLayoutRecyclerView) bindings[4]
            , (androidx.widget.WebtoonSwipeRefreshLayout) bindings[3]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // setRootTag ties this binding to the root view, then invalidateAll marks it dirty so a
        // first binding pass is scheduled.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites every bit, including the all-ones start value, with 0x2L; requestRebind then
        // schedules a pass that ends in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from construction until executeBindings clears the flag; reading under the
        // lock matches how the writers update it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 26 returns false so the caller can tell the variable was not taken; a
        // value of the wrong type for id 26 throws ClassCastException at the cast.
        boolean variableSet = true;
        // 26 is the binding id of the vm variable
        if (26 == variableId) {
            setVm((com.obnevik.kakaowebtoon.framework.viewmodel.mypage.collection.MyCollectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.obnevik.kakaowebtoon.framework.viewmodel.mypage.collection.MyCollectionViewModel Vm) {
        // Stores the reference only; it sets no dirty bit and requests no rebind.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears all dirty bits and writes nothing to any view, so the stored mVm is not read
        // here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
