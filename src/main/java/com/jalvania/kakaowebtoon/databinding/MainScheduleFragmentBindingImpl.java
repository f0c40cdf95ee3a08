/*
 * Wires the schedule fragment layout's views to fields by mapping five view slots in one pass, and
 * holds a schedule view model reference. The constructor maps the views, clears a bound view's tag
 * and marks everything dirty so that a rebind is queued. executeBindings then only clears the
 * dirty flags, because nothing in this layout reads from the view model. setVariable routes the id
 * 25 to setVm and rejects any other id.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

public class MainScheduleFragmentBindingImpl extends MainScheduleFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so null is handed to mapBindings for the includes.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the
        // array needs five entries, which is the count the constructor passes to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.scheduleRecyclerView, 2);
        sViewsWithIds.put(R.id.noDataTextView, 3);
        sViewsWithIds.put(R.id.loadingViewLayout, 4);
    }

    public MainScheduleFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MainScheduleFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.obnevik.kakaowebtoon.customview.widget.ListLoadingImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.widget.WebtoonSwipeRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.ScrollHelperRecyclerView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tag on this view after mapping, so the tag is free for other use.
        this.subTabFilterContainsLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns a single bit instead of OR-ing, which replaces any earlier flags. Any nonzero
        // value makes hasPendingBindings return true until executeBindings clears it.
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Any other id returns false, so the caller knows this binding has no such variable.
        if (25 == variableId) {
            setVm((com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.MainScheduleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.MainScheduleViewModel Vm) {
        // Only stores the reference. No flag is set and no rebind is requested, which fits
        // executeBindings reading nothing from it.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock is the whole binding step here, since no view
            // reads any value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
