/*
 * Concrete binding for the preview image layout. mapBindings fills four slots, with the root first
 * and then the three id'd views, which the private constructor casts and passes up. Three dirty
 * bits are tracked: 0x1 for isFirst, 0x2 for isLast and 0x4 for a full invalidation, all updated
 * under the lock on this. setVariable dispatches a BR id to the matching setter, and each setter
 * stores the value, ORs in its bit, notifies observers and asks for a rebind. executeBindings
 * clears all bits at once.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.BR;
import com.jalvania.kakaowebtoon.R;

/**
 * Generated half of HomeFirstPreviewImageViewHolderBinding for home_first_preview_image_view_holder. Every view is found by its id; the root is slot 0.
 */
public class HomeFirstPreviewImageViewHolderBindingImpl extends HomeFirstPreviewImageViewHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.homePreviewImageLayout, 1);
        sViewsWithIds.put(R.id.homePreviewImageView, 2);
        // Slots 1 to 3 line up with the three casts in the private constructor, and slot 3 must
        // stay the AppCompatImageView.
        sViewsWithIds.put(R.id.homePreviewReloadImageView, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public HomeFirstPreviewImageViewHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeFirstPreviewImageViewHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.obnevik.kakaowebtoon.customview.widget.ViewerImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's plain tag is set to null after the mapping pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 wipes any isFirst or isLast bits left over and marks only the
                // invalidate-all bit; for example, 0x3 becomes 0x4.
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
        // A BR id that matches goes to its typed setter; a non-Boolean value throws
        // ClassCastException, while null passes the cast.
        if (BR.isFirst == variableId) {
            setIsFirst((java.lang.Boolean) variable);
        }
        else if (BR.isLast == variableId) {
            setIsLast((java.lang.Boolean) variable);
        }
        else {
            // Ids other than isFirst and isLast are reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsFirst(@Nullable java.lang.Boolean IsFirst) {
        this.mIsFirst = IsFirst;
        synchronized(this) {
            // ORing keeps earlier bits, so after construction (0x4) a call here leaves 0x5.
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.isFirst are told before the rebind is scheduled.
        notifyPropertyChanged(BR.isFirst);
        super.requestRebind();
    }
    public void setIsLast(@Nullable java.lang.Boolean IsLast) {
        this.mIsLast = IsLast;
        synchronized(this) {
            // Adds bit 1 without disturbing the others; setting both variables after construction
            // gives 0x7.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isLast);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No local fields are registered, so every call returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The value snapshot and the reset happen under the lock, so a setter running at the
            // same time either lands before the reset and is cleared, or lands after it and stays
            // pending.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isFirst
        flag 1 (0x2L): isLast
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
