/*
 * Concrete binding for the ticket-history add header that wires two click listeners and forwards
 * their clicks to the bound click holder. The constructor locates every view through mapBindings,
 * stores the views through the superclass, creates both listeners and calls invalidateAll, so the
 * first executeBindings attaches the listeners. The setters only set dirty bits and request a
 * rebind: executeBindings acts on nothing but the invalidate-all bit, because
 * _internalCallbackOnClick reads mClickHolder and mData at click time. All access to mDirtyFlags
 * happens under the instance lock.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;

/**
 * Implements the listener interface so both click callbacks come back here tagged with a source
 * id.
 */
public class HomeTicketHistoryAddHeaderItemViewHolderBindingImpl extends HomeTicketHistoryAddHeaderItemViewHolderBinding implements com.jalvania.kakaowebtoon.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the id-only views to slots 3 to 13 of the bindings array; slots 0 to 2 are the
        // root, buyButton and waitForFreeText, which are located by tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dividerView, 3);
        sViewsWithIds.put(R.id.ticketIcon, 4);
        sViewsWithIds.put(R.id.ticketNum, 5);
        sViewsWithIds.put(R.id.waitForFree, 6);
        sViewsWithIds.put(R.id.gift, 7);
        sViewsWithIds.put(R.id.giftText, 8);
        sViewsWithIds.put(R.id.rental, 9);
        sViewsWithIds.put(R.id.rentalText, 10);
        sViewsWithIds.put(R.id.possession, 11);
        sViewsWithIds.put(R.id.possessionText, 12);
        sViewsWithIds.put(R.id.dividerView2, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback76;
    @Nullable
    private final android.view.View.OnClickListener mCallback77;

    public HomeTicketHistoryAddHeaderItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 14 slots, indices 0 to 13, matching the highest slot used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private HomeTicketHistoryAddHeaderItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the slot mapping: bindings[1] becomes buyButton, bindings[2] waitForFreeText
        // and bindings[13] dividerView2, following the superclass parameter order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the lookup tags on the tagged views once they are found; setRootTag then stores
        // this binding on the root so bind can retrieve it later.
        this.buyButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.waitForFreeText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback76 = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 1);
        mCallback77 = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 2);
        // Must run after the callbacks exist, because the rebind it schedules attaches them to the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs. Only bit 0x4 is used to install listeners, so a full
                // invalidate reattaches them.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the variable bits that executeBindings ignores, counts
            // as pending until the next executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 routes to setClickHolder and id 7 to setData; any other id returns false so the
        // caller knows the layout has no such variable.
        if (5 == variableId) {
            setClickHolder((com.obnevik.kakaowebtoon.app.home.more.ticket.HomeTicketHistoryHeaderClickHolder) variable);
        }
        else if (7 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.historyadd.HomeTicketHistoryAddHeaderViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHolder(@Nullable com.obnevik.kakaowebtoon.app.home.more.ticket.HomeTicketHistoryHeaderClickHolder ClickHolder) {
        this.mClickHolder = ClickHolder;
        synchronized(this) {
            // Marks the click holder dirty; since executeBindings ignores this bit, the new holder
            // takes effect through the field read on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        // Schedules executeBindings, which clears this bit without touching any view.
        super.requestRebind();
    }
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.historyadd.HomeTicketHistoryAddHeaderViewData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and resets the flags under the lock, so a setter running concurrently sets
            // bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidate reattaches listeners; a setData call (0x2) alone skips this
        // block.
        if ((dirtyFlags & 0x4L) != 0) {

            this.buyButton.setOnClickListener(mCallback76);
            this.waitForFreeText.setOnClickListener(mCallback77);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHolder
        boolean clickHolderJavaLangObjectNull = false;
        // clickHolder != null
        boolean clickHolderJavaLangObjectNull1 = false;
        // clickHolder
        com.obnevik.kakaowebtoon.app.home.more.ticket.HomeTicketHistoryHeaderClickHolder clickHolder = mClickHolder;



        // Both branches use the one local copy of mClickHolder, so the null check and the call see
        // the same holder; a null holder turns the click into a no-op.
        switch(sourceId) {
            case 1: {
                // clickHolder != null
                clickHolderJavaLangObjectNull1 = (clickHolder) != (null);
                if (clickHolderJavaLangObjectNull1) {




                    // Purchase clicks carry no data argument.
                    clickHolder.onPurchaseClick();
                }
                break;
            }
            case 2: {
                // clickHolder != null
                clickHolderJavaLangObjectNull = (clickHolder) != (null);
                // data
                com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.historyadd.HomeTicketHistoryAddHeaderViewData data = mData;


                if (clickHolderJavaLangObjectNull) {




                    // Receives whatever mData holds at click time, which may be null even when the
                    // holder is set.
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
