/*
 * Connects the item layout's views to the base fields and routes a click on the root
 * ticketContentLayout to the click holder, passing along the current item data. setClickHolder and
 * setData store their values and set dirty bits 0x1 and 0x2, while invalidateAll sets 0x4.
 * executeBindings acts only on 0x4, when it attaches the single click listener. Because the click
 * callback reads mClickHolder and mData at click time, new values take effect without reattaching
 * anything. setVariable sends ids 3 and 5 to the two setters.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.jalvania.kakaowebtoon.generated.callback.OnClickListener;
import com.obnevik.kakaowebtoon.app.home.TicketPurchaseClickHolder;
import com.obnevik.kakaowebtoon.customview.widget.CenterLineTextView;
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.purchase.TicketPurchaseContentViewData;

public class TicketPurchaseContentItemViewHolderBindingImpl extends TicketPurchaseContentItemViewHolderBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 7. The root is read from slot 0 even though it has no entry here.
        sViewsWithIds.put(R.id.allNum, 1);
        sViewsWithIds.put(R.id.bonusTicketCountTextView, 2);
        sViewsWithIds.put(R.id.box, 3);
        sViewsWithIds.put(R.id.cashIcon, 4);
        sViewsWithIds.put(R.id.priceText, 5);
        sViewsWithIds.put(R.id.originalPrice, 6);
        sViewsWithIds.put(R.id.dividerView, 7);
    }
    /**
     * A single listener built once in the constructor with source id 1. A click on the root comes
     * back through _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback70;

    public TicketPurchaseContentItemViewHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 is the highest slot, 7, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TicketPurchaseContentItemViewHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order: dividerView comes from slot 7 but
        // is passed fifth, and the root layout from slot 0 is passed last.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (View) bindings[7]
            , (CenterLineTextView) bindings[6]
            , (AppCompatTextView) bindings[5]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the root's tag before setRootTag records this binding on root.
        this.ticketContentLayout.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll so that the binding pass it schedules finds the listener
        // ready to attach.
        mCallback70 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit that stands for no variable in the flag mapping. Assignment drops
                // the constructor's all-ones value and leaves bits 0x1 and 0x2 clear.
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
        // For example, setVariable(5, item) casts item to TicketPurchaseContentViewData and calls
        // setData. An object of another type throws ClassCastException, and any id other than 3 or
        // 5 returns false and stores nothing.
        if (3 == variableId) {
            setClickHolder((TicketPurchaseClickHolder) variable);
        }
        else if (5 == variableId) {
            setData((TicketPurchaseContentViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the holder, sets bit 0x1, notifies listeners of property 3 and requests a rebind.
     * executeBindings never reads 0x1, so that pass changes no view, and the click path picks up
     * the new holder directly.
     */
    public void setClickHolder(@Nullable TicketPurchaseClickHolder ClickHolder) {
        this.mClickHolder = ClickHolder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Same pattern as setClickHolder, using bit 0x2 and property id 5, the id setVariable matches
     * for data.
     */
    public void setData(@Nullable TicketPurchaseContentViewData Data) {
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
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Tests only bit 0x4, so the listener is attached on the first pass and after
        // invalidateAll. A pass that sees 0x3 from both setters skips this step.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ticketContentLayout.setOnClickListener(mCallback70);
        }
    }

    /**
     * sourceId and the clicked view are ignored, since only one callback, with id 1, exists.
     */
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        TicketPurchaseClickHolder clickHolder = mClickHolder;
        TicketPurchaseContentViewData data = mData;
        // clickHolder != null
        boolean clickHolderJavaLangObjectNull = false;

        // With no click holder the click is dropped. data may be null and is passed on as it is.
        clickHolderJavaLangObjectNull = (clickHolder) != (null);
        if (clickHolderJavaLangObjectNull) {
            clickHolder.onPurchaseClick(data);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHolder
        flag 1 (0x2L): data
        flag mapping end*/
}
