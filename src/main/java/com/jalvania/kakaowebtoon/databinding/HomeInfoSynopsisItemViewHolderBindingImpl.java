/*
 * Completes the synopsis binding: it resolves four views from the inflated tree and, on the first
 * bind pass, gives synopsisContainer a drawable built from the white_alpha_10 colour. The layout's
 * root view serves as synopsisContainer, so this class keeps no separate root field. invalidateAll
 * in the constructor sets the one dirty bit, and executeBindings clears it and applies the
 * drawable. Nothing else sets the bit, because there are no variables or observed fields.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

public class HomeInfoSynopsisItemViewHolderBindingImpl extends HomeInfoSynopsisItemViewHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The synopsis, synopsisText and moreBtn ids map to slots 1 to 3. Slot 0 is read by the
        // constructor as the root, which becomes synopsisContainer.
        sViewsWithIds.put(R.id.synopsis, 1);
        sViewsWithIds.put(R.id.synopsisText, 2);
        sViewsWithIds.put(R.id.moreBtn, 3);
    }

    public HomeInfoSynopsisItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots cover indices 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeInfoSynopsisItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Only the root has its tag cleared; the other three views are found by id and keep their
        // tags.
        this.synopsisContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough because 0x1 is the only flag.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // There are no variables to set, so the id and value are ignored and every call
            // returns true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock keeps a concurrent invalidateAll from being
            // wiped out by this reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // white_alpha_10 is resolved through synopsisContainer; the other arguments are fixed.
            com.obnevik.kakaowebtoon.customview.BindingAdaptersKt.setMaterialDrawable(this.synopsisContainer,
                12,
                getColorFromResource(this.synopsisContainer, R.color.white_alpha_10),
                0x0, 0f);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
