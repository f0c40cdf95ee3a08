/*
 * Supplies the gift header item binding for a layout with no id-mapped views and no variables.
 * mapBindings gets one slot, the root, and the superclass receives no view fields. The dirty flag
 * is the only state: invalidateAll sets it to 0x1 and requests a rebind, and hasPendingBindings is
 * true exactly while it is non-zero.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.BR;
import com.jalvania.kakaowebtoon.R;

/**
 * Binding for main_gift_header_item_view_holder. Its views are found by id; the variables are only stored.
 */
public class MainGiftHeaderItemViewHolderBindingImpl extends MainGiftHeaderItemViewHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Left empty, so mapBindings resolves no view by id.
        sViewsWithIds = new SparseIntArray();

    }

    public MainGiftHeaderItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private MainGiftHeaderItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // The root is not stored; only its tag is cleared before setRootTag links it to this
        // binding.
        root.setTag(null);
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

        // Returns false for every id, so callers learn the layout has no such variable; nothing is
        // stored.
        return false;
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

    /**
     * Starts as all ones, but the constructor's invalidateAll lowers it to 0x1 before the binding
     * is returned.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
