/*
 * Binds one row of the added-cash history. The data's cash, giftType, date and cashState strings
 * go into four text views. The isFirst and isLast flags set the root's rounded background and hide
 * or show the divider. Each setter stores its value, sets one bit in mDirtyFlags, notifies
 * listeners and requests a rebind. executeBindings then takes and clears those bits under a lock
 * and refreshes only the view groups whose bits are set. invalidateAll sets a catch-all bit that
 * makes the next pass refresh every group.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;

public class CashHistoryAddContentItemViewHolderBindingImpl extends CashHistoryAddContentItemViewHolderBinding  {

    /**
     * The layout includes no other layouts, so mapBindings gets no include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // and ids take slots 1 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cash, 1);
        sViewsWithIds.put(R.id.cashMessage, 2);
        sViewsWithIds.put(R.id.cashState, 3);
        sViewsWithIds.put(R.id.date, 4);
        sViewsWithIds.put(R.id.dividerView, 5);
        sViewsWithIds.put(R.id.giftType, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CashHistoryAddContentItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CashHistoryAddContentItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 6 are passed in the order given in sViewsWithIds. The root in slot 0 is kept
        // separately below.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, so the tag no longer carries a
        // binding marker.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so later bind calls on the same view can retrieve
        // it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both masks used by executeBindings, 0x9 and 0xe. Setting only this
                // bit therefore refreshes text, background and divider together.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Numeric variable ids select one of the three setters. An unknown id changes nothing and
        // returns false, so the caller can tell the variable does not belong here.
        if (5 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.add.CashHistoryAddContentViewData) variable);
        }
        else if (11 == variableId) {
            setIsFirst((java.lang.Boolean) variable);
        }
        else if (12 == variableId) {
            setIsLast((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.add.CashHistoryAddContentViewData Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 marks only the four text views stale.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.jalvania.kakaowebtoon.BR.data);
        // A new value alone does not update the views; it takes effect at the next
        // executeBindings.
        super.requestRebind();
    }

    public void setIsFirst(@Nullable java.lang.Boolean IsFirst) {
        this.mIsFirst = IsFirst;
        synchronized(this) {
            // Bit 0x2 marks only the background and divider stale.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.jalvania.kakaowebtoon.BR.isFirst);
        super.requestRebind();
    }

    public void setIsLast(@Nullable java.lang.Boolean IsLast) {
        this.mIsLast = IsLast;
        synchronized(this) {
            // Bit 0x4 affects the same group as isFirst, because both flags feed one drawable
            // call.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.jalvania.kakaowebtoon.BR.isLast);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means a setter running during this pass
            // sets a fresh bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.add.CashHistoryAddContentViewData data = mData;
        java.lang.String dataCash = null;
        java.lang.String dataGiftType = null;
        java.lang.String dataDate = null;
        java.lang.String dataCashState = null;
        // Example: after setData alone the flags are 0x1, and 0x1 & 0x9 is nonzero, so the texts
        // refresh. 0x1 & 0xe is zero, so the background is left untouched.
        if ((dirtyFlags & 0x9L) != 0) {
                // With null data all four strings stay null, which clears the texts.
                if (data != null) {
                    // read data.cash
                    dataCash = data.getCash();
                    // read data.giftType
                    dataGiftType = data.getGiftType();
                    // read data.date
                    dataDate = data.getDate();
                    // read data.cashState
                    dataCashState = data.getCashState();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cash, dataCash);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.giftType, dataGiftType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, dataDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cashState, dataCashState);
        }
        java.lang.Boolean isFirst = mIsFirst;
        java.lang.Boolean isLast = mIsLast;
        // the first row of a run rounds its top, the last its bottom and drops its divider
        if ((dirtyFlags & 0xeL) != 0) {
            // safeUnbox turns a null Boolean into false. A row whose flags were never set
            // therefore gets no rounding and keeps its divider.
            boolean first = androidx.databinding.ViewDataBinding.safeUnbox(isFirst);
            boolean last = androidx.databinding.ViewDataBinding.safeUnbox(isLast);
            // Example: for a one-row run, with both flags true, both radius arguments are 12 and
            // the divider below is hidden.
            com.obnevik.kakaowebtoon.customview.BindingAdaptersKt.setMaterialDrawable(this.mboundView0, first ? 12 : 0, last ? 12 : 0, getColorFromResource(mboundView0, R.color.cash_history_item_bg_color), 0, 0);
            this.dividerView.setVisibility(last ? android.view.View.GONE : android.view.View.VISIBLE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): isFirst
        flag 2 (0x4L): isLast
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
