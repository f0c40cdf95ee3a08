/*
 * Concrete binding for the temporary comment row. Eight view ids map to slots 1 to 8, slot 0 holds
 * the root, and the constructor passes the cast slots to the superclass in its parameter order. It
 * accepts two variables, id 7 as the image URL and id 5 as the data, and both setters only store
 * their value. invalidateAll sets the dirty flags, and executeBindings clears them without
 * touching any view.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;

public class CommentListTemporaryItemViewHolderBindingImpl extends CommentListTemporaryItemViewHolderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Values are slot indexes into the bindings array; mapBindings is called with size 9 so
        // that index 8 fits.
        sViewsWithIds.put(R.id.userNameTextView, 1);
        sViewsWithIds.put(R.id.regDateTextView, 2);
        sViewsWithIds.put(R.id.commentTextView, 3);
        sViewsWithIds.put(R.id.commentTemporaryLinkTextView, 4);
        sViewsWithIds.put(R.id.episodeTitleTextView, 5);
        sViewsWithIds.put(R.id.replyButton, 6);
        sViewsWithIds.put(R.id.deleteButton, 7);
        sViewsWithIds.put(R.id.dividerView, 8);
    }

    public CommentListTemporaryItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root at index 0 plus the eight ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CommentListTemporaryItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order matches the superclass parameters: the second argument,
        // commentTemporaryLinkTextView, comes from slot 4, and the third, commentTextView, comes
        // from slot 3.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the root layout's tag before setRootTag associates the root view with this
        // binding.
        this.commentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero value keeps hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x4L;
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
        // Id 7 is cast to String, so passing any other non-null type throws ClassCastException.
        if (7 == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else if (5 == variableId) {
            // Id 5 is cast to CommentListViewData; unknown ids fall through to false.
            setData((com.obnevik.kakaowebtoon.framework.repository.comment.list.CommentListViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setImageUrl(@Nullable java.lang.String ImageUrl) {
        // Stores only the value; no dirty bit is set and no rebind is requested.
        this.mImageUrl = ImageUrl;
    }
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.comment.list.CommentListViewData Data) {
        // Same as setImageUrl: stored with no rebind.
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, field changes never request a rebind.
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
     * This initial all-ones value is replaced with 0x4L by the constructor's invalidateAll call.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
