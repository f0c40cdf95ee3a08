/*
 * Concrete binding for the horizontal content holder. It finds the included content view by id and
 * wraps it with CommonContentItemViewBinding; no variables or expressions are bound. The dirty
 * flag is the only state. The constructor and invalidateAll set the flag and request a rebind, and
 * executeBindings clears it.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

/**
 * Binding for common_content_horizontal_item_view_holder. The content layout is a plain included layout, so it
 * is found by its id and bound through its view binding.
 */
public class CommonContentHorizontalItemViewHolderBindingImpl extends CommonContentHorizontalItemViewHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The content container id gets slot 1, because slot 0 is the root; that is why
        // mapBindings is given 2 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentContainerLayout, 1);
    }

    public CommonContentHorizontalItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // bindings[0] is the root and bindings[1] is the content container, or null if no view
        // with that id is found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CommonContentHorizontalItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A null slot leaves the field null rather than calling bind. A non-null slot goes through
        // CommonContentItemViewBinding.bind, which throws if any of its required child views is
        // missing.
        super(bindingComponent, root, 0
            , (bindings[1] != null) ? com.jalvania.kakaowebtoon.databinding.CommonContentItemViewBinding.bind((View) bindings[1]) : null
            );
        ((View) bindings[0]).setTag(null);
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
        // No variable ids are recognized, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is cleared; no view is updated here.
            mDirtyFlags = 0;
        }
    }

    /**
     * The constructor's call to invalidateAll replaces this all-bits-set starting value with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
