/*
 * Concrete binding that copies three strings from the used-ticket data item into the row's text
 * views. The views are located by tag alone, since this layout registers no id-only views. setData
 * and invalidateAll set dirty bits and request a rebind; executeBindings then takes the bits under
 * the lock and reads the getters once. It writes all three texts whenever either bit is set. A
 * null data item yields null for every text.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HomeTicketHistoryUsedContentItemViewHolderBindingImpl extends HomeTicketHistoryUsedContentItemViewHolderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because every view this binding needs carries a binding tag, so no id lookup table
        // is required.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HomeTicketHistoryUsedContentItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 for the root and 1 to 3 for usedType, usedMessage and date.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeTicketHistoryUsedContentItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the lookup tags after mapping; setRootTag then stores this binding on the root
        // for later bind calls.
        this.date.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.usedMessage.setTag(null);
        this.usedType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, which still passes the 0x3 mask, so a full invalidate
                // rewrites all three texts.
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
        if (7 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.historyused.HomeTicketHistoryUsedContentViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.historyused.HomeTicketHistoryUsedContentViewData Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 also passes the 0x3 mask, so a new data item rewrites every text view in the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting under the lock means a setData that races this pass sets its bit for the
            // following pass.
            mDirtyFlags = 0;
        }

        // localize variables for thread safety
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data
        com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.historyused.HomeTicketHistoryUsedContentViewData data = mData;
        // data.usedMessage
        java.lang.String dataUsedMessage = null;
        // data.usedType
        java.lang.String dataUsedType = null;
        // data.date
        java.lang.String dataDate = null;


        // Example: after setData(x) the flags are 0x1, 0x1 & 0x3 is nonzero, and the three getters
        // are read once from the local copy of mData.
        if ((dirtyFlags & 0x3L) != 0) {



                // data != null
                dataJavaLangObjectNull = (data) != (null);
            // With null data the three strings keep their null defaults, so the texts below are
            // set from null.
            if (dataJavaLangObjectNull) {




                dataUsedMessage = data.getUsedMessage();
                dataUsedType = data.getUsedType();
                dataDate = data.getDate();
            }
        }
        // Same mask as above, so the views are written exactly when the values were recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, dataDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usedMessage, dataUsedMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usedType, dataUsedType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
