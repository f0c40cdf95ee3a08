/*
 * Maps a list item layout onto two typed fields, a ConstraintLayout and an AppCompatTextView.
 * Their ids take slots 1 and 2 of the three-slot array that mapBindings fills, with slot 0 being
 * the root. The private constructor hands slots 1 and 2 to the superclass. After that, the dirty
 * flag is the only state, raised by invalidateAll and cleared by executeBindings.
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
 * Binding for main_top_no_data_item_view_holder. Its views are found by id; the variables are only stored.
 */
public class MainTopNoDataItemViewHolderBindingImpl extends MainTopNoDataItemViewHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the two ids start at 1 and the array requested below has 3 slots.
        sViewsWithIds.put(R.id.noDataLayout, 1);
        sViewsWithIds.put(R.id.noDataTextView, 2);
    }

    public MainTopNoDataItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MainTopNoDataItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        root.setTag(null);
        setRootTag(root);
        // Marks the new binding dirty and schedules its first pass, which only zeroes the flag.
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

        // Returns false for any id; nothing is bound.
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

    private long mDirtyFlags = 0xffffffffffffffffL;
}
