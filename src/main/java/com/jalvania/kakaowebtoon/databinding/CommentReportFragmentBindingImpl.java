/*
 * Binds the comment report fragment layout to typed view fields. The constructor collects the root
 * and seven id-listed views into an eight-slot array, passes them to the parent constructor, and
 * marks the binding dirty. A single dirty bit tracks pending work: invalidateAll sets it and
 * schedules a rebind, hasPendingBindings reports it, and executeBindings clears it.
 * executeBindings touches no view, because nothing here reads a variable or an expression.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvania.kakaowebtoon.R;

public class CommentReportFragmentBindingImpl extends CommentReportFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is not
        // listed here; the private constructor casts it to the container layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reportListRecyclerView, 1);
        sViewsWithIds.put(R.id.headerLayout, 2);
        sViewsWithIds.put(R.id.backButton, 3);
        sViewsWithIds.put(R.id.titleTextView, 4);
        sViewsWithIds.put(R.id.reportListNoDataTextView, 5);
        sViewsWithIds.put(R.id.maskView, 6);
        sViewsWithIds.put(R.id.reportButton, 7);
    }

    public CommentReportFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CommentReportFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the parent constructor's parameter at the same position.
        // Renumbering a slot above without changing its cast here fails with ClassCastException,
        // or hands a view to the wrong field when the types happen to match.
        super(bindingComponent, root, 0
            , (AppCompatImageButton) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[2]
            , (View) bindings[6]
            , (AppCompatButton) bindings[7]
            , (AppCompatTextView) bindings[5]
            , (RecyclerView) bindings[1]
            , (AppCompatTextView) bindings[4]
            );
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Field initializers run after super returns, so mDirtyFlags starts as all ones
                // and this call from the constructor replaces it with 0x1. It then stays 0x1 until
                // executeBindings resets it to 0.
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
        boolean variableSet = true;
            // Stores nothing and returns true for any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
