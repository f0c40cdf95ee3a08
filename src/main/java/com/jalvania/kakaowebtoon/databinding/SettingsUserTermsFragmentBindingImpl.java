/*
 * Binds the user-terms layout, which has no variables. Views are found by id into a seven-slot
 * array and passed to the parent constructor, and the binding keeps only a one-bit dirty mask.
 * executeBindings has nothing to apply and just clears that mask, so the only state is whether the
 * first pass has run.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.widget.DrawableLeftTopTextView;

public class SettingsUserTermsFragmentBindingImpl extends SettingsUserTermsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and these ids take slots 1–6, which is why mapBindings is asked for 7
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.userTermLayout, 1);
        sViewsWithIds.put(R.id.contentRecyclerView, 2);
        sViewsWithIds.put(R.id.detailText1, 3);
        sViewsWithIds.put(R.id.detailText2, 4);
        sViewsWithIds.put(R.id.detailText3, 5);
        sViewsWithIds.put(R.id.backButton, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public SettingsUserTermsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SettingsUserTermsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, matching onFieldChange returning false.
        super(bindingComponent, root, 0
            , (AppCompatImageButton) bindings[6]
            , (RecyclerView) bindings[2]
            , (DrawableLeftTopTextView) bindings[3]
            , (DrawableLeftTopTextView) bindings[4]
            , (DrawableLeftTopTextView) bindings[5]
            , (ConstraintLayout) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single bit so the first pass runs, and hasPendingBindings reports true until it
        // does.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, yet any id returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole pass, since nothing else is bound here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
