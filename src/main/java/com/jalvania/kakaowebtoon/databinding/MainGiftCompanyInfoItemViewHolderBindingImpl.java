/*
 * Concrete binding for the company-info item layout. mapBindings fills a 4-slot array: the root in
 * slot 0, companyInfo in slot 1, an included view in slot 2, and gift_text in slot 3. Only
 * gift_text is mapped by id; the other slots come from tags. The included view gets its own
 * CompanyItemViewHolderBinding. There are no variables, and executeBindings only clears the dirty
 * flags, so this binding never changes a view after construction.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

public class MainGiftCompanyInfoItemViewHolderBindingImpl extends MainGiftCompanyInfoItemViewHolderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // gift_text is the only id in the map, and it goes to slot 3, which becomes giftText.
        sViewsWithIds.put(R.id.gift_text, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;
    /**
     * Binding of the included view in slot 2; null when that slot is empty.
     */
    @Nullable
    private final com.jalvania.kakaowebtoon.databinding.CompanyItemViewHolderBinding boundView1;

    public MainGiftCompanyInfoItemViewHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root, companyInfo, the included view, and gift_text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MainGiftCompanyInfoItemViewHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the tag used to find companyInfo once it has been located.
        this.companyInfo.setTag(null);
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        // The included view is bound through its own binding class rather than stored as a plain
        // view.
        this.boundView1 = (bindings[2] != null) ? com.jalvania.kakaowebtoon.databinding.CompanyItemViewHolderBinding.bind((android.view.View) bindings[2]) : null;
        setRootTag(root);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Always true, and no variable is stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is applied; resetting the flags is what makes hasPendingBindings return false
        // after a bind.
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
