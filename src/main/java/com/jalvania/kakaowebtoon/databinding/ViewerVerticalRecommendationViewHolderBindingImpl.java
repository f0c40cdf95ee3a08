/*
 * Concrete binding for the recommendation row. mapBindings fills a four-slot array from the root
 * and three views picked by id, and the constructor hands all four to the parent class and then
 * marks the binding dirty. No expressions are bound, so the dirty-bit methods only record that a
 * rebind is pending, and executeBindings clears that record.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

public class ViewerVerticalRecommendationViewHolderBindingImpl extends ViewerVerticalRecommendationViewHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root layout, found by tag.
        sViewsWithIds.put(R.id.recommendSizeDummyView, 1);
        // Slots 1 to 3 follow these puts. With the root at slot 0 the array needs length 4, which
        // is the count given to mapBindings below.
        sViewsWithIds.put(R.id.recommendationTitleTextView, 2);
        sViewsWithIds.put(R.id.viewerVerticalRecommendationRecyclerView, 3);
    }

    public ViewerVerticalRecommendationViewHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewerVerticalRecommendationViewHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent constructor takes the views in its own parameter order, with the root third.
        // Each cast must therefore match its parameter position, not the slot number.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.obnevik.kakaowebtoon.customview.layout.StatusBarConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.viewerVerticalRecommendationLayout.setTag(null);
        setRootTag(root);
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
        // Returns true for any id without keeping the value.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
