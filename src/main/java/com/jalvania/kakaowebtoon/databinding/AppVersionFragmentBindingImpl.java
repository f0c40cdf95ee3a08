/*
 * Wires the back and update buttons of app_version_fragment to click callbacks, and forwards each
 * click to whichever MenuClickHolder is stored at that moment. The constructor fills view slots,
 * creates two OnClickListener callbacks with ids 1 and 2, and calls invalidateAll so the first
 * executeBindings pass attaches them. Setters and invalidateAll record changes as bits in
 * mDirtyFlags under a lock on this. executeBindings takes and clears those bits and acts only on
 * the full-invalidate bit. Because clicks read the holder fields at click time, replacing a holder
 * needs no listener rebinding.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;
import com.jalvania.kakaowebtoon.generated.callback.OnClickListener;

public class AppVersionFragmentBindingImpl extends AppVersionFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 (the root) and slots 1 and 2
        // (backButton and updateButton) have no entry here; mapBindings fills them from the views'
        // layout tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleTextView, 3);
        sViewsWithIds.put(R.id.appBackgroundView, 4);
        sViewsWithIds.put(R.id.appIcon, 5);
        sViewsWithIds.put(R.id.versionLayout, 6);
        sViewsWithIds.put(R.id.latestVersion, 7);
        sViewsWithIds.put(R.id.latestVersionText, 8);
        sViewsWithIds.put(R.id.currentVersion, 9);
        sViewsWithIds.put(R.id.currentVersionText, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback54;
    private final android.view.View.OnClickListener mCallback53;

    public AppVersionFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: the root plus ten views, in slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AppVersionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            );
        // The tagged views (backButton, the root and updateButton) have their tags cleared once
        // mapped. setRootTag then stores this binding on the root view.
        this.backButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.updateButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback54 = new OnClickListener(this, 2);
        // Callback id 1 is the back action and id 2 the update action; _internalCallbackOnClick
        // switches on these ids.
        mCallback53 = new OnClickListener(this, 1);
        // mDirtyFlags starts with every bit set, and this call narrows it to 0x4, the bit that
        // makes the first executeBindings attach both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits rather than ORing them in; 0x4 alone is enough to make
                // executeBindings do all of its work.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: after setOnBackClickHolder the flags are 0x1, so this returns true until
            // executeBindings clears them, even though that pass changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 15 and 20 select the back and update holders; any other id returns false and is
        // ignored. A value of the wrong type throws ClassCastException at the cast.
        if (15 == variableId) {
            setOnBackClickHolder((com.obnevik.kakaowebtoon.app.menu.MenuClickHolder) variable);
        }
        else if (20 == variableId) {
            setOnUpdateClickHolder((com.obnevik.kakaowebtoon.app.menu.MenuClickHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnBackClickHolder(@Nullable com.obnevik.kakaowebtoon.app.menu.MenuClickHolder OnBackClickHolder) {
        this.mOnBackClickHolder = OnBackClickHolder;
        synchronized(this) {
            // Bit 0x1 records the change, but executeBindings applies nothing for it, because the
            // click callback reads mOnBackClickHolder directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setOnUpdateClickHolder(@Nullable com.obnevik.kakaowebtoon.app.menu.MenuClickHolder OnUpdateClickHolder) {
        this.mOnUpdateClickHolder = OnUpdateClickHolder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the constructor passes 0 as the local field count), so
        // a field change never triggers a rebind.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onBackClickHolder
        com.obnevik.kakaowebtoon.app.menu.MenuClickHolder onBackClickHolder = mOnBackClickHolder;
        // onUpdateClickHolder
        com.obnevik.kakaowebtoon.app.menu.MenuClickHolder onUpdateClickHolder = mOnUpdateClickHolder;
        // onBackClickHolder != null
        boolean onBackClickHolderJavaLangObjectNull = false;
        // onUpdateClickHolder != null
        boolean onUpdateClickHolderJavaLangObjectNull = false;

        // sourceId is the id given to OnClickListener in the constructor. A null holder turns the
        // click into a no-op, and an unknown id does nothing.
        switch(sourceId) {
            case 1: {
                onBackClickHolderJavaLangObjectNull = (onBackClickHolder) != (null);
                if (onBackClickHolderJavaLangObjectNull) {
                    onBackClickHolder.onClick();
                }
                break;
            }
            case 2: {
                onUpdateClickHolderJavaLangObjectNull = (onUpdateClickHolder) != (null);
                if (onUpdateClickHolderJavaLangObjectNull) {
                    onUpdateClickHolder.onClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step, so a setter running meanwhile sets
            // bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-invalidate bit attaches the listeners; a pass with just 0x1 or 0x2 set
        // changes nothing.
        if ((dirtyFlags & 0x4L) != 0) {
            this.backButton.setOnClickListener(mCallback53);
            this.updateButton.setOnClickListener(mCallback54);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onBackClickHolder
        flag 1 (0x2L): onUpdateClickHolder
        flag 2 (0x4L): null
    flag mapping end*/
}
