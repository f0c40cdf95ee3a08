/*
 * Builds the sub-tab fragment binding from an inflated view tree. The static id table puts six
 * child ids into slots 1 to 6 of the array that mapBindings fills, and slot 0 is the root
 * CoordinatorLayout. The private constructor casts the slots into the parent's fields. The layout
 * declares no variables and observes no fields, so rebinding only clears the dirty flag that
 * invalidateAll sets.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MainSubTabFragmentBindingImpl extends MainSubTabFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must match the indexes cast in the private constructor. The array
        // size of 7 is the root slot plus these six.
        sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.subTabViewPager, 1);
        sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.subTabLayer, 2);
        sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.mainSubTabLayout, 3);
        sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.subTabMenuContainer, 4);
        sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.subTabLeftButton, 5);
        sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.subTabRightButton, 6);
    }

    public MainSubTabFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MainSubTabFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the root, bindings[0], is itself stored as the subTabContainer field, so no
        // separate root field is kept.
        super(bindingComponent, root, 0
            , (com.obnevik.kakaowebtoon.customview.widget.subtab.SubTabLayout) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (com.obnevik.kakaowebtoon.customview.widget.DrawableCenterButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.obnevik.kakaowebtoon.customview.widget.DrawableCenterButton) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        // Clearing the root's tag before setRootTag lets the root view be tagged with this
        // binding, so a later lookup finds it.
        this.subTabContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit, so hasPendingBindings reports true until
                // executeBindings resets it.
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
            // Returns true for every id without storing anything, because this layout has no
            // variables to assign.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False for every field, since the local field count passed to super is 0.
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
