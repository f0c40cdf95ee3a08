/*
 * Fills a ticket-history row. Four text views show the ticket text, state, type and add date of
 * the current data, and the cancel button routes clicks to the cancel click holder with the data's
 * purchase id. Both setters store a reference, set their own bit in a shared dirty mask under the
 * instance lock and request a rebind. executeBindings takes and clears the mask, refreshes the
 * texts when the data bit or invalidate-all bit is set, and attaches the click listener only on
 * the invalidate-all pass. The click callback reads both variables at click time.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implements the Listener interface so that the click wrapper created in the constructor calls
 * back into _internalCallbackOnClick with its source id.
 */
public class HomeTicketHistoryAddContentItemViewHolderBindingImpl extends HomeTicketHistoryAddContentItemViewHolderBinding implements com.jalvania.kakaowebtoon.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id-only views; every view in the row is reached through binding tags, so
        // the id map is null.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback70;

    public HomeTicketHistoryAddContentItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and the five row views at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HomeTicketHistoryAddContentItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: button 4, date 3, ticket number 1, state 5, type 2.
        // The superclass constructor assigns them in its own parameter order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.cancelButton.setTag(null);
        this.date.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ticketNum.setTag(null);
        this.ticketState.setTag(null);
        this.type.setTag(null);
        setRootTag(root);
        // listeners
        mCallback70 = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. On its own it triggers both the listener hookup
                // and, through the 0x6 mask, the text refresh.
                mDirtyFlags = 0x4L;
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
        // 4 is the variable id of "cancelClickHolder", 7 that of "data"
        if (4 == variableId) {
            // A value of the wrong type throws ClassCastException. Null is accepted, and the
            // cancel click then does nothing.
            setCancelClickHolder((com.obnevik.kakaowebtoon.app.home.more.ticket.HomeTicketCancelClickHolder) variable);
        }
        else if (7 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.historyadd.HomeTicketHistoryAddContentViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCancelClickHolder(@Nullable com.obnevik.kakaowebtoon.app.home.more.ticket.HomeTicketCancelClickHolder CancelClickHolder) {
        this.mCancelClickHolder = CancelClickHolder;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings. After this setter alone, 0x1 & 0x6 = 0 and
            // 0x1 & 0x4 = 0, so the pass writes nothing, and the click callback reads the new
            // holder directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.historyadd.HomeTicketHistoryAddContentViewData Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 is part of the 0x6 mask, so new data refreshes all four texts but leaves the
            // listener untouched.
            mDirtyFlags |= 0x2L;
        }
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset happen under the lock, so bits that setters raise during the
            // writes below wait for the next pass.
            mDirtyFlags = 0;
        }
        com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.historyadd.HomeTicketHistoryAddContentViewData data = mData;
        java.lang.String dataTicketText = null;
        java.lang.String dataTicketState = null;
        java.lang.String dataTypeText = null;
        java.lang.String dataAddDate = null;

        // After setData only, dirtyFlags is 0x2 and 0x2 & 0x6 = 0x2, so the four values are read.
        // After invalidateAll it is 0x4, and they are read as well.
        if ((dirtyFlags & 0x6L) != 0) {



                // Null data leaves all four strings null, which clears the text views.
                if (data != null) {
                    // read data.ticketText
                    dataTicketText = data.getTicketText();
                    // read data.ticketState
                    dataTicketState = data.getTicketState();
                    // read data.typeText
                    dataTypeText = data.getTypeText();
                    // read data.addDate
                    dataAddDate = data.getAddDate();
                }
        }
        // Only the invalidate-all pass attaches the listener; the listener object never changes,
        // so attaching it once is enough.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cancelButton.setOnClickListener(mCallback70);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The four writes share the condition of the reads above, so each write uses a value
            // read in this same pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, dataAddDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ticketNum, dataTicketText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ticketState, dataTicketState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.type, dataTypeText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // data
        com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.historyadd.HomeTicketHistoryAddContentViewData data = mData;
        // cancelClickHolder
        com.obnevik.kakaowebtoon.app.home.more.ticket.HomeTicketCancelClickHolder cancelClickHolder = mCancelClickHolder;
        // cancelClickHolder != null
        boolean cancelClickHolderJavaLangObjectNull = false;
        // data != null
        boolean dataJavaLangObjectNull = false;



        // sourceId is not checked, because this binding has only one click callback.
        cancelClickHolderJavaLangObjectNull = (cancelClickHolder) != (null);
        // Without a holder the click does nothing.
        if (cancelClickHolderJavaLangObjectNull) {




            dataJavaLangObjectNull = (data) != (null);
            // Without data there is no purchase id, so the click is also dropped.
            if (dataJavaLangObjectNull) {


                // The purchase id comes from data at click time, not from the last bind pass, so a
                // setData that has not yet been rebound already affects it.
                cancelClickHolder.onCancelClick(data.getPurchaseId());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cancelClickHolder
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
