/*
 * Concrete binding for search_fragment; it has no layout variables and no expressions. A static
 * table gives each id'd view a slot index. The public constructor has mapBindings fill a 14-slot
 * array, with the root in slot 0 and the thirteen views in slots 1 to 13. The private constructor
 * then casts each slot into the superclass fields. The dirty-flag methods only track one "needs
 * binding" bit, which executeBindings clears.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

public class SearchFragmentBindingImpl extends SearchFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot numbers here must match the indices cast in the private constructor; for
        // example backButtonImageView is put at 12 and bindings[12] is cast to
        // AppCompatImageButton, so renumbering one side alone would bind the wrong view or throw
        // ClassCastException.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.searchStatusBarConstraintLayout, 1);
        sViewsWithIds.put(R.id.searchContainerLayout, 2);
        sViewsWithIds.put(R.id.searchEditTextBackgroundView, 3);
        sViewsWithIds.put(R.id.hintTextView, 4);
        sViewsWithIds.put(R.id.searchEditTextTopDummyView, 5);
        sViewsWithIds.put(R.id.searchEditText, 6);
        sViewsWithIds.put(R.id.searchFakeTextView, 7);
        sViewsWithIds.put(R.id.searchResetBtnImageView, 8);
        sViewsWithIds.put(R.id.emptyResultKeyWordTextView, 9);
        sViewsWithIds.put(R.id.emptyResultTextView, 10);
        sViewsWithIds.put(R.id.searchRecyclerView, 11);
        sViewsWithIds.put(R.id.backButtonImageView, 12);
        sViewsWithIds.put(R.id.loadingViewLayout, 13);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootCoordinatorLayout;

    public SearchFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count: slot 0 for the root plus the thirteen ids registered above;
        // sIncludes is null, so no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SearchFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.obnevik.kakaowebtoon.customview.widget.ListLoadingImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.obnevik.kakaowebtoon.customview.widget.UnderLineEditText) bindings[6]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.ScrollHelperRecyclerView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.obnevik.kakaowebtoon.customview.layout.StatusBarConstraintLayout) bindings[1]
            );
        this.rootCoordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clearing the root's tag and then tagging the tree with setRootTag ties this binding to
        // its views; invalidateAll comes last so the first rebind is scheduled only after every
        // field is set.
        this.rootCoordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, because there are no variables to track separately;
                // requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout, so no id is stored, yet true is returned for
        // any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, binding only consists of clearing the dirty flag.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the single 0x1
     * flag.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
