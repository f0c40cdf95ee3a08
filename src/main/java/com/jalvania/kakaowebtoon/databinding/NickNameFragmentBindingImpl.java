/*
 * Wires a nickname screen layout to two click holders and a one-time background style. The
 * constructor finds nine views, passes seven to the parent binding, creates two click listeners
 * and calls invalidateAll, so the first executeBindings pass attaches the listeners and applies
 * the drawable. The setters only store a holder and raise a flag. A click reaches
 * _internalCallbackOnClick, which reads the holder current at that moment. mDirtyFlags is shared
 * state, read and written only under synchronized(this).
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.BindingAdaptersKt;

public class NickNameFragmentBindingImpl extends NickNameFragmentBinding implements com.jalvania.kakaowebtoon.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 8 of the bindings array are found by these ids. Slots 0 to 3 have no entry
        // here and are the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nickNameContainerConstraintLayout, 4);
        sViewsWithIds.put(R.id.nickNameEditText, 5);
        sViewsWithIds.put(R.id.nickNameLabelTextVIew, 6);
        sViewsWithIds.put(R.id.banText, 7);
        sViewsWithIds.put(R.id.titleTextView, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NickNameFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 sizes the bindings array for slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NickNameFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.modifyButton.setTag(null);
        this.nickNameTextConstraintLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing drops flags 0x1 and 0x2, which executeBindings
                // ignores anyway.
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
        // Ids other than 15 and 19 return false, so the caller knows the variable was not handled.
        // A value of the wrong type fails at the cast.
        if (15 == variableId) {
            setOnBackClickHolder((com.obnevik.kakaowebtoon.app.menu.MenuClickHolder) variable);
        }
        else if (19 == variableId) {
            setOnOkClickHolder((com.obnevik.kakaowebtoon.app.menu.MenuClickHolder) variable);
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
            // This flag makes hasPendingBindings true, but executeBindings only clears it. The
            // listener reads the new holder on the next click, so nothing is rewired.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setOnOkClickHolder(@Nullable com.obnevik.kakaowebtoon.app.menu.MenuClickHolder OnOkClickHolder) {
        this.mOnOkClickHolder = OnOkClickHolder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter running mid-pass sets a fresh flag for
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets this flag, so the listeners and drawable are applied once, not
        // on each holder change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView3.setOnClickListener(mCallback2);
            this.modifyButton.setOnClickListener(mCallback1);
            BindingAdaptersKt.setMaterialDrawable(this.nickNameTextConstraintLayout, 8, getColorFromResource(this.nickNameTextConstraintLayout, R.color.settings_item_background_color)
                , 0, 0.0f);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onOkClickHolder
        com.obnevik.kakaowebtoon.app.menu.MenuClickHolder onOkClickHolder = mOnOkClickHolder;
        // onOkClickHolder != null
        boolean onOkClickHolderJavaLangObjectNull = false;
        // onBackClickHolder != null
        boolean onBackClickHolderJavaLangObjectNull = false;
        // onBackClickHolder
        com.obnevik.kakaowebtoon.app.menu.MenuClickHolder onBackClickHolder = mOnBackClickHolder;



        // Each holder is read once into a local, so the null check and the call see the same
        // object. A null holder or an unknown sourceId makes the click do nothing.
        switch(sourceId) {
            // Source 1 is mCallback1, set on modifyButton.
            case 1: {
                // localize variables for thread safety
                // onOkClickHolder
                onOkClickHolder = mOnOkClickHolder;
                // onOkClickHolder != null
                onOkClickHolderJavaLangObjectNull = (onOkClickHolder) != (null);
                if (onOkClickHolderJavaLangObjectNull) {




                    onOkClickHolder.onClick();
                }
                break;
            }
            // Source 2 is mCallback2, set on mboundView3.
            case 2: {
                // localize variables for thread safety
                // onBackClickHolder != null
                onBackClickHolderJavaLangObjectNull = (onBackClickHolder) != (null);
                if (onBackClickHolderJavaLangObjectNull) {




                    onBackClickHolder.onClick();
                }
                break;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): onBackClickHolder
        flag 1 (0x2L): onOkClickHolder
        flag 2 (0x4L): null
    flag mapping end*/
}
