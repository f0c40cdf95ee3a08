/*
 * Builds the screen binding by collecting the root LinearLayout and the four id-carrying views in
 * one tree walk. The views go to the parent in index order 1 to 4, and the root is tagged so the
 * binding can be recovered from it. A first rebind is requested at the end of construction, and
 * hasPendingBindings reports true until that pass runs.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

/**
 * Maps the views of cash_history_fragment; the layout has no variables, so a binding pass only clears the dirty flag.
 */
public class CashHistoryFragmentBindingImpl extends CashHistoryFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These are indices into the mapped array, not view ids. The order must match the
        // constructor's casts: backButton 1, tab layout 2, pager 3, title 4.
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.cashHistoryTabLayout, 2);
        sViewsWithIds.put(R.id.cashHistoryViewPager, 3);
        sViewsWithIds.put(R.id.titleTextView, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CashHistoryFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at index 0 plus the four registered views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CashHistoryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (com.obnevik.kakaowebtoon.customview.widget.IndicatorTabView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout's tag from the root before setRootTag ties the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the flags to the one catch-all bit and schedules a pass that will clear
                // it.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change can request a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing under the lock keeps this reset atomic with respect to invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
