/*
 * Resolves a view tree into the fields of MyKeepFragmentBinding and tracks whether a rebind is
 * pending. mapBindings fills a thirteen-slot array, placing id-bearing views by the sViewsWithIds
 * table. The private constructor passes those slots, cast, to the superclass in its parameter
 * order and keeps slots 0 and 1 as mboundView0 and mboundView1. mDirtyFlags, read and written
 * under the instance lock, is set by invalidateAll and cleared by executeBindings; no variables or
 * observed fields feed it.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MyKeepFragmentBindingImpl extends MyKeepFragmentBinding  {

    /**
     * Null, so no included layouts are resolved from a table; slot 2 is instead wrapped in a
     * CompanyItemViewHolderBinding by the private constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 9 hold the same ids as in MyCollectionFragmentBindingImpl; sortBtnImageView
        // takes 10, which moves editBtnTextView to 11 and backgroundLoadingView to 12.
        sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.companyInfo, 2);
        sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.refreshLayout, 3);
        sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.myPageRecyclerView, 4);
        sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.loginInfoTextView, 5);
        sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.loginBtnTextView, 6);
        sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.loginGroup, 7);
        sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.bottomLayout, 8);
        sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.bottomGradient, 9);
        sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.sortBtnImageView, 10);
        sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.editBtnTextView, 11);
        sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.backgroundLoadingView, 12);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public MyKeepFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array length, one more than the highest slot, 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * For example, slot 10 is cast to ImageView and passed last as sortBtnImageView, and slot 2
     * becomes a nested CompanyItemViewHolderBinding or null if it is absent.
     */
    private MyKeepFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.obnevik.kakaowebtoon.customview.widget.MainLoadingView) bindings[12]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , bindings[2] != null ? com.jalvania.kakaowebtoon.databinding.CompanyItemViewHolderBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.obnevik.kakaowebtoon.app.mypage.MyPageGridLayoutRecyclerView) bindings[4]
            , (androidx.widget.WebtoonSwipeRefreshLayout) bindings[3]
            , (android.widget.ImageView) bindings[10]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Ties this binding to the root view, then marks it dirty so a first pass is scheduled.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, because hasPendingBindings only tests for a nonzero
                // value.
                mDirtyFlags = 0x1L;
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
        // Accepts no variables, yet returns true for every id and stores nothing, so a caller
        // cannot detect an unknown id here.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false; the superclass was given zero local fields, so nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the pending flag and updates no views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
