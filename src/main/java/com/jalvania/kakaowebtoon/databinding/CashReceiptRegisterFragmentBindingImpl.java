/*
 * Binds the cash receipt registration layout to its click handlers. The constructor resolves the
 * layout's views into a numbered array, passes them to the parent binding and queues a full
 * rebind. executeBindings then attaches one shared click listener to the back button. That
 * listener routes each click to _internalCallbackOnClick, which calls whatever back-click holder
 * is set at that moment. mDirtyFlags is the state shared under synchronized(this): setters and
 * invalidateAll raise bits, and executeBindings reads and clears them.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;

public class CashReceiptRegisterFragmentBindingImpl extends CashReceiptRegisterFragmentBinding implements com.jalvania.kakaowebtoon.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        
        // Maps each view id to its slot in the bindings array. Slot 0 (the root layout) and slot 1
        // (the back button) have no entry here but are still read by the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleTextView, 2);
        sViewsWithIds.put(R.id.radioGroup, 3);
        sViewsWithIds.put(R.id.phoneEditText, 4);
        sViewsWithIds.put(R.id.underlineView, 5);
        sViewsWithIds.put(R.id.notice1, 6);
        sViewsWithIds.put(R.id.notice2, 7);
        sViewsWithIds.put(R.id.bottomDividerView, 8);
        sViewsWithIds.put(R.id.agreeButton, 9);
        sViewsWithIds.put(R.id.registerAgree, 10);
        sViewsWithIds.put(R.id.showText, 11);
        sViewsWithIds.put(R.id.okButton, 12);
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public CashReceiptRegisterFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 13 covers slots 0 through 12, the highest index put into sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CashReceiptRegisterFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatToggleButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (android.view.View) bindings[8]
            , (com.obnevik.kakaowebtoon.customview.widget.DrawableLeftTopTextView) bindings[6]
            , (com.obnevik.kakaowebtoon.customview.widget.DrawableLeftTopTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (android.widget.RadioGroup) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[5]
            );
        // Clears the tags on the back button and the root layout once those views have been
        // resolved into the array.
        this.backButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 1);
        // Must run after mCallback is assigned, because the pass it queues hands mCallback to the
        // back button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. It replaces any pending bits rather than adding to
                // them, and executeBindings attaches the listener only when it sees this bit.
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
        // Ids 17 and 21 select the back and OK holders. Any other id changes nothing and makes the
        // method return false.
        if (17 == variableId) {
            setOnBackClickHolder((com.obnevik.kakaowebtoon.app.menu.MenuClickHolder) variable);
        }
        else if (21 == variableId) {
            setOnOkClickHolder((com.obnevik.kakaowebtoon.app.menu.MenuClickHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnBackClickHolder(@Nullable com.obnevik.kakaowebtoon.app.menu.MenuClickHolder OnBackClickHolder) {
        this.mOnBackClickHolder = OnBackClickHolder;
        synchronized(this) {
            // Bit 0x1 marks the back holder as changed. For example, after a holder is set,
            // mDirtyFlags is 0x1, so executeBindings sees 0x1 & 0x4 == 0 and does not reattach the
            // listener. No reattach is needed, because the click path reads mOnBackClickHolder at
            // the moment of the click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setOnOkClickHolder(@Nullable com.obnevik.kakaowebtoon.app.menu.MenuClickHolder OnOkClickHolder) {
        this.mOnOkClickHolder = OnOkClickHolder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked block, so a change made while
            // bindings run leaves fresh bits for a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.backButton.setOnClickListener(mCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.obnevik.kakaowebtoon.app.menu.MenuClickHolder onBackClickHolder = mOnBackClickHolder;
        // mOnBackClickHolder is read once into a local, so a reset to null between the check and
        // the call cannot reach onClick. sourceId is not consulted here.
        boolean onBackClickHolderJavaLangObjectNull = false;

        onBackClickHolderJavaLangObjectNull = (onBackClickHolder) != (null);
        // With no holder set, the click is ignored.
        if (onBackClickHolderJavaLangObjectNull) {

            onBackClickHolder.onClick();
        }
    }
}
