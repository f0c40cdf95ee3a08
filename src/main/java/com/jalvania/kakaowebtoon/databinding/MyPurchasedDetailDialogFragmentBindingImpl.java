/*
 * Concrete binding for the purchased-detail dialog. Construction maps the view tree once into a
 * nine-slot array, fills the eight view fields of the parent, keeps the root ConstraintLayout and
 * schedules a first rebind. A view model can be set through setVariable or setVm, but it is only
 * stored. executeBindings just clears mDirtyFlags, and hasPendingBindings then stays false until
 * invalidateAll runs again.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;

public class MyPurchasedDetailDialogFragmentBindingImpl extends MyPurchasedDetailDialogFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 8 hold the id-tagged views and slot 0 the root, matching the count 9 in the
     * constructor; changing a slot here means changing the matching bindings index below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mainRecyclerView, 1);
        sViewsWithIds.put(R.id.emptyTextView, 2);
        sViewsWithIds.put(R.id.gotoWebtoonHomeTextView, 3);
        sViewsWithIds.put(R.id.emptyViewGroup, 4);
        sViewsWithIds.put(R.id.gnbView, 5);
        sViewsWithIds.put(R.id.closeImageButton, 6);
        sViewsWithIds.put(R.id.titleTextView, 7);
        sViewsWithIds.put(R.id.bottomGradient, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MyPurchasedDetailDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MyPurchasedDetailDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is the parent's: for example bottomGradient is slot 8, emptyViewGroup
        // slot 4, mainRecyclerView slot 1 and titleTextView slot 7.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks bit 0x2 dirty and asks for executeBindings to run; this nonzero value is
                // what hasPendingBindings reports.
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
        // Id 29 goes to setVm, with a ClassCastException if a non-null value is not a
        // MyPurchasedDetailViewModel; any other id returns false.
        if (29 == variableId) {
            setVm((com.obnevik.kakaowebtoon.framework.viewmodel.mypage.purchased.MyPurchasedDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.obnevik.kakaowebtoon.framework.viewmodel.mypage.purchased.MyPurchasedDetailViewModel Vm) {
        // Neither sets a dirty bit nor calls requestRebind, so a new view model reaches no view.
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
