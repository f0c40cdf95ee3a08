/*
 * Concrete binding for the cash receipt info screen. It maps the inflated view tree onto the base
 * class fields, copies the receipt type and receipt number from CashReceiptInfoViewData into two
 * text views, and wires the back button to the bindable holder. Each setter stores its value,
 * raises a dirty bit under this object's lock and requests a rebind. executeBindings then applies
 * only the bindings whose bits are set, and back-button clicks call onClick() on whichever holder
 * is stored at that moment.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;

public class CashReceiptInfoFragmentBindingImpl extends CashReceiptInfoFragmentBinding implements com.jalvania.kakaowebtoon.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array from mapBindings. Slots 0 to 3 are found through
     * binding tags instead: the root, the back button, receiptType at 2 and numberText at 3.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleTextView, 4);
        sViewsWithIds.put(R.id.dividerView, 5);
        sViewsWithIds.put(R.id.notice1, 6);
        sViewsWithIds.put(R.id.notice2, 7);
        sViewsWithIds.put(R.id.emptyText, 8);
        sViewsWithIds.put(R.id.registerButton, 9);
        sViewsWithIds.put(R.id.deleteButton, 10);
        sViewsWithIds.put(R.id.modifyButton, 11);
        sViewsWithIds.put(R.id.registerGroup, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public CashReceiptInfoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 13 covers the four tagged views at indices 0 to 3 and the nine
        // id-mapped views at 4 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CashReceiptInfoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (com.obnevik.kakaowebtoon.customview.widget.DrawableLeftTopTextView) bindings[6]
            , (com.obnevik.kakaowebtoon.customview.widget.DrawableLeftTopTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears the binding tags on every view that carries a binding, so none of them is
        // mistaken for a binding slot later.
        this.backButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.numberText.setTag(null);
        this.receiptType.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit, so the first executeBindings pass both attaches the listener
        // and writes the two texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. Because the 0x6 mask in executeBindings includes
                // it, an invalidation also rewrites the texts.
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
        // 17 selects the back-click holder and 7 the data, matching the ids each setter passes to
        // notifyPropertyChanged. Any other id returns false.
        if (17 == variableId) {
            setOnBackClickHolder((com.obnevik.kakaowebtoon.app.menu.MenuClickHolder) variable);
        }
        else if (7 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.receipt.CashReceiptInfoViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnBackClickHolder(@Nullable com.obnevik.kakaowebtoon.app.menu.MenuClickHolder OnBackClickHolder) {
        this.mOnBackClickHolder = OnBackClickHolder;
        synchronized(this) {
            // executeBindings never tests bit 0x1, so a new holder causes no view update; the
            // click callback reads the field itself.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.receipt.CashReceiptInfoViewData Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 is part of the 0x6 mask, so the next pass rewrites both text views from the
            // new data.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock. A setter that runs during this pass
            // raises its bit for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataReceiptInfoType = null;
        // Reads mData once, so both getters run on the same object even if setData is called
        // during the pass.
        com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.receipt.CashReceiptInfoViewData data = mData;
        java.lang.String dataReceiptInfo = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // When data is null, both strings stay null, so clearing the data clears the two
                // text views.
                if (data != null) {
                    // read data.receiptInfoType
                    dataReceiptInfoType = data.getReceiptInfoType();
                    // read data.receiptInfo
                    dataReceiptInfo = data.getReceiptInfo();
                }
        }
        // Only a full refresh reattaches the listener. After only setData the flags are 0x2, and
        // since 0x2 & 0x4 is 0 the listener is left as it is.
        if ((dirtyFlags & 0x4L) != 0) {

            this.backButton.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // TextViewBindingAdapter.setText leaves a view untouched when its text is unchanged,
            // so passes with equal data do not reset either view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberText, dataReceiptInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.receiptType, dataReceiptInfoType);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.obnevik.kakaowebtoon.app.menu.MenuClickHolder onBackClickHolder = mOnBackClickHolder;
        // onBackClickHolder != null
        boolean onBackClickHolderJavaLangObjectNull = false;



        // Copies the holder into a local first, so clearing it from elsewhere between the check
        // and the call cannot cause a NullPointerException. A missing holder makes the click a
        // no-op, and sourceId goes unchecked because only callback id 1 exists.
        onBackClickHolderJavaLangObjectNull = (onBackClickHolder) != (null);
        if (onBackClickHolderJavaLangObjectNull) {


            onBackClickHolder.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onBackClickHolder
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
