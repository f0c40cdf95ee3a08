/*
 * Binds a top-category item's title to its text view. With a null id table, mapBindings fills slot
 * 0 with the root ConstraintLayout and slot 1 with the text view. setData stores the value, marks
 * the data flag, notifies listeners and requests a rebind. executeBindings then takes a snapshot
 * of the flags and clears them under the lock, reads getCategoryTitle when data is non-null, and
 * writes the title whenever a data or invalidate bit is set.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MainTopCategoryItemViewHolderBindingImpl extends MainTopCategoryItemViewHolderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MainTopCategoryItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 2 covers the root and the single text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MainTopCategoryItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Both tags are cleared before setRootTag, so only the root view carries this binding as
        // its tag.
        this.categoryTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Only id 5 is accepted. Any other id returns false, and no value is stored for it.
        if (5 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.main.top.MainTopViewData.TopCategory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.main.top.MainTopViewData.TopCategory Data) {
        // The field is assigned before the flag is set, so the rebind triggered below always reads
        // the new value.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The id 5 passed here matches the id handled in setVariable.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and resetting them inside one lock means a setData that runs during
            // binding sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obnevik.kakaowebtoon.framework.repository.main.top.MainTopViewData.TopCategory dataGet010 = mData;
        java.lang.String dataGet010CategoryTitle = null;

        // The mask 0x3 checks both bits. For example, setData sets 0x1 and 0x1 & 0x3 is nonzero,
        // so the title is read. After invalidateAll, 0x2 passes in the same way.
        if ((dirtyFlags & 0x3L) != 0) {
                if (dataGet010 != null) {
                    // read data.getCategoryTitle()
                    dataGet010CategoryTitle = dataGet010.getCategoryTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null mData leaves the title null, so the text view is cleared instead of keeping
            // text from an earlier item.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryTextView, dataGet010CategoryTitle);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
