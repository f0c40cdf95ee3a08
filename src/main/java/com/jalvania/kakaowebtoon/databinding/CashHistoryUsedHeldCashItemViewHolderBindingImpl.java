/*
 * Binds one row of a cash-history list. Four strings from a CashHistoryUsedHeldCashViewData go
 * into text views, and a CashHistoryHeldCashClickHolder receives clicks from three views. Each
 * setter records which input changed as a bit in mDirtyFlags (0x1 data, 0x2 click holder, 0x4 full
 * refresh) and requests a rebind. executeBindings later takes and clears those bits and refreshes
 * only the views that depend on them. The add and receipt listeners are cached wrappers that are
 * re-pointed at the current holder, while the description button uses one callback that looks up
 * the holder at click time.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;

/**
 * Implements the callback Listener so that the description button's click comes back through
 * _internalCallbackOnClick.
 */
public class CashHistoryUsedHeldCashItemViewHolderBindingImpl extends CashHistoryUsedHeldCashItemViewHolderBinding implements com.jalvania.kakaowebtoon.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of the views that carry no binding expressions to slots 8 to 14 of the
        // bindings array; no layouts are included, so sIncludes stays null.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cashIcon, 8);
        sViewsWithIds.put(R.id.addCash, 9);
        sViewsWithIds.put(R.id.barrierTop, 10);
        sViewsWithIds.put(R.id.giftCash, 11);
        sViewsWithIds.put(R.id.descriptionExpandableLayout, 12);
        sViewsWithIds.put(R.id.description1TextView, 13);
        sViewsWithIds.put(R.id.description2TextView, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    /**
     * Single listener for the description button, created once in the constructor with source id
     * 1; it forwards to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback64;
    // listeners
    private OnClickListenerImpl mClickHolderOnAddClickAndroidViewViewOnClickListener;
    /**
     * This wrapper and the add-click wrapper above start as null, are created on the first bind
     * with a non-null holder, and are then reused by re-pointing them with setValue.
     */
    private OnClickListenerImpl1 mClickHolderOnCashReceiptClickAndroidViewViewOnClickListener;

    public CashHistoryUsedHeldCashItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 15-slot array with the layout's views, using sViewsWithIds for slots
        // 8 to 14; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private CashHistoryUsedHeldCashItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the count of observable fields; the order of the casts must match the
        // parameter order of the base constructor.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.obnevik.kakaowebtoon.customview.widget.DrawableLeftTopTextView) bindings[13]
            , (com.obnevik.kakaowebtoon.customview.widget.DrawableLeftTopTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.obnevik.kakaowebtoon.customview.layout.ExpandableLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the lookup tags of the expression-bound views (slots 0 to 7) once they have been
        // found.
        this.addCashTextView.setTag(null);
        this.cashReceipt.setTag(null);
        this.descriptionButtonImageView.setTag(null);
        this.giftCashTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.myCashText.setTag(null);
        // Stores this binding on the root view so that it can be retrieved from the view later.
        setRootTag(root);
        // listeners
        mCallback64 = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 1);
        // Marks a full refresh (0x4), so the first executeBindings sets the listeners, the
        // background and every text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x4 alone makes executeBindings take every branch,
                // because 0x4 falls inside both the 0x5 and the 0x6 masks.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a rebind is still owed; the read happens under the same lock the
        // setters use.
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
        // Id 5 selects data and id 3 selects clickHolder; any other id changes nothing and returns
        // false, and a value of the wrong type throws ClassCastException at the cast.
        if (5 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.used.CashHistoryUsedHeldCashViewData) variable);
        }
        else if (3 == variableId) {
            setClickHolder((com.obnevik.kakaowebtoon.app.menu.cashhistory.CashHistoryHeldCashClickHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.used.CashHistoryUsedHeldCashViewData Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 makes the next pass refresh the four texts but not the listeners, because
            // 0x1 & 0x6 is 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setClickHolder(@Nullable com.obnevik.kakaowebtoon.app.menu.cashhistory.CashHistoryHeldCashClickHolder ClickHolder) {
        this.mClickHolder = ClickHolder;
        synchronized(this) {
            // Bit 0x2 refreshes only the click listeners: 0x2 & 0x5 is 0, so the texts stay as
            // they were.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding tracks no observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs during this pass sets
        // a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.used.CashHistoryUsedHeldCashViewData data = mData;
        java.lang.String dataCashGift = null;
        java.lang.String dataExpireInformation = null;
        java.lang.String dataCashPurchased = null;
        java.lang.String dataHeldCash = null;
        com.obnevik.kakaowebtoon.app.menu.cashhistory.CashHistoryHeldCashClickHolder clickHolder = mClickHolder;
        com.jalvania.kakaowebtoon.databinding.CashHistoryUsedHeldCashItemViewHolderBindingImpl.OnClickListenerImpl clickHolderOnAddClickAndroidViewViewOnClickListener = null;
        com.jalvania.kakaowebtoon.databinding.CashHistoryUsedHeldCashItemViewHolderBindingImpl.OnClickListenerImpl1 clickHolderOnCashReceiptClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x5L) != 0) {
                // With null data all four strings stay null, and those nulls are still passed to
                // the text views below.
                if (data != null) {
                    // read Data.cashGift
                    dataCashGift = data.getCashGift();
                    // read Data.heldCash
                    dataHeldCash = data.getHeldCash();
                    // read Data.cashPurchased
                    dataCashPurchased = data.getCashPurchased();
                    // read Data.expireInformation
                    dataExpireInformation = data.getExpireInformation();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null holder both listener locals stay null, so the views below receive
                // null listeners; otherwise the cached wrappers are created once and pointed at
                // the holder.
                if (clickHolder != null) {
                    // read clickHolder::onAddClick
                    clickHolderOnAddClickAndroidViewViewOnClickListener = (((mClickHolderOnAddClickAndroidViewViewOnClickListener == null) ? (mClickHolderOnAddClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickHolderOnAddClickAndroidViewViewOnClickListener).setValue(clickHolder));
                    // read clickHolder::onCashReceiptClick
                    clickHolderOnCashReceiptClickAndroidViewViewOnClickListener = (((mClickHolderOnCashReceiptClickAndroidViewViewOnClickListener == null) ? (mClickHolderOnCashReceiptClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mClickHolderOnCashReceiptClickAndroidViewViewOnClickListener).setValue(clickHolder));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The add-click wrapper is attached to mboundView2, not to addCashTextView.
            this.cashReceipt.setOnClickListener(clickHolderOnCashReceiptClickAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(clickHolderOnAddClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a full refresh: the description callback reads the holder at click
            // time, and the background depends on no variable, so neither needs redoing when data
            // or the holder changes.
            this.descriptionButtonImageView.setOnClickListener(mCallback64);
            com.obnevik.kakaowebtoon.customview.BindingAdaptersKt.setMaterialDrawable(this.mboundView0, 12, getColorFromResource(mboundView0, R.color.cash_history_item_bg_color), 0, 0.0f);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addCashTextView, dataCashPurchased);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.giftCashTextView, dataCashGift);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dataExpireInformation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myCashText, dataHeldCash);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickHolder
        com.obnevik.kakaowebtoon.app.menu.cashhistory.CashHistoryHeldCashClickHolder clickHolder = mClickHolder;
        // clickHolder != null
        boolean clickHolderJavaLangObjectNull = false;

        // sourceId is ignored because mCallback64 (id 1) is the only callback. The holder is read
        // at click time, so a holder set after the last bind is still used, and a null holder
        // makes the click do nothing.
        clickHolderJavaLangObjectNull = (clickHolder) != (null);
        if (clickHolderJavaLangObjectNull) {
            clickHolder.onDescriptionButtonClick();
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holder that receives the forwarded click; it is replaced on each bind through setValue.
         */
        private com.obnevik.kakaowebtoon.app.menu.cashhistory.CashHistoryHeldCashClickHolder value;
        public OnClickListenerImpl setValue(com.obnevik.kakaowebtoon.app.menu.cashhistory.CashHistoryHeldCashClickHolder value) {
            this.value = value;
            // Returning null for a null holder lets executeBindings pass the result straight to
            // setOnClickListener, which removes the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onAddClick(view);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.obnevik.kakaowebtoon.app.menu.cashhistory.CashHistoryHeldCashClickHolder value;
        public OnClickListenerImpl1 setValue(com.obnevik.kakaowebtoon.app.menu.cashhistory.CashHistoryHeldCashClickHolder value) {
            this.value = value;
            // Same contract as OnClickListenerImpl.setValue; this wrapper forwards to
            // onCashReceiptClick instead.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onCashReceiptClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
