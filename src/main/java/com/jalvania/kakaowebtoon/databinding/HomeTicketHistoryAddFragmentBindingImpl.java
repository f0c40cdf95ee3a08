/*
 * Connects the ticket history layout, whose only view is the root RecyclerView, to its view model.
 * The constructor maps one slot, passes the RecyclerView to the superclass and schedules a first
 * pass. setVariable routes id 27 to setVm, which only stores the reference. No view property is
 * written from the view model, so executeBindings just clears the dirty mask.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HomeTicketHistoryAddFragmentBindingImpl extends HomeTicketHistoryAddFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public HomeTicketHistoryAddFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the RecyclerView is the root itself, at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private HomeTicketHistoryAddFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        // Removes the binding tag from the root view once mapping is done.
        this.ticketHistoryAddRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation, so hasPendingBindings reports true until the next
                // pass.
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
        // 27 is the variable id of "vm"
        if (27 == variableId) {
            // A value of a non-matching type throws ClassCastException; any other id makes this
            // method return false.
            setVm((com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket.HomeTicketHistoryAddViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket.HomeTicketHistoryAddViewModel Vm) {
        // Only stores the reference for getVm; no dirty bit is set and no rebind is requested
        // here.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the mask to zero is the whole pass; afterwards hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
