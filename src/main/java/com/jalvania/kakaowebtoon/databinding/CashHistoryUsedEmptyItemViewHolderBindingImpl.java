/*
 * Binds the used-history empty-item layout: it maps the root ConstraintLayout and one text view,
 * and shows the emptyText of the bound CashHistoryUsedEmptyViewData in that view. Pending work is
 * kept as bits in mDirtyFlags: 0x1 for new data and 0x2 for a full invalidation. setData and
 * invalidateAll set bits and request a rebind; executeBindings later reads and clears them under
 * the same lock, then updates the text.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CashHistoryUsedEmptyItemViewHolderBindingImpl extends CashHistoryUsedEmptyItemViewHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Neither included layouts nor separately id-mapped views exist here, so both tables are
        // null.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;

    public CashHistoryUsedEmptyItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects two views from the root: the root layout into slot 0 and the text
        // view into slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CashHistoryUsedEmptyItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, matching onFieldChange, which returns false.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root so binding the same view again finds it.
        setRootTag(root);
        // Ensures the text is written on the first bind even without any setData call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops the initial all-ones value down to 0x2, still
            // within the 0x3 mask used when binding.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // No included bindings exist, so the dirty bits alone decide whether work is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the generated id of the "data" variable
        if (7 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.historyused.CashHistoryUsedEmptyViewData) variable);
        }
        else {
            // False reports that this layout has no variable for the given id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.historyused.CashHistoryUsedEmptyViewData Data) {
        this.mData = Data;
        synchronized(this) {
            // The lock pairs with executeBindings, so this bit is either consumed by the bind in
            // progress or kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        // Alerts property-change listeners on this binding, then queues executeBindings rather
        // than running it now.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one step means a change made during the bind sets a new bit and
        // causes another pass instead of vanishing.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.historyused.CashHistoryUsedEmptyViewData mData = this.mData;
        java.lang.String dataEmptyText = null;

        // Example: invalidateAll leaves 0x2 and setData leaves 0x1; each is non-zero after AND
        // with 0x3, so emptyText is read and applied.
        if ((dirtyFlags & 0x3L) != 0) {



                if (mData != null) {
                    // read data.emptyText
                    dataEmptyText = mData.getEmptyText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // If data is null, dataEmptyText is still null when passed to the text view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataEmptyText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
