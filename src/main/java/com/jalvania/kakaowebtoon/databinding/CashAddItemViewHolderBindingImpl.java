/*
 * Binds one cash item row. It maps nine view slots, keeps a click holder and the row's item data
 * as variables, and sends a click on the cash button to the holder with the data current at click
 * time. The setters set dirty bits and request a rebind, but executeBindings acts only on the bit
 * for variable-independent work, which invalidateAll and the all-ones starting flags set. That
 * work attaches the button listener once per full invalidation, and every later click reads the
 * latest holder and data.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;

public class CashAddItemViewHolderBindingImpl extends CashAddItemViewHolderBinding implements com.jalvania.kakaowebtoon.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The seven entries fill slots 2 through 8. The root at slot 0 and the button at slot 1
        // have no entry and are found without this map.
        sViewsWithIds.put(R.id.recommendTextView, 2);
        sViewsWithIds.put(R.id.cashTextView, 3);
        sViewsWithIds.put(R.id.cashInfoTextView, 4);
        sViewsWithIds.put(R.id.cashCurrencyTextView, 5);
        sViewsWithIds.put(R.id.cashPriceTextView, 6);
        sViewsWithIds.put(R.id.cashOriPriceTextView, 7);
        sViewsWithIds.put(R.id.underLine, 8);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback72;

    public CashAddItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots match the highest index used, 8, which belongs to the underline view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CashAddItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the root container is passed up as the superclass's first view and kept in a public
        // field, rather than held in a private field of this class.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.obnevik.kakaowebtoon.customview.widget.CenterLineTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[8]
            );
        // Both tagged views have their tags reset to null after mapping has located them.
        this.cashAddItemContainerLayout.setTag(null);
        this.cashButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback72 = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 1);
        // Leaves only the 0x4 bit set, so the first binding pass attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites earlier variable bits; only 0x4 is read during binding, so nothing it
                // would do is lost.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also returns true after either setter, because their bits stay set until
            // executeBindings clears all flags, even though it does no work for them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value of the wrong type throws ClassCastException at the cast; any id other than 3 or
        // 5 leaves the binding untouched and reports false.
        if (3 == variableId) {
            setClickHolder((com.obnevik.kakaowebtoon.app.menu.cashadd.CashClickHolder) variable);
        }
        else if (5 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddItemViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHolder(@Nullable com.obnevik.kakaowebtoon.app.menu.cashadd.CashClickHolder ClickHolder) {
        this.mClickHolder = ClickHolder;
        synchronized(this) {
            // Bit 0x1 is recorded but never read by executeBindings; the holder takes effect
            // because the click callback reads the field when it fires.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddItemViewData Data) {
        this.mData = Data;
        synchronized(this) {
            // Same pattern for data: this binding fills none of the row's text views, so the new
            // data is only seen by the next click.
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
            // Copying and zeroing under the lock keeps any bit that a setter sets at the same time
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, flags of 0x3 after both setters skip this block, while 0x4 or the all-ones
        // starting value enter it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cashButton.setOnClickListener(mCallback72);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // data
        com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddItemViewData data = mData;
        // clickHolder
        com.obnevik.kakaowebtoon.app.menu.cashadd.CashClickHolder clickHolder = mClickHolder;
        // clickHolder != null
        boolean dataJavaLangObjectNull = false;



        // Data is not checked, so a null item is delivered to onCashClick as is.
        dataJavaLangObjectNull = (clickHolder) != (null);
        if (dataJavaLangObjectNull) {



            clickHolder.onCashClick(data);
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
