/*
 * Concrete binding for a used-cash row that keeps two flag bits. Bit 0x1 marks a new data value,
 * and 0x2 marks a full invalidation. setData and invalidateAll set these bits and schedule a pass.
 * executeBindings then reads five strings from the data and writes them into five text views.
 * dividerView is only held by the parent, and no pass writes to it.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;

public class CashHistoryUsedContentItemViewHolderBindingImpl extends CashHistoryUsedContentItemViewHolderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices into the mapped array start at 1, because index 0 is the root, which is passed
        // on as contentContainerLayout instead of a separate mboundView0 field.
        sViewsWithIds.put(R.id.cashState, 1);
        sViewsWithIds.put(R.id.date, 2);
        sViewsWithIds.put(R.id.dividerView, 3);
        sViewsWithIds.put(R.id.heldCash, 4);
        sViewsWithIds.put(R.id.usedMessage, 5);
        sViewsWithIds.put(R.id.usedNum, 6);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CashHistoryUsedContentItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus the six registered views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CashHistoryUsedContentItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Goes through the parent's field because the root was handed over at index 0. The
        // layout's tag is cleared before setRootTag tags the root for this binding.
        this.contentContainerLayout.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit in the flag mapping. It is enough to pass the 0x3 test
                // in executeBindings, so every text view is rewritten even when no data was ever
                // set.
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
        // Id 5 is routed to setData. Every other id returns false so that callers know the
        // variable was not applied.
        if (5 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.used.CashHistoryUsedContentViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.used.CashHistoryUsedContentViewData Data) {
        // The field is written before the flag is raised, so any pass that sees the 0x1 bit reads
        // this value or a newer one.
        this.mData = Data;
        synchronized(this) {
            // ORing keeps a pending 0x2 invalidation. If invalidateAll ran first, the flags become
            // 0x3, and one pass handles both.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the data property hear about the change at once, even though the views
        // update later.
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
        // A local copy keeps this pass consistent if setData replaces the field partway through.
        com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.used.CashHistoryUsedContentViewData data = mData;
        java.lang.String dataUsedMessage = null;
        java.lang.String dataUsedNum = null;
        java.lang.String dataCash = null;
        java.lang.String dataDate = null;
        java.lang.String dataCashState = null;
        // The mask covers both bits. For example, flags of 0x1 after setData, or 0x2 after
        // invalidateAll, both give a nonzero result, so the strings are read again.
        if ((dirtyFlags & 0x3L) != 0) {
                // With null data all five strings stay null, and each text view is set to empty
                // text.
                if (data != null) {
                    // read data.usedMessage
                    dataUsedMessage = data.getUsedMessage();
                    // read data.usedNum
                    dataUsedNum = data.getUsedNum();
                    // read data.cash
                    dataCash = data.getCash();
                    // read data.date
                    dataDate = data.getDate();
                    // read data.cashState
                    dataCashState = data.getCashState();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usedMessage, dataUsedMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usedNum, dataUsedNum);
            // The view named heldCash receives data.getCash(); the field and view names differ, so
            // check this pairing before renaming either side.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.heldCash, dataCash);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, dataDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cashState, dataCashState);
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
