/*
 * Implements the header row binding. The constructor maps eleven views, sets the root tag, creates
 * two click callbacks and calls invalidateAll. executeBindings runs only the work guarded by flag
 * 0x4, which attaches the callbacks and draws the row background, so setting clickHolder or data
 * changes no view by itself. Clicks return through _internalCallbackOnClick, which reads
 * mClickHolder and mData at click time. mDirtyFlags is read and written under the instance lock.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.jalvania.kakaowebtoon.generated.callback.OnClickListener;
import com.obnevik.kakaowebtoon.app.home.more.ticket.HomeTicketHistoryHeaderClickHolder;
import com.obnevik.kakaowebtoon.customview.BindingAdaptersKt;
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.chrage.HomeTicketChargeHistoryHeaderViewData;

public class HomeTicketChargeHistoryHeaderItemViewHolderBindingImpl extends HomeTicketChargeHistoryHeaderItemViewHolderBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to indexes 3 to 10 of the bindings array; indexes 0 to 2 hold the root,
        // the charge button and the gidamoo title, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ticketCountTextView, 3);
        sViewsWithIds.put(R.id.gidamooTicketCountTextView, 4);
        sViewsWithIds.put(R.id.giftTitleTextView, 5);
        sViewsWithIds.put(R.id.giftTicketCountTextView, 6);
        sViewsWithIds.put(R.id.rentalTitleTextView, 7);
        sViewsWithIds.put(R.id.rentalTicketCountTextView, 8);
        sViewsWithIds.put(R.id.possessionTitleTextView, 9);
        sViewsWithIds.put(R.id.possessionTicketCountTextView, 10);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Source id 2 is routed to the gidamoo title click; mCallback68 carries id 1 for the charge
     * button.
     */
    private final View.OnClickListener mCallback69;
    private final View.OnClickListener mCallback68;

    public HomeTicketChargeHistoryHeaderItemViewHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HomeTicketChargeHistoryHeaderItemViewHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[1]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[3]
            );
        // These three views are not found through sViewsWithIds; their tags are cleared once the
        // bindings array is built.
        this.chargeButton.setTag(null);
        this.gidamooTitleTextView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback69 = new OnClickListener(this, 2);
        mCallback68 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x4 bit and drops any 0x1 or 0x2 bits, which is enough because
                // only 0x4 drives executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3: clickHolder, 5: data
        if (3 == variableId) {
            setClickHolder((HomeTicketHistoryHeaderClickHolder) variable);
        }
        else if (5 == variableId) {
            setData((HomeTicketChargeHistoryHeaderViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHolder(@Nullable HomeTicketHistoryHeaderClickHolder ClickHolder) {
        this.mClickHolder = ClickHolder;
        synchronized(this) {
            // executeBindings ignores bit 0x1, so the rebind that follows only clears the flags;
            // the new holder takes effect at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setData(@Nullable HomeTicketChargeHistoryHeaderViewData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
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
            // Copying and clearing under the lock means a setter that runs during the pass sets
            // its bit again and stays pending. Example: after only setData, dirtyFlags is 0x2, and
            // 0x2 & 0x4 is 0, so nothing is bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.chargeButton.setOnClickListener(mCallback68);
            this.gidamooTitleTextView.setOnClickListener(mCallback69);
            // Applies the row background with the ticket_history_item_background_color resource;
            // like the listeners, this runs once per invalidateAll.
            BindingAdaptersKt.setMaterialDrawable(this.mboundView0, 12, getColorFromResource(this.mboundView0, R.color.ticket_history_item_background_color), 0, 0.0f);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // clickHolder != null
        boolean clickHolderJavaLangObjectNull = false;
        // data
        HomeTicketChargeHistoryHeaderViewData data = mData;
        // clickHolder
        HomeTicketHistoryHeaderClickHolder clickHolder = mClickHolder;



        // Source 1 calls onPurchaseClick, and source 2 calls onWaitClick with the current data,
        // which may be null. With a null click holder the click is dropped, and any other id does
        // nothing.
        switch(sourceId) {
            case 1: {
                // clickHolder != null
                clickHolderJavaLangObjectNull = (clickHolder) != (null);
                if (clickHolderJavaLangObjectNull) {
                    clickHolder.onPurchaseClick();
                }
                break;
            }
            case 2: {
                // clickHolder != null
                clickHolderJavaLangObjectNull = (clickHolder) != (null);
                if (clickHolderJavaLangObjectNull) {
                    clickHolder.onWaitClick(data);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHolder
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
