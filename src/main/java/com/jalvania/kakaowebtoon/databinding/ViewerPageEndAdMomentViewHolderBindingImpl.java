/*
 * Builds the ad item binding by mapping the inflated tree into numbered slots and handing those
 * views to the parent constructor. A single dirty bit in mDirtyFlags, read and written under
 * synchronized(this), records whether a rebind is pending. invalidateAll sets that bit and
 * requests a rebind. executeBindings clears the bit and then rounds adLayout with an outline
 * radius of 12. setVariable and onFieldChange never touch the flags, so invalidateAll is the only
 * code shown that schedules that work.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

public class ViewerPageEndAdMomentViewHolderBindingImpl extends ViewerPageEndAdMomentViewHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 holds the root, so these
        // five ids take slots 1 to 5 and mapBindings is asked for six slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentAdLayout, 1);
        sViewsWithIds.put(R.id.adDefaultLayout, 2);
        sViewsWithIds.put(R.id.adTitleTextView, 3);
        sViewsWithIds.put(R.id.thumbnailImageView, 4);
        sViewsWithIds.put(R.id.descriptionTextView, 5);
    }

    public ViewerPageEndAdMomentViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewerPageEndAdMomentViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // bindings[2] becomes adDefaultLayout because its id was put at slot 2, and root slot 0
        // becomes adLayout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.kakao.adfit.ads.media.NativeAdTemplateLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            );
        // Clears the plain tag the root carried from the layout. setRootTag then links this
        // binding to its root view.
        this.adLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, which replaces the all-ones starting value with the
                // one bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
            // Flags are copied and cleared under the lock. An invalidateAll arriving during the
            // work below therefore sets the bit again for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            com.obnevik.kakaowebtoon.customview.BindingAdaptersKt.setOutlineRadius(this.adLayout, 12);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
