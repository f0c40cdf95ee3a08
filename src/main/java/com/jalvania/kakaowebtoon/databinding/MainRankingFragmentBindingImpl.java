/*
 * Concrete binding for the ranking screen. It finds the root, refresh layout, recycler view,
 * empty-state stub and loading image by id and stores them in the parent's fields. It accepts the
 * vm variable through setVariable. A binding pass clears the dirty flags. Once the empty-state
 * stub has been inflated and has a binding of its own, the pass also runs that nested binding. No
 * view reads the view model here.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

public class MainRankingFragmentBindingImpl extends MainRankingFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must agree with the casts in the private constructor: 1 is the refresh
        // layout, 2 the recycler view, 3 the stub, 4 the loading image.
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.rankingRecyclerView, 2);
        sViewsWithIds.put(R.id.stubEmptyLayout, 3);
        sViewsWithIds.put(R.id.loadingViewLayout, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public MainRankingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at 0 plus the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MainRankingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.obnevik.kakaowebtoon.customview.widget.ListLoadingImageView) bindings[4]
            , (androidx.recyclerview.widget.ScrollHelperRecyclerView) bindings[2]
            , (androidx.widget.WebtoonSwipeRefreshLayout) bindings[1]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[3])
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties the proxy to this binding, so a binding created when the stub inflates becomes
        // nested under this one.
        this.stubEmptyLayout.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings never tests the flag's bits; it only resets them, so the exact
                // value matters only for hasPendingBindings.
                mDirtyFlags = 0x2L;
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
        // 25 is the id of the vm variable
        if (25 == variableId) {
            setVm((com.obnevik.kakaowebtoon.framework.viewmodel.main.ranking.MainRankingViewModel) variable);
        }
        else {
            // Unknown ids return false, telling the caller this binding does not hold that
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.obnevik.kakaowebtoon.framework.viewmodel.main.ranking.MainRankingViewModel Vm) {
        // Only stores the reference; no dirty flag is set and no rebind is requested.
        this.mVm = Vm;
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
        // getBinding stays null until the stub is inflated, so the nested pass is skipped before
        // then.
        if (stubEmptyLayout.getBinding() != null) {
            executeBindingsOn(stubEmptyLayout.getBinding());
        }
    }
}
