/*
 * Resolves a view tree into the nine fields of MyTempDetailDialogFragmentBinding and tracks
 * pending rebinds. mapBindings fills a ten-slot array from the sViewsWithIds table. The private
 * constructor passes slots 1 to 9, cast, to the superclass and keeps slot 0 as mboundView0.
 * mDirtyFlags, under the instance lock, is set by invalidateAll and cleared by executeBindings;
 * with no variables or observed fields, nothing else changes it.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MyTempDetailDialogFragmentBindingImpl extends MyTempDetailDialogFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 9; slot 0 is not listed and holds the container kept in mboundView0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.mainRecyclerView, 1);
        sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.gnbView, 2);
        sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.closeImageButton, 3);
        sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.editImageButton, 4);
        sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.titleTextView, 5);
        sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.normalMode, 6);
        sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.closeEditImageButton, 7);
        sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.deleteBtnTextView, 8);
        sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.editMode, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MyTempDetailDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array length, one more than the highest slot, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MyTempDetailDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 7 (closeEditImageButton) goes first and
        // slot 1 (mainRecyclerView) goes seventh, so the two must be kept in step by hand.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to the root view, then sets the dirty flag so a first pass is
        // scheduled.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns true for any id while storing nothing, since this layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, as no fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the pending flag and writes nothing to any view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
