/*
 * Concrete binding for the home tab fragment layout, which has no variables. The constructor maps
 * the views by id into a four-slot array, stores them in the parent fields and schedules one
 * binding pass. The dirty mask has one meaningful bit, 0x1, which invalidateAll sets.
 * executeBindings only clears the mask because there is nothing to write into the views.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;

public class MainHomeTabFragmentBindingImpl extends MainHomeTabFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The numbers are slots in the bindings array. Slot 0 is the root container, so these ids
        // take slots 1 to 3.
        sViewsWithIds.put(R.id.subTabViewPager, 1);
        sViewsWithIds.put(R.id.subTabLayer, 2);
        sViewsWithIds.put(R.id.mainSubTabLayout, 3);
    }

    public MainHomeTabFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MainHomeTabFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.obnevik.kakaowebtoon.customview.widget.smarttab.InfinityTabLayout) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.viewpager.widget.InfiniteViewPager) bindings[1]
            );
        this.subTabContainer.setTag(null);
        // setRootTag records this binding on the root view.
        setRootTag(root);
        // Schedules the first pass; hasPendingBindings reports true until executeBindings clears
        // the mask.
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

    /**
     * Stores nothing and returns true for every variable id.
     */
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
        // Clears the mask under the lock that hasPendingBindings also takes, so it reports false
        // once this returns.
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
