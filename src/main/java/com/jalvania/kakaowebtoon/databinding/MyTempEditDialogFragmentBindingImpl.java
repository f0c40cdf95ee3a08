/*
 * Binds the edit dialog layout to its view fields. The static table gives four view ids slots 1 to
 * 4 in the array that mapBindings fills, slot 0 holds the root ConstraintLayout, and the
 * constructor hands those slots to the base class. One long of dirty flags, guarded by
 * synchronized(this), tracks pending work: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;

public class MyTempEditDialogFragmentBindingImpl extends MyTempEditDialogFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slot numbers decide which array index each view lands in. They must match the
        // indexes cast in the private constructor and stay below the array size of 5 given to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.editRecyclerView, 1);
        sViewsWithIds.put(R.id.gnbView, 2);
        sViewsWithIds.put(R.id.closeImageButton, 3);
        sViewsWithIds.put(R.id.deleteBtnTextView, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MyTempEditDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MyTempEditDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapBindings has read it. setRootTag then records this
        // binding on the root view so it can be found from that view later. invalidateAll at the
        // end queues the first binding pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: the field starts with every bit set, and this stores 0x2.
                // hasPendingBindings then returns true until executeBindings stores 0.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the variable id 26 is accepted. Any other id changes nothing and returns false, so
        // the caller learns that the variable does not belong to this layout.
        if (26 == variableId) {
            setVm((com.obnevik.kakaowebtoon.framework.viewmodel.mypage.temp.MyTempViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This only stores the reference. executeBindings reads no variables, so a new value changes
     * no view and sets no dirty flag.
     */
    public void setVm(@Nullable com.obnevik.kakaowebtoon.framework.viewmodel.mypage.temp.MyTempViewModel Vm) {
        this.mVm = Vm;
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
}
