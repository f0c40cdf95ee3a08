/*
 * Looks up the root and three child views once in the constructor, using sViewsWithIds with
 * mapBindings, and passes the children to the parent class. With no variables, mDirtyFlags is the
 * only state: invalidateAll sets 0x1 and requests a rebind, and executeBindings resets it to 0.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the my_purchased_edit_fragment layout. It declares no layout variables, so views are only looked up and
 * never bound to data.
 */
public class MyPurchasedEditFragmentBindingImpl extends MyPurchasedEditFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to bindings array slots 1 to 3, which the constructor casts in the same order.
        // Slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeImageButton, 1);
        sViewsWithIds.put(R.id.editRecyclerView, 2);
        sViewsWithIds.put(R.id.titleTextView, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Begins at -1, so a pending rebind is reported until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public MyPurchasedEditFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MyPurchasedEditFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageButton) bindings[1]
            , (RecyclerView) bindings[2]
            , (AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared and then replaced by setRootTag, which ties this binding to
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first, empty rebind.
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
        boolean variableSet = true;
            // Accepts any variableId by returning true, though nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The whole rebind is this reset; no view is touched.
            mDirtyFlags = 0;
        }
    }
}
