/*
 * Binds the my_temp_fragment layout to its view fields. A static table gives ten view ids slots 2
 * to 11 in the twelve-slot array from mapBindings, while slot 0 holds the root CoordinatorLayout
 * and slot 1 an inner ConstraintLayout with no entry in the table. The private constructor passes
 * the id slots to the base class and keeps slots 0 and 1 itself. Pending work is one long of dirty
 * flags under synchronized(this): invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reads it.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;

public class MyTempFragmentBindingImpl extends MyTempFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the indexes cast in the private constructor and stay below the
        // array size of 12. Slot 1 is left out because the inner ConstraintLayout is reached
        // without an id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.companyInfo, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.myPageRecyclerView, 4);
        sViewsWithIds.put(R.id.loginInfoTextView, 5);
        sViewsWithIds.put(R.id.loginBtnTextView, 6);
        sViewsWithIds.put(R.id.loginGroup, 7);
        sViewsWithIds.put(R.id.bottomLayout, 8);
        sViewsWithIds.put(R.id.bottomGradient, 9);
        sViewsWithIds.put(R.id.editBtnTextView, 10);
        sViewsWithIds.put(R.id.backgroundLoadingView, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public MyTempFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 12 must exceed the highest slot, 11, so the array has an index for every view
        // in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MyTempFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes a nested CompanyItemViewHolderBinding through its bind method when
        // present, and null is passed when it is absent. Every other slot is cast directly, so a
        // view whose class differs from its cast fails here.
        super(bindingComponent, root, 0
            , (com.obnevik.kakaowebtoon.customview.widget.MainLoadingView) bindings[11]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , bindings[2] != null ? CompanyItemViewHolderBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.obnevik.kakaowebtoon.app.mypage.MyPageGridLayoutRecyclerView) bindings[4]
            , (androidx.widget.WebtoonSwipeRefreshLayout) bindings[3]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Both bound layouts have their tags cleared after mapBindings has read them. setRootTag
        // then records this binding on the root view so the binding can be retrieved from it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: the field starts with all bits set, and this stores 0x2.
                // hasPendingBindings then returns true until executeBindings stores 0.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the variable id 26 is accepted. Any other id leaves state untouched and returns
        // false, which tells the caller that this layout has no such variable.
        if (26 == variableId) {
            setVm((com.obnevik.kakaowebtoon.framework.viewmodel.mypage.temp.MyTempViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This only stores the reference. executeBindings reads no variables, so a new value updates
     * no view and sets no dirty flag.
     */
    public void setVm(@Nullable com.obnevik.kakaowebtoon.framework.viewmodel.mypage.temp.MyTempViewModel Vm) {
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
