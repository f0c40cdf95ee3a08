/*
 * Concrete binding for the main recommend fragment. mapBindings collects nine views from the root,
 * and the private constructor passes eight of them to the superclass fields while keeping the
 * CoordinatorLayout root as mboundView0. setVariable routes the vm variable to setVm, which only
 * stores it. No expression in executeBindings reads vm, so the dirty-flag cycle here marks and
 * clears pending state without touching any view.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

public class MainRecommendFragmentBindingImpl extends MainRecommendFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 8 belong to named views and slot 0 is the root, so mapBindings needs 9 slots.
        // Adding a view id means raising that count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loadingContainer, 1);
        sViewsWithIds.put(R.id.centerImageView, 2);
        sViewsWithIds.put(R.id.topImageView, 3);
        sViewsWithIds.put(R.id.bottomImageView, 4);
        sViewsWithIds.put(R.id.bottomForTabletImageView, 5);
        sViewsWithIds.put(R.id.recommendRecyclerView, 6);
        sViewsWithIds.put(R.id.recommendTickerLayout, 7);
        sViewsWithIds.put(R.id.recommendTickerButton, 8);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public MainRecommendFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MainRecommendFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order. For example, slot 5
        // (bottomForTabletImageView) comes first even though it is the highest image slot.
        super(bindingComponent, root, 0
            , (com.obnevik.kakaowebtoon.customview.widget.CoverImageView) bindings[5]
            , (com.obnevik.kakaowebtoon.customview.widget.CoverImageView) bindings[4]
            , (com.obnevik.kakaowebtoon.customview.widget.CoverImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.ScrollHelperRecyclerView) bindings[6]
            , (com.obnevik.kakaowebtoon.app.main.recommend.TickerButton) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.obnevik.kakaowebtoon.customview.widget.CoverImageView) bindings[3]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones. It leaves only bit 0x2
        // set and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 25: the "vm" binding variable
        if (25 == variableId) {
            setVm((com.obnevik.kakaowebtoon.framework.viewmodel.main.recommend.MainRecommendViewModel) variable);
        }
        else {
            // Any other id returns false, which tells the caller that this binding ignores it.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.obnevik.kakaowebtoon.framework.viewmodel.main.recommend.MainRecommendViewModel Vm) {
        // Stores the reference without touching mDirtyFlags, since no expression reads vm.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions, execution just clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
