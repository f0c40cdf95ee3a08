/*
 * Concrete binding for the child admin-delete reply row. Six view ids map to slots 1 to 6, slot 0
 * holds the root, and the constructor passes the cast slots to the superclass in its parameter
 * order. The only variable, id 5, is stored by setData without a rebind. invalidateAll sets the
 * dirty flags, and executeBindings clears them without touching any view.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;

public class CommentReplyChildAdminDeleteItemViewHolderBindingImpl extends CommentReplyChildAdminDeleteItemViewHolderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Values are slot indexes; mapBindings gets size 7 so that index 6 fits.
        sViewsWithIds.put(R.id.replyImageView, 1);
        sViewsWithIds.put(R.id.userNameTextView, 2);
        sViewsWithIds.put(R.id.regDateTextView, 3);
        sViewsWithIds.put(R.id.commentTextView, 4);
        sViewsWithIds.put(R.id.deleteButton, 5);
        sViewsWithIds.put(R.id.dividerView, 6);
    }

    public CommentReplyChildAdminDeleteItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at index 0 plus the six ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CommentReplyChildAdminDeleteItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // In superclass order, the second argument, commentTextView, comes from slot 4, and
        // replyImageView comes from slot 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the root layout's tag so that setRootTag can associate the root view with this
        // binding.
        this.commentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero value keeps hasPendingBindings true until executeBindings runs.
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
        // Id 5 is cast to CommentReplyViewData; any other id returns false.
        if (5 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.comment.reply.CommentReplyViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.comment.reply.CommentReplyViewData Data) {
        // Stores only the value; nothing is marked dirty and no rebind is requested.
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock makes hasPendingBindings false after a bind pass.
            mDirtyFlags = 0;
        }
    }
    /**
     * The constructor's invalidateAll overwrites this all-ones start value with 0x2L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
