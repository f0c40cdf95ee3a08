/*
 * Connects one inflated universe item layout to a UniverseInfo value and shows its label in
 * labelTextView, while exposing the other views found by id. The constructor locates all views
 * once through mapBindings. After that, setData and invalidateAll set bits in mDirtyFlags and
 * request a rebind, and executeBindings consumes those bits and writes the label into the view.
 * Every read or write of mDirtyFlags happens under a lock on this binding.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;

public class HomeUniverseItemViewHolderBindingImpl extends HomeUniverseItemViewHolderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array, so slots 2 to 5 hold views reached only by
        // id. Slot 0 is the root and slot 1 is the label view, which the constructor treats as
        // expression-bound.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.exploreTextView, 2);
        sViewsWithIds.put(R.id.title1TextView, 3);
        sViewsWithIds.put(R.id.title2TextView, 4);
        sViewsWithIds.put(R.id.imageListView, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HomeUniverseItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the size of the bindings array, one slot for each index from 0 to 5 used in the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HomeUniverseItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.obnevik.kakaowebtoon.customview.layout.RectImageListView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.obnevik.kakaowebtoon.customview.widget.EllipsizeTextView) bindings[3]
            , (com.obnevik.kakaowebtoon.customview.widget.EllipsizeTextView) bindings[4]
            );
        // Clears the layout tags of the views that carry expressions, after mapBindings has
        // already used them to find those views.
        this.labelTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of the flags with the full-rebind bit, so the first
        // pass always sets the label.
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
        // 7 is the generated id of the data variable; for any other id the method returns false to
        // show it was not handled.
        if (7 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonViewData.UniverseInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonViewData.UniverseInfo Data) {
        this.mData = Data;
        synchronized(this) {
            // Using OR keeps any pending invalidateAll bit, so a requested full rebind is not
            // lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared together under the lock, so a setData that arrives during
        // the pass sets a fresh bit and is not erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataLabel = null;
        com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonViewData.UniverseInfo data = mData;

        // For example, after only setData, dirtyFlags is 0x1 and 0x1 & 0x3 is nonzero, so the
        // label is read. With null data the label stays null and the view gets null text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.label
                    dataLabel = data.getLabel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTextView, dataLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
