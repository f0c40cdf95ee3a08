/*
 * Implements the my_recent_fragment binding. mapBindings collects the layout's views into a
 * seven-slot array, and the private constructor passes those slots to the parent's fields. The
 * binding holds no variables and observes no fields. Its single dirty flag is raised by
 * invalidateAll, and executeBindings clears it and, once the empty-state stub has been inflated,
 * rebinds the stub's own binding.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

public class MyRecentFragmentBindingImpl extends MyRecentFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 6 are found by view id. Slots 0 and 1, the root CoordinatorLayout and the
        // inner ConstraintLayout, have no entry here and are located by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.companyInfo, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.myPageRecyclerView, 4);
        sViewsWithIds.put(R.id.stubEmptyLayout, 5);
        sViewsWithIds.put(R.id.backgroundLoadingView, 6);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public MyRecentFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has seven slots, one for each index from 0 to 6 read in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MyRecentFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked. Slot 2 holds the root
        // of the included company layout; it is wrapped in its own binding, or the field stays
        // null when the slot is empty.
        super(bindingComponent, root, 0
            , (com.obnevik.kakaowebtoon.customview.widget.ListLoadingImageView) bindings[6]
            , (bindings[2] != null) ? com.jalvania.kakaowebtoon.databinding.CompanyItemViewHolderBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.recyclerview.widget.ScrollHelperRecyclerView) bindings[4]
            , (androidx.widget.WebtoonSwipeRefreshLayout) bindings[3]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[5])
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag the layout used to mark this view for mapBindings, leaving the tag free
        // for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links the stub to this binding so that the binding it creates on inflation is tied to
        // this one.
        this.stubEmptyLayout.setContainingBinding(this);
        setRootTag(root);
        // Raises the dirty flag and requests the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier value with the single flag, 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until the next executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing, since this binding declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared before binding, so a rebind requested while binding marks the
            // binding dirty again.
            mDirtyFlags = 0;
        }
        // the empty-layout stub is only bound once it has been inflated
        if (this.stubEmptyLayout.getBinding() != null) {
            executeBindingsOn(this.stubEmptyLayout.getBinding());
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
