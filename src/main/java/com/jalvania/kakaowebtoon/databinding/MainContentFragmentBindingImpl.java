/*
 * Concrete binding for main_content_fragment. Its constructor maps the tree into a thirteen-slot
 * array: slot 0 holds the root and slots 1 to 12 the ids in sViewsWithIds. It hands these slots to
 * the base constructor and links the tip stub's proxy back to this binding. Rebinding sets a
 * single dirty bit and puts no values on views; its one job is to run the inflated tip layout's
 * pending bindings.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.jalvania.kakaowebtoon.R;

public class MainContentFragmentBindingImpl extends MainContentFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainContainerLayout, 1);
        sViewsWithIds.put(R.id.mainHeaderGroup, 2);
        sViewsWithIds.put(R.id.mainViewPager, 3);
        sViewsWithIds.put(R.id.mainGradientView, 4);
        sViewsWithIds.put(R.id.underStatusBar, 5);
        sViewsWithIds.put(R.id.touchDefence, 6);
        sViewsWithIds.put(R.id.searchButton, 7);
        sViewsWithIds.put(R.id.sideMenuButton, 8);
        sViewsWithIds.put(R.id.mainIndicatorTextView, 9);
        sViewsWithIds.put(R.id.stupTipLayout, 10);
        sViewsWithIds.put(R.id.mainBottomNavigationView, 11);
        sViewsWithIds.put(R.id.previewContainer, 12);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public MainContentFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: the root plus the twelve mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MainContentFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. Slot 10 holds the raw
        // ViewStub, which is wrapped in a ViewStubProxy here.
        super(bindingComponent, root, 0
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[11]
            , (com.obnevik.kakaowebtoon.customview.layout.StatusBarConstraintLayout) bindings[1]
            , (android.view.View) bindings[4]
            , (com.obnevik.kakaowebtoon.customview.widget.GroupAnimation) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.obnevik.kakaowebtoon.customview.widget.MainNavigationLayout) bindings[3]
            , (com.obnevik.kakaowebtoon.customview.layout.StatusBarFrameLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (com.obnevik.kakaowebtoon.customview.widget.NoticePointImageView) bindings[8]
            , new ViewStubProxy((ViewStub) bindings[10])
            , (android.view.View) bindings[6]
            , (android.widget.Space) bindings[5]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding as the stub's container, which the proxy uses to create the tip
        // layout's binding when the stub inflates.
        this.stupTipLayout.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit used for a full invalidation; writing it here in the constructor
                // replaces the all-ones start value.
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
        // Only variable id 25 is handled, cast to the view model and passed to setVm. Any other id
        // returns false so the caller knows it was not applied, and a value of the wrong type
        // throws ClassCastException.
        if (25 == variableId) {
            setVm((com.obnevik.kakaowebtoon.framework.viewmodel.main.MainContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.obnevik.kakaowebtoon.framework.viewmodel.main.MainContentViewModel Vm) {
        // Stores the reference for getVm; no dirty bit is set, and executeBindings reads nothing
        // from it.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the nested work, so an invalidation that
            // arrives meanwhile sets them again and is not lost.
            mDirtyFlags = 0;
        }
        // the tip stub only has a binding once it has been inflated
        if (stupTipLayout.getBinding() != null) {
            executeBindingsOn(stupTipLayout.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
