/*
 * Concrete binding for the temporary reply parent row. A single mapBindings pass resolves seven
 * tagged widgets and the root into an eight-slot array. Those slots are cast into the base class
 * fields, then the binding is flagged dirty and a rebind is requested. setVariable routes ids 7
 * and 5 to the two setters, which only store values, and executeBindings clears the flags and
 * leaves every view as it was.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;

public class CommentReplyParentTemporaryItemViewHolderBindingImpl extends CommentReplyParentTemporaryItemViewHolderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Values are slot indexes in the mapBindings array, with slot 0 held by the root.
        sViewsWithIds.put(R.id.userNameTextView, 1);
        sViewsWithIds.put(R.id.regDateTextView, 2);
        sViewsWithIds.put(R.id.commentTextView, 3);
        sViewsWithIds.put(R.id.commentTemporaryLinkTextView, 4);
        sViewsWithIds.put(R.id.episodeTitleTextView, 5);
        sViewsWithIds.put(R.id.deleteButton, 6);
        sViewsWithIds.put(R.id.dividerView, 7);
    }

    public CommentReplyParentTemporaryItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CommentReplyParentTemporaryItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base parameter order: commentTemporaryLinkTextView is slot 4 and comes
        // before commentTextView at slot 3.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Drops the layout tag read during mapping and registers this binding as the root's tag.
        this.commentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the same lock that executeBindings and hasPendingBindings use, so
                // all threads see one value of the flags.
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
        // variable ids: 7 = imageUrl, 5 = data
        if (7 == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else if (5 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.comment.reply.CommentReplyViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Both setters only store their value; neither changes mDirtyFlags nor requests a rebind.
     */
    @Override
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.comment.reply.CommentReplyViewData Data) {
        this.mData = Data;
    }
    @Override
    public void setImageUrl(@Nullable java.lang.String ImageUrl) {
        this.mImageUrl = ImageUrl;
    }

    /**
     * No local fields are observed, since the count passed up was 0, so there is never a change to
     * react to.
     */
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
