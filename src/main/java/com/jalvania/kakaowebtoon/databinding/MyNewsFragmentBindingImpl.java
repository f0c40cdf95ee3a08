/*
 * Concrete binding for a news list layout that makes the back button forward clicks to the
 * MenuClickHolder in mOnBackClickHolder. The public constructor gathers the views into slots 0 to
 * 11. The private one stores them, registers one click callback with source id 1 and calls
 * invalidateAll, which sets bit 0x2 and requests a rebind. executeBindings copies and clears
 * mDirtyFlags under the instance lock and installs the listener only when 0x2 is set. Bit 0x1, set
 * by setOnBackClickHolder, needs no view work because the holder is read when the click arrives.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;

public class MyNewsFragmentBindingImpl extends MyNewsFragmentBinding implements com.jalvania.kakaowebtoon.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 11 are found by view id; slot 0, the root, and slot 1, the back button, come
        // from the layout's binding tags.
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.newsRecyclerView, 3);
        sViewsWithIds.put(R.id.loginTitleTextView, 4);
        sViewsWithIds.put(R.id.loginButton, 5);
        sViewsWithIds.put(R.id.emptyTextView, 6);
        sViewsWithIds.put(R.id.loginContainer, 7);
        sViewsWithIds.put(R.id.emptyContainer, 8);
        sViewsWithIds.put(R.id.backgroundLoadingView, 9);
        sViewsWithIds.put(R.id.gnbContainerLayout, 10);
        sViewsWithIds.put(R.id.titleTextView, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MyNewsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 12 is one more than the highest slot, 11 for titleTextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MyNewsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.widget.WebtoonSwipeRefreshLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        // Clears the binding tag used to find the back button, now that it is held in a field.
        this.backButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 1);
        // Called after the callback exists so the first pass can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2, the only bit executeBindings tests.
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

    /**
     * Id 15 is the back holder; any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setOnBackClickHolder((com.obnevik.kakaowebtoon.app.menu.MenuClickHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x1, reports property 15 and schedules a rebind; since executeBindings ignores 0x1, the
     * visible effect is that the next click reads the new holder.
     */
    public void setOnBackClickHolder(@Nullable com.obnevik.kakaowebtoon.app.menu.MenuClickHolder OnBackClickHolder) {
        this.mOnBackClickHolder = OnBackClickHolder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * No observed fields were registered, so there is never a change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the setters' lock keeps a concurrent change from being wiped;
        // it stays pending for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x2 and the listener is set; after only
        // setOnBackClickHolder they are 0x1, 0x1 & 0x2 is 0, and the listener is not set again.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(mCallback30);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.obnevik.kakaowebtoon.app.menu.MenuClickHolder onBackClickHolder = mOnBackClickHolder;
        // The field is read once into a local so a concurrent setter cannot null it between check
        // and call; a null holder makes the click a no-op. sourceId goes unchecked because only
        // one callback exists.
        boolean onBackClickHolderJavaLangObjectNull = (onBackClickHolder) != (null);
        if (onBackClickHolderJavaLangObjectNull) {
            onBackClickHolder.onClick();
        }
    }
}
