/*
 * Binds the ticket purchase regulation item layout to typed view references. A static table gives
 * thirteen view ids slots 1 to 13 in a fourteen-slot array that mapBindings fills from the
 * inflated root, leaving slot 0 for the root. The private constructor casts each slot and passes
 * it to the parent constructor, and it turns slot 1 into a nested CompanyItemViewHolderBinding.
 * There are no variables or observed fields, so the dirty flag only records whether a rebind is
 * still owed: invalidateAll sets it and executeBindings clears it.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;

// 뷰 바인딩 클래스 ( 레이아웃 구성 )
public class TicketPurchaseRegulationItemViewHolderBindingImpl extends TicketPurchaseRegulationItemViewHolderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. These slot numbers, not the order
        // of the parent constructor's parameters, decide which array entry each view lands in.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.companyInfo, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        // notice11 takes slot 3, ahead of notice1 in slot 4, so the constructor reads notice11
        // from bindings[3] and notice10 from bindings[13].
        sViewsWithIds.put(R.id.notice11, 3);
        sViewsWithIds.put(R.id.notice1, 4);
        sViewsWithIds.put(R.id.notice2, 5);
        sViewsWithIds.put(R.id.notice3, 6);
        sViewsWithIds.put(R.id.notice4, 7);
        sViewsWithIds.put(R.id.notice5, 8);
        sViewsWithIds.put(R.id.notice6, 9);
        sViewsWithIds.put(R.id.notice7, 10);
        sViewsWithIds.put(R.id.notice8, 11);
        sViewsWithIds.put(R.id.notice9, 12);
        sViewsWithIds.put(R.id.notice10, 13);
    }

    public TicketPurchaseRegulationItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen is the thirteen mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private TicketPurchaseRegulationItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of observed local fields, since nothing here is watched. If slot 1
        // is null, the nested company binding is null instead of being built through bind.
        super(bindingComponent, root, 0
            , bindings[1] != null ? com.jalvania.kakaowebtoon.databinding.CompanyItemViewHolderBinding.bind((View) bindings[1]) : null
            , (com.obnevik.kakaowebtoon.customview.widget.DrawableLeftTopTextView) bindings[4]
            , (com.obnevik.kakaowebtoon.customview.widget.DrawableLeftTopTextView) bindings[13]
            , (com.obnevik.kakaowebtoon.customview.widget.DrawableLeftTopTextView) bindings[3]
            , (com.obnevik.kakaowebtoon.customview.widget.DrawableLeftTopTextView) bindings[5]
            , (com.obnevik.kakaowebtoon.customview.widget.DrawableLeftTopTextView) bindings[6]
            , (com.obnevik.kakaowebtoon.customview.widget.DrawableLeftTopTextView) bindings[7]
            , (com.obnevik.kakaowebtoon.customview.widget.DrawableLeftTopTextView) bindings[8]
            , (com.obnevik.kakaowebtoon.customview.widget.DrawableLeftTopTextView) bindings[9]
            , (com.obnevik.kakaowebtoon.customview.widget.DrawableLeftTopTextView) bindings[10]
            , (com.obnevik.kakaowebtoon.customview.widget.DrawableLeftTopTextView) bindings[11]
            , (com.obnevik.kakaowebtoon.customview.widget.DrawableLeftTopTextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.regulationLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only one bit is in use. It replaces the all-ones starting value before the rebind
        // request is made.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables, so every id is reported as accepted and the value is
        // dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound from data, so a rebind only zeroes the flags. After that,
        // hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
