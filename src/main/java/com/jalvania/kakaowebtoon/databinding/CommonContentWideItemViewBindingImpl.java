/*
 * Builds the wide item binding from a seven-slot array, with the root at slot 0 and six id-mapped
 * views at slots 1 to 6, cast into the superclass fields. With no variables or observed fields,
 * the one dirty bit set by invalidateAll drives a single effect: executeBindings applies an
 * outline radius of 12 to contentContainerLayout.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

public class CommonContentWideItemViewBindingImpl extends CommonContentWideItemViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here differ from field order and the constructor reorders them; for
        // example, slot 3 goes to characterView and slot 6 to subInfoTextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backgroundImageView, 1);
        sViewsWithIds.put(R.id.maskView, 2);
        sViewsWithIds.put(R.id.characterView, 3);
        sViewsWithIds.put(R.id.topBadgeTextListView, 4);
        sViewsWithIds.put(R.id.titleImageView, 5);
        sViewsWithIds.put(R.id.subInfoTextView, 6);
    }

    public CommonContentWideItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is the root plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CommonContentWideItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.obnevik.kakaowebtoon.customview.widget.ScrollableImageView) bindings[1]
            , (com.obnevik.kakaowebtoon.customview.widget.SideBySideView) bindings[3]
            , (com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView) bindings[5]
            , (com.obnevik.kakaowebtoon.customview.layout.BadgeListView) bindings[4]
            );
        this.contentContainerLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and requests the first rebind, so the radius is applied on the first pass.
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
        boolean variableSet = true;
            // Reports any id as set and stores nothing.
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags under the lock keeps a concurrent invalidateAll from
            // being lost.
            mDirtyFlags = 0;
        }
        // Example: a snapshot of 0x1 gives 0x1 & 0x1 nonzero, so the radius is applied; a snapshot
        // of 0 skips it.
        if ((dirtyFlags & 0x1L) != 0) {

                com.obnevik.kakaowebtoon.customview.BindingAdaptersKt.setOutlineRadius(this.contentContainerLayout, 12);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
