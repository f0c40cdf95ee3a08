/*
 * Binds a banner item whose whole root ConstraintLayout is one click target: a click hands the
 * current CashAddBannerViewData to the current CashClickHolder. The constructor fills four slots,
 * keeps one callback with id 1 and calls invalidateAll. The first executeBindings pass then
 * attaches that callback to the root and calls setOutlineRadius with 8. setClickHolder and setData
 * only record dirty bits and request a rebind. No view is updated from the data, which is read
 * only when a click arrives.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;
import com.jalvania.kakaowebtoon.generated.callback.OnClickListener;

public class CashAddBannerViewHolderBindingImpl extends CashAddBannerViewHolderBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 come from these ids, and slot 0 is the root, which gives the 4 slots passed
        // to mapBindings.
        sViewsWithIds.put(R.id.backgroundVideo, 1);
        sViewsWithIds.put(R.id.backgroundImageView, 2);
        sViewsWithIds.put(R.id.getTotalCashTextView, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The single click callback, with id 1, attached to the root. Since it is the only one,
     * _internalCallbackOnClick does not check sourceId.
     */
    private final android.view.View.OnClickListener mCallback61;

    public CashAddBannerViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: the root in slot 0 plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CashAddBannerViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the image view from slot 2 first, then the FitHeightImageView from
        // slot 1, then the text view from slot 3.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.obnevik.kakaowebtoon.customview.widget.FitHeightImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view after the root's layout tag has been cleared.
        setRootTag(root);
        // listeners
        mCallback61 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x4, the bit that makes executeBindings attach
                // the listener and set the outline radius.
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
        // Id 3 selects the click holder and id 5 the banner data; other ids return false. A
        // wrongly typed value throws ClassCastException at the cast.
        if (3 == variableId) {
            setClickHolder((com.obnevik.kakaowebtoon.app.menu.cashadd.CashClickHolder) variable);
        }
        else if (5 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddBannerViewData) variable);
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddBannerViewData Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 is recorded, but executeBindings has no work for it; the new data reaches
            // the click holder through mData on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the binding observes no fields; changes arrive only through the
        // setters.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // data
        com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddBannerViewData data = mData;
        // clickHolder != null
        boolean clickHolderJavaLangObjectNull = false;
        // clickHolder
        com.obnevik.kakaowebtoon.app.menu.cashadd.CashClickHolder clickHolder = mClickHolder;

        // Both fields were read once into locals. A null holder drops the click, while null data
        // is still passed to onCashClick.
        clickHolderJavaLangObjectNull = (clickHolder) != (null);
        if (clickHolderJavaLangObjectNull) {
            clickHolder.onCashClick(data);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taken and cleared under the lock, so bits set by a concurrent setter wait for the
            // next pass.
            mDirtyFlags = 0;
        }
        // Runs only after invalidateAll; passes with only 0x1 or 0x2 set do nothing.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback61);
            com.obnevik.kakaowebtoon.customview.BindingAdaptersKt.setOutlineRadius(this.mboundView0, 8);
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
