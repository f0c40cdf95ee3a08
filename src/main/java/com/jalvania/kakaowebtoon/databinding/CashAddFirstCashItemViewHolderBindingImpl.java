/*
 * Binds one first-purchase cash item row. It finds the row's views by id and by tag, keeps a click
 * holder and the row's data as bound variables, and passes a click on the button to the holder
 * together with the current data. Setting either variable only marks a dirty bit and asks for a
 * rebind. executeBindings works only when the bit for variable-independent bindings is set, which
 * invalidateAll and the all-ones starting flags provide. So the button listener and the root
 * background are set once per full invalidation, not on each data change.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;

public class CashAddFirstCashItemViewHolderBindingImpl extends CashAddFirstCashItemViewHolderBinding implements com.jalvania.kakaowebtoon.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array that mapBindings builds.
        // Slots 2 through 6 come from here, slot 0 is the root, and slot 1 is the button, which
        // has no entry and so is found through its tag.
        sViewsWithIds.put(R.id.cashTextView, 2);
        sViewsWithIds.put(R.id.cashInfoTextView, 3);
        sViewsWithIds.put(R.id.cashCurrencyTextView, 4);
        sViewsWithIds.put(R.id.cashPriceTextView, 5);
        sViewsWithIds.put(R.id.cashOriPriceTextView, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback55;

    public CashAddFirstCashItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the root, the button and the five id-mapped text views; the count must
        // stay above the largest slot index used in the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CashAddFirstCashItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.obnevik.kakaowebtoon.customview.widget.CenterLineTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The button's tag is reset to null once mapping has located it, and the root container
        // gets the same reset below.
        this.cashButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback55 = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 1);
        // Sets only the 0x4 bit, so the first executeBindings attaches the click listener and
        // paints the background.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 or 0x2 bits are dropped;
                // executeBindings reads only the 0x4 bit, so nothing it would do is lost.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x1 and 0x2 bits that executeBindings
            // ignores, so after setData this returns true until the next binding pass clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 5 are the only variables this layout accepts. A value of the wrong class
        // throws ClassCastException at the cast, and any other id returns false without changing
        // state.
        if (3 == variableId) {
            setClickHolder((com.obnevik.kakaowebtoon.app.menu.cashadd.CashClickHolder) variable);
        }
        else if (5 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddFirstCashViewData) variable);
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
            // Marks only the click-holder bit, and no view reads this variable during binding. The
            // click callback fetches mClickHolder when the click happens, so a holder swapped in
            // later is used on the very next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddFirstCashViewData Data) {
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
            // Snapshot and clear happen under one lock, so a setter running on another thread
            // during binding leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after setData alone the flags are 0x2, this test fails and nothing is
        // rebound; after invalidateAll they are 0x4 and both steps run.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cashButton.setOnClickListener(mCallback55);
            com.obnevik.kakaowebtoon.customview.BindingAdaptersKt.setMaterialDrawable(this.mboundView0, 12, getColorFromResource(this.mboundView0, R.color.cash_add_cash_item_background_color), 0, 0.0f);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // data
        com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddFirstCashViewData data = mData;
        // clickHolder
        com.obnevik.kakaowebtoon.app.menu.cashadd.CashClickHolder clickHolder = mClickHolder;
        // clickHolder != null
        boolean dataJavaLangObjectNull = false;



        // Only the holder is null-checked, so a null data is passed to onCashClick unchanged;
        // sourceId is ignored because this binding has a single callback.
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
