/*
 * Binds one charge-history row. The row shows a date, a state and a title from its data object, a
 * cancel button, a divider line, and a rounded background sized by the row's position in the list.
 * Each of the five setters stores its value, marks one bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes the flags under the lock and pushes only the values whose bits are
 * set into the views. Clicks on the cancel button come back through _internalCallbackOnClick,
 * which reads the current holder and data at the moment of the click.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obnevik.kakaowebtoon.env.R;

public class HomeTicketChargeHistoryItemViewHolderBindingImpl extends HomeTicketChargeHistoryItemViewHolderBinding implements com.jalvania.kakaowebtoon.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts and no id table, so mapBindings has only the layout's binding markers to
     * find views by.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings fills six slots: slot 0 is the root ConstraintLayout and slots 1 to 5 are the
     * child views handed to super below.
     */
    public HomeTicketChargeHistoryItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HomeTicketChargeHistoryItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are watched, which is why onFieldChange
        // always returns false. Slot order matters: 3 is the button, 2 the date, 5 the line, 4 the
        // state and 1 the title.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Each view's tag is cleared once it has been found.
        this.chargeCancelButton.setTag(null);
        this.dateTextView.setTag(null);
        this.lineView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ticketStateTextView.setTag(null);
        this.ticketTitleTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 1);
        // Comes last so the first pass sees mCallback17 already built, since that pass attaches
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 topMargin, 0x2 cancel holder, 0x4 isLast, 0x8 data, 0x10 isFirst, 0x20
                // full refresh. This replaces any pending bits with 0x20 alone. Every mask in
                // executeBindings includes 0x20, so a full pass refreshes every view.
                mDirtyFlags = 0x20L;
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
        // Ids map to setters: 23 topMargin, 2 holder, 12 isLast, 5 data, 11 isFirst. An unknown id
        // returns false. A value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (23 == variableId) {
            setTopMargin((java.lang.Integer) variable);
        }
        else if (2 == variableId) {
            setCancelClickHolder((com.obnevik.kakaowebtoon.app.home.more.ticket.HomeTicketCancelClickHolder) variable);
        }
        else if (12 == variableId) {
            setIsLast((java.lang.Boolean) variable);
        }
        else if (5 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.chrage.HomeTicketChargeHistoryContentViewData) variable);
        }
        else if (11 == variableId) {
            setIsFirst((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTopMargin(@Nullable java.lang.Integer TopMargin) {
        // Each setter writes the field before it marks its bit, and it notifies with the same id
        // that setVariable uses.
        this.mTopMargin = TopMargin;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setCancelClickHolder(@Nullable com.obnevik.kakaowebtoon.app.home.more.ticket.HomeTicketCancelClickHolder CancelClickHolder) {
        this.mCancelClickHolder = CancelClickHolder;
        synchronized(this) {
            // Bit 0x2 is in no mask of executeBindings, so setting the holder alone updates no
            // view. The click handler reads the field when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setIsLast(@Nullable java.lang.Boolean IsLast) {
        this.mIsLast = IsLast;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.chrage.HomeTicketChargeHistoryContentViewData Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x8 drives the three text views.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setIsFirst(@Nullable java.lang.Boolean IsFirst) {
        this.mIsFirst = IsFirst;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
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
            // Flags are taken and cleared under the lock, so a setter that runs during this pass
            // marks fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int topMarginInt = 0;
        int roundedTopSize = 0;
        int roundedBottomSize = 0;
        java.lang.Integer topMargin = mTopMargin;
        java.lang.Boolean isLast = mIsLast;
        com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.chrage.HomeTicketChargeHistoryContentViewData data = mData;
        java.lang.Boolean isFirst = mIsFirst;
        java.lang.String dataTicketState = null;
        java.lang.String dataTicketText = null;
        boolean isFirstBoolean = false;
        java.lang.String dataAddDate = null;
        boolean isLastBoolean = false;
        boolean showLine = false;

        // Mask 0x21 means the topMargin bit or a full pass. safeUnbox turns a null Integer into 0,
        // so a null margin applies 0.
        if ((dirtyFlags & 0x21L) != 0) {
            topMarginInt = androidx.databinding.ViewDataBinding.safeUnbox(topMargin);
        }
        // Mask 0x34 means isLast, isFirst or a full pass. Both values are reread because the
        // background needs both, and null becomes false. Example: isFirst true and isLast false
        // gives top 12, bottom 0 and a visible line. A single row with both true gives 12 and 12
        // and a hidden line.
        if ((dirtyFlags & 0x34L) != 0) {
            isLastBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isLast);
            isFirstBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isFirst);
            if((dirtyFlags & 0x34L) != 0) {
                if(isLastBoolean) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x34L) != 0) {
                if(isFirstBoolean) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // the first item gets rounded top corners, the last one rounded bottom corners
                roundedTopSize = (isFirstBoolean) ? (12) : (0);
                roundedBottomSize = (isLastBoolean) ? (12) : (0);
                // When only isFirst changed, showLine stays false here, but the lineView update is
                // skipped under the same 0x24 mask, so the divider keeps its state.
                if ((dirtyFlags & 0x24L) != 0) {
                        // the divider is hidden below the last item
                        showLine = !isLastBoolean;
                }
        }
        if ((dirtyFlags & 0x28L) != 0) {

                // With null data all three strings stay null and the text views are set to null.
                if (data != null) {
                        // read data.getTicketState()
                        dataTicketState = data.getTicketState();
                        // read data.getTicketText()
                        dataTicketText = data.getTicketText();
                        // read data.getAddDate()
                        dataAddDate = data.getAddDate();
                }
        }

        if ((dirtyFlags & 0x28L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTextView, dataAddDate);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ticketStateTextView, dataTicketState);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ticketTitleTextView, dataTicketText);
        }
        // The listener object never changes, so it is attached only on full passes.
        if ((dirtyFlags & 0x20L) != 0) {
            this.chargeCancelButton.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.setVisibility(this.lineView, showLine);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            com.obnevik.kakaowebtoon.customview.BindingAdaptersKt.setMarginTop(this.mboundView0, topMarginInt);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Both corner sizes are recomputed together, so the drawable always matches the
            // current first and last flags, using the item background color resource.
            com.obnevik.kakaowebtoon.customview.BindingAdaptersKt.setMaterialDrawable(this.mboundView0, roundedTopSize, roundedBottomSize, androidx.databinding.ViewDataBinding.getColorFromResource(mboundView0, R.color.ticket_history_item_background_color), 0, 0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // data
        com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.chrage.HomeTicketChargeHistoryContentViewData data = mData;
        // callback
        com.obnevik.kakaowebtoon.app.home.more.ticket.HomeTicketCancelClickHolder cancelClickHolder = mCancelClickHolder;
        // callback != null
        boolean callbackNotNull = false;

        // The click does nothing unless both the holder and the data are non-null. sourceId is not
        // checked.
        callbackNotNull = (cancelClickHolder) != (null);
        if (callbackNotNull) {

            callbackNotNull = (data) != (null);
            if (callbackNotNull) {

                // The purchase id comes from mData at click time. After a setData that has not yet
                // been rebound, this can differ from the row's displayed text.
                cancelClickHolder.onCancelClick(data.getPurchaseId());
            }
        }
    }
}
