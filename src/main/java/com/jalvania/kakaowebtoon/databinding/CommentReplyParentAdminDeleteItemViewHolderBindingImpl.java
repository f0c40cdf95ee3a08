/*
 * Connects an inflated admin-delete reply row to its widgets and holds the reply data and image
 * URL given to it. The public constructor resolves the tagged views into a slot array through
 * mapBindings. The private constructor casts those slots into the base class fields, then marks
 * the binding dirty and requests a rebind. The setters only store values, and executeBindings
 * clears the dirty flag without touching any view, so widget content has to be set by the caller.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;

public class CommentReplyParentAdminDeleteItemViewHolderBindingImpl extends CommentReplyParentAdminDeleteItemViewHolderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each tagged view id maps to a slot in the array that mapBindings fills; slot 0 holds the
        // root, so these six ids need the array size of 7 passed below.
        sViewsWithIds.put(R.id.userNameTextView, 1);
        sViewsWithIds.put(R.id.regDateTextView, 2);
        sViewsWithIds.put(R.id.commentTextView, 3);
        sViewsWithIds.put(R.id.episodeTitleTextView, 4);
        sViewsWithIds.put(R.id.deleteButton, 5);
        sViewsWithIds.put(R.id.dividerView, 6);
    }

    public CommentReplyParentAdminDeleteItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CommentReplyParentAdminDeleteItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: for example
        // commentTextView comes from slot 3 and deleteButton from slot 5. The 0 tells the
        // superclass that no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the tag that mapBindings read from the root, then setRootTag stores this binding
        // on the root so it can be found again from the view.
        this.commentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the single bit 0x4, so hasPendingBindings
                // reports true until executeBindings runs.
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
     * Only stores the value; no dirty bit is set and no rebind is requested, and setImageUrl below
     * behaves the same way.
     */
    @Override
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.comment.reply.CommentReplyViewData Data) {
        this.mData = Data;
    }
    @Override
    public void setImageUrl(@Nullable java.lang.String ImageUrl) {
        this.mImageUrl = ImageUrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // Clears all dirty bits under the lock; no view is updated from mData or mImageUrl.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
