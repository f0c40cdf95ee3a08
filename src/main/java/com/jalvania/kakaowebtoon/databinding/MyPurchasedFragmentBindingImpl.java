/*
 * Concrete binding for the purchased-list fragment. It maps eight view slots, wraps the two stubs,
 * and links them back to itself. The view model is only stored: setVm raises no dirty bit and
 * requests no rebind. executeBindings reads no variable. It clears the mask and runs pending
 * bindings on whichever stub has been inflated, so this class mainly finds views and drives the
 * stub bindings.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;

public class MyPurchasedFragmentBindingImpl extends MyPurchasedFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 7 are found by id; slots 0 and 1 are the two container layouts, found by
        // their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.companyInfo, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.myPageRecyclerView, 4);
        sViewsWithIds.put(R.id.stubEmptyLayout, 5);
        sViewsWithIds.put(R.id.stubLoginLayout, 6);
        sViewsWithIds.put(R.id.backgroundLoadingView, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public MyPurchasedFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: two tagged containers plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MyPurchasedFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.obnevik.kakaowebtoon.customview.widget.ListLoadingImageView) bindings[7]
            , bindings[2] != null ? CompanyItemViewHolderBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.recyclerview.widget.ScrollHelperRecyclerView) bindings[4]
            , (androidx.widget.WebtoonSwipeRefreshLayout) bindings[3]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[5])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[6])
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links each proxy to this binding so a binding created when the stub inflates is tied to
        // this one.
        this.stubEmptyLayout.setContainingBinding(this);
        this.stubLoginLayout.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x2 bit; executeBindings ignores which bits are set, so any
                // nonzero mask just schedules a pass.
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
        // Id 25 is the view model; any other id returns false and stores nothing.
        if (25 == variableId) {
            setVm((com.obnevik.kakaowebtoon.framework.viewmodel.mypage.purchased.MyPurchasedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.obnevik.kakaowebtoon.framework.viewmodel.mypage.purchased.MyPurchasedViewModel vm) {
        // Only stores the field: no flag is set and requestRebind is not called, so a new view
        // model by itself schedules no pass.
        this.mVm = vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every bit without reading them, since nothing here depends on which variable
            // changed.
            mDirtyFlags = 0;
        }
        // A stub binding exists only after its layout is inflated; this runs its pending bindings
        // within this pass.
        if (stubEmptyLayout.getBinding() != null) {
            executeBindingsOn(stubEmptyLayout.getBinding());
        }
        if (stubLoginLayout.getBinding() != null) {
            executeBindingsOn(stubLoginLayout.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
