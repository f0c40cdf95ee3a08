/*
 * Concrete binding for the consent screen: it maps the inflated view tree onto the base class
 * fields and wires the back button to the bindable holder. The constructor marks the full-refresh
 * bit and requests a rebind, and executeBindings later attaches the single click listener. Each
 * click calls onClick() on whatever holder is stored at that moment. A dirty-flag word, read and
 * written under this object's lock, records which bindings must be reapplied.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;

public class CashReceiptConsentFragmentBindingImpl extends CashReceiptConsentFragmentBinding implements com.jalvania.kakaowebtoon.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slots 0 and 1, the root
     * and the back button, are found through binding tags instead of ids, so they do not appear
     * here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleTextView, 2);
        sViewsWithIds.put(R.id.subTitleText, 3);
        sViewsWithIds.put(R.id.dividerView, 4);
        sViewsWithIds.put(R.id.contentText, 5);
        sViewsWithIds.put(R.id.content1Text, 6);
        sViewsWithIds.put(R.id.content2Text, 7);
        sViewsWithIds.put(R.id.content3Text, 8);
        sViewsWithIds.put(R.id.content4Text, 9);
        sViewsWithIds.put(R.id.agreeButton, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback52;

    public CashReceiptConsentFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 11 covers the root, the back button and the nine id-mapped views at
        // indices 2 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CashReceiptConsentFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to find these views, so they are not
        // treated as binding slots again.
        this.backButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 1);
        // Requests the first pass, which attaches the click listener to the back button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x2 full-refresh bit is set here; the holder bit stays clear because
                // the listener reads the holder at click time.
                mDirtyFlags = 0x2L;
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
        // 17 is the same id that setOnBackClickHolder passes to notifyPropertyChanged. Any other
        // id is refused, and the false return tells the caller nothing was stored.
        if (17 == variableId) {
            setOnBackClickHolder((com.obnevik.kakaowebtoon.app.menu.MenuClickHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnBackClickHolder(@Nullable com.obnevik.kakaowebtoon.app.menu.MenuClickHolder OnBackClickHolder) {
        this.mOnBackClickHolder = OnBackClickHolder;
        synchronized(this) {
            // Sets bit 0x1, which executeBindings never tests. A new holder still takes effect at
            // once because the click callback reads the field directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked here (the local field count is 0), so no field change
        // ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock. A setter that runs while bindings are
            // applied raises its bit for the next pass instead of having it lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 0x2, so the listener is attached. After
        // only setOnBackClickHolder they are 0x1, and nothing is rebound.
        if ((dirtyFlags & 0x2L) != 0) {

            this.backButton.setOnClickListener(mCallback52);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.obnevik.kakaowebtoon.app.menu.MenuClickHolder onBackClickHolder = mOnBackClickHolder;
        // onBackClickHolder != null
        boolean onBackClickHolderJavaLangObjectNull = false;



        // Reads the field once into a local, so a holder cleared between the null check and the
        // call cannot cause a NullPointerException. With no holder set, the click is ignored;
        // sourceId is not checked because the only callback is the one built with id 1.
        onBackClickHolderJavaLangObjectNull = (onBackClickHolder) != (null);
        if (onBackClickHolderJavaLangObjectNull) {


            onBackClickHolder.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onBackClickHolder
        flag 1 (0x2L): null
    flag mapping end*/
}
