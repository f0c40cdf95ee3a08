/*
 * Fills the held-cash row from its data. The constructor resolves the four views by id, tags the
 * root and calls invalidateAll. Each later setData marks a flag and requests a rebind.
 * executeBindings takes and clears the flags under the lock. When the data flag or the
 * full-refresh flag is set, it copies the data's auto-pay description into
 * cashPassVipInUseTextView, the only view this class writes.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;

public class CashAddHeldCashItemViewHolderBindingImpl extends CashAddHeldCashItemViewHolderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 are the child views; slot 0 is the root ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cashHeld, 1);
        sViewsWithIds.put(R.id.cashPassVipCenterLine, 2);
        sViewsWithIds.put(R.id.cashPassVipInUseTextView, 3);
        sViewsWithIds.put(R.id.cashPassVipTextView, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CashAddHeldCashItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CashAddHeldCashItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means refresh everything and bit 0x1 means data changed; executeBindings
                // tests both through the mask 0x3.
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
        // Id 5 is the only variable this layout accepts; the cast throws if a non-null object of
        // another type is passed.
        if (5 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddHeldCashViewData) variable);
        }
        else {
            // Unknown ids return false so the caller can tell the variable was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddHeldCashViewData Data) {
        // The field is set before the flag, so the pass that the flag triggers reads the new
        // value.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies any observers of this binding that its data property changed, then queues the
        // pass.
        notifyPropertyChanged(com.jalvania.kakaowebtoon.BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so that one pass uses a single data object even if setData runs
        // again meanwhile.
        com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddHeldCashViewData data = mData;
        java.lang.String dataAutoPayDesc = null;

        // Example: after setData alone dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the
        // description is read; with no bits set nothing is touched. Null data leaves the
        // description null, and null is what reaches setText.
        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // data.autoPayDesc
                    dataAutoPayDesc = data.getAutoPayDesc();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cashPassVipInUseTextView, dataAutoPayDesc);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
