/*
 * Concrete binding for the gift-ticket item: it finds the views by id, attaches a single click
 * listener to the root giftContent layout and tracks pending work in a bit mask. Each setter
 * stores its value, sets its own bit, notifies its property id and requests a rebind.
 * invalidateAll sets bit 0x8, the only bit executeBindings acts on, and that is where the click
 * listener and outline radius are applied. A click goes to _internalCallbackOnClick, which reads
 * the click holder, position and data current at that moment, so later setter calls change what
 * the next click reports without any rebind.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;

public class MainGiftTicketContentItemViewHolderBindingImpl extends MainGiftTicketContentItemViewHolderBinding implements com.jalvania.kakaowebtoon.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so the four ids take slots 1 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentContainerLayout, 1);
        sViewsWithIds.put(R.id.guideLineBottom, 2);
        sViewsWithIds.put(R.id.ticketNumView, 3);
        sViewsWithIds.put(R.id.ticketNumTextView, 4);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback33;

    public MainGiftTicketContentItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills 5 slots: the root plus the four ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MainGiftTicketContentItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If slot 1 is null, contentContainerLayout is null; otherwise the included view is
        // wrapped by CommonContentItemViewBinding.bind.
        super(bindingComponent, root, 0
            , bindings[1] != null ? com.jalvania.kakaowebtoon.databinding.CommonContentItemViewBinding.bind((android.view.View) bindings[1]) : null
            , (com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[3]
            );
        this.giftContent.setTag(null);
        // setRootTag records this binding on the root view.
        setRootTag(root);
        // listeners
        mCallback33 = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 1);
        // Runs last, after mCallback33 is assigned, so the first executeBindings pass installs a
        // non-null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending setter bits are replaced by 0x8 alone.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero mask counts as pending, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes by variable id. For example, setVariable(21, 3) calls setPosition(3) and returns
     * true, while an id other than 3, 21 or 5 stores nothing and returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setClickHolder((com.obnevik.kakaowebtoon.app.main.gift.GiftContentClickHolder) variable);
        }
        else if (21 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (5 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.main.gift.MainGiftTicketContentViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHolder(@Nullable com.obnevik.kakaowebtoon.app.main.gift.GiftContentClickHolder ClickHolder) {
        this.mClickHolder = ClickHolder;
        // Takes the same lock as executeBindings, which reads and clears the mask, so a bit set
        // here is never lost between that read and that clear.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.main.gift.MainGiftTicketContentViewData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the mask in one locked step, so setters called during the rest of
            // this pass set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only the 0x8 bit from invalidateAll reaches this block. A pass caused by setData alone,
        // with mask 0x4, skips it and changes no view.
        if ((dirtyFlags & 0x8L) != 0) {
            this.giftContent.setOnClickListener(mCallback33);
            com.obnevik.kakaowebtoon.customview.BindingAdaptersKt.setOutlineRadius(this.giftContent, 8);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.obnevik.kakaowebtoon.app.main.gift.GiftContentClickHolder clickHolder = mClickHolder;
        java.lang.Integer position = mPosition;
        com.obnevik.kakaowebtoon.framework.repository.main.gift.MainGiftTicketContentViewData data = mData;
        // clickHolder != null
        boolean clickHolderJavaLangObjectNull = false;

        clickHolderJavaLangObjectNull = (clickHolder) != (null);
        // With no click holder set, a click does nothing. Data and position are passed on as they
        // are, including null.
        if (clickHolderJavaLangObjectNull) {
            clickHolder.onTicketClick(data, position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHolder
        flag 1 (0x2L): position
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
}
