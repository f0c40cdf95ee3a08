/*
 * Fills in the content item binding. A static table maps five view ids to slots in the array that
 * mapBindings builds, and the constructor casts those slots into the base class fields. A
 * dirty-flag word records which variables changed. Each setter stores its value, sets its bit and
 * requests a rebind. executeBindings later takes and clears the flags, and only when bit 0x8 (set
 * by invalidateAll) is present does it attach the click listener and an outline radius of 8 to the
 * root. Clicks reach _internalCallbackOnClick, which reads the click holder, data and position as
 * they stand at that moment and forwards them.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

public class MainGiftContentItemViewHolderBindingImpl extends MainGiftContentItemViewHolderBinding implements com.jalvania.kakaowebtoon.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, which mapBindings fills itself; these ids take slots 1 to 5,
        // matching the count of 6 passed to mapBindings below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentContainerLayout, 1);
        sViewsWithIds.put(R.id.guideLineBottom, 2);
        sViewsWithIds.put(R.id.giftRewardBgView, 3);
        sViewsWithIds.put(R.id.cashIcon, 4);
        sViewsWithIds.put(R.id.giftRewardTextView, 5);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback65;

    public MainGiftContentItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns an array of 6 views, indexed by the slot
        // numbers in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MainGiftContentItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is the root of an included layout: it is wrapped in its own binding when
        // present and passed as null otherwise. bindings[0] is the root itself, typed as the
        // scrollable layout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (bindings[1] != null) ? com.jalvania.kakaowebtoon.databinding.CommonContentItemViewBinding.bind((android.view.View) bindings[1]) : null
            , (com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout) bindings[0]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            );
        // Clears the plain tag on the root, then setRootTag records this binding on it so a later
        // bind call can find it again.
        this.giftContent.setTag(null);
        setRootTag(root);
        // One listener with source id 1 routes every click back into _internalCallbackOnClick; it
        // is created once and reused across rebinds.
        mCallback65 = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 1);
        // Marks the binding dirty so the first executeBindings attaches the listener and the
        // radius.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so only bit 0x8 remains, and that is the bit
                // executeBindings tests; the setters add the variable bits separately.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts with every bit set, so this reports pending work as soon as the
            // binding exists.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3, 21 and 5 are the binding variable ids for clickHolder, position and data; any
        // other id returns false, telling the caller this layout has no such variable.
        if (3 == variableId) {
            setClickHolder((com.obnevik.kakaowebtoon.app.main.gift.GiftContentClickHolder) variable);
        }
        else if (21 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (5 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.main.gift.MainGiftContentViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHolder(@Nullable com.obnevik.kakaowebtoon.app.main.gift.GiftContentClickHolder ClickHolder) {
        this.mClickHolder = ClickHolder;
        synchronized(this) {
            // Bit 0x1 marks the click holder. executeBindings does not test it, because the click
            // path reads mClickHolder directly when a click happens.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property id 3 so observers of this binding hear of the change before the rebind
        // is queued.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.main.gift.MainGiftContentViewData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock, so a setter that runs during binding
            // sets fresh bits for the next pass and its change is not lost.
            mDirtyFlags = 0;
        }
        // Example: setData alone leaves flags at 0x4, and 0x4 & 0x8 is 0, so this block is
        // skipped. Listener and radius are applied only after construction or invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.giftContent.setOnClickListener(mCallback65);
            com.obnevik.kakaowebtoon.customview.BindingAdaptersKt.setOutlineRadius(this.giftContent, 8);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHolder != null
        boolean clickListenerJavaLangObjectNull = false;
        com.obnevik.kakaowebtoon.app.main.gift.GiftContentClickHolder clickHolder = mClickHolder;
        java.lang.Integer position = mPosition;
        com.obnevik.kakaowebtoon.framework.repository.main.gift.MainGiftContentViewData data = mData;



        // Data and position may be null and are passed on as read; only a null click holder stops
        // the call.
        clickListenerJavaLangObjectNull = (clickHolder) != (null);
        if (clickListenerJavaLangObjectNull) {

            clickHolder.onEventClick(data, position);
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
