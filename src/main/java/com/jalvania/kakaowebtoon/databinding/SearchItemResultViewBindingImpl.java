/*
 * Binds a search result row that has no variables; its only work is applying an outline radius of
 * 12 to the root layout. The five child views are found by id and exposed through the superclass,
 * and a full invalidation is the only thing that triggers the radius call.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

    public class SearchItemResultViewBindingImpl extends SearchItemResultViewBinding  {

    private static final  ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final  SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Fills slots 1 to 5 of the bindings array; slot 0 is the root, which is why mapBindings
        // is asked for 6 slots.
        sViewsWithIds.put(R.id.backgroundImageView, 1);
        sViewsWithIds.put(R.id.thumbnailImageView, 2);
        sViewsWithIds.put(R.id.guidelineTop, 3);
        sViewsWithIds.put(R.id.titleEndGuideline, 4);
        sViewsWithIds.put(R.id.artistTextView, 5);
    }
    
    /**
     * Only bit 0x1 is used, and only invalidateAll sets it; starting at -1L makes the first pass
     * apply the radius.
     */
    private long mDirtyFlags = -1L;
    private final com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout mboundView0;
    public SearchItemResultViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SearchItemResultViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // artistTextView comes first but is read from slot 5.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.obnevik.kakaowebtoon.customview.widget.ScrollableImageView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            );
        this.mboundView0 = (com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Runs only after invalidateAll, so later passes without that bit leave the outline alone.
        if ((dirtyFlags & 0x1L) != 0) {

                com.obnevik.kakaowebtoon.customview.BindingAdaptersKt.setOutlineRadius(this.mboundView0, 12);
        }
    }
}
