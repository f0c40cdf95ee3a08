/*
 * Implements the input report item binding. The constructor maps the root layout, edit text, radio
 * button and divider into a four-slot array, clears the tags on the root and the edit text, stores
 * the binding on the root, and marks it dirty. executeBindings applies a material drawable to the
 * edit text whenever bit 0x2 is set, and in this class only invalidateAll sets that bit.
 * setVariable routes id 5 to setData, which stores the item without scheduling any view update.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.BindingAdaptersKt;
import com.obnevik.kakaowebtoon.framework.repository.comment.report.CommentReportViewData;

public class CommentReportInputItemViewHolderBindingImpl extends CommentReportInputItemViewHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 and 1, the root and the edit text, are not listed here. mapBindings fills them
        // from the view tags that the constructor later clears with setTag(null).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reportRadioButton, 2);
        sViewsWithIds.put(R.id.lineView, 3);
    }

    public CommentReportInputItemViewHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CommentReportInputItemViewHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatEditText) bindings[1]
            , (View) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (AppCompatRadioButton) bindings[2]
            );
        this.inputEditTextView.setTag(null);
        this.reportLayout.setTag(null);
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
        if (5 == variableId) {
            setData((CommentReportViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable CommentReportViewData Data) {
        // Stores the item only. It sets no dirty bit and requests no rebind, and executeBindings
        // never reads mData, so the views do not change.
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, then used outside it. An
            // invalidateAll that arrives during the update sets the bit again for the next pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The flags start as all ones, and the constructor's invalidateAll sets them to 0x2, so
        // the first pass applies the drawable. Later passes see 0 and skip it until invalidateAll
        // runs again.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdaptersKt.setMaterialDrawable(this.inputEditTextView, 8, ViewDataBinding.getColorFromResource(inputEditTextView, R.color.grey02), ViewDataBinding.getColorFromResource(inputEditTextView, R.color.grey03), 1.f);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
