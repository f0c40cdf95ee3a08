/*
 * Concrete data binding for a comment list row. A static table maps twelve view ids to slots 1 to
 * 12 of the array that mapBindings fills, and slot 0 holds the root layout. The constructor casts
 * each slot and passes it to the superclass, then marks the binding dirty. The only variable it
 * accepts is id 5, which setData stores without marking anything dirty. executeBindings only
 * clears the flags, so no view is written from the stored data here.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;

public class CommentListItemViewHolderBindingImpl extends CommentListItemViewHolderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is a slot index in the bindings array. The array size passed to mapBindings
        // must stay larger than the highest index, which is 12 here.
        sViewsWithIds.put(R.id.tagView, 1);
        sViewsWithIds.put(R.id.userNameTextView, 2);
        sViewsWithIds.put(R.id.regDateTextView, 3);
        sViewsWithIds.put(R.id.commentTextView, 4);
        sViewsWithIds.put(R.id.spoilCommentTextView, 5);
        sViewsWithIds.put(R.id.episodeTitleTextView, 6);
        sViewsWithIds.put(R.id.likeButton, 7);
        sViewsWithIds.put(R.id.dislikeButton, 8);
        sViewsWithIds.put(R.id.replyButton, 9);
        sViewsWithIds.put(R.id.moreButton, 10);
        sViewsWithIds.put(R.id.deleteButton, 11);
        sViewsWithIds.put(R.id.dividerView, 12);
    }

    public CommentListItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at index 0 plus the twelve ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CommentListItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's order, not the slot order, so slot 4
        // (commentTextView in the table) comes second. A local field count of 0 means no
        // observable fields are tracked, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tag the inflated root layout carried, and setRootTag then associates the root
        // view with this binding.
        this.commentLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // clears it.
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
        // Any other id returns false, which tells the caller this binding has no such variable.
        if (5 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.comment.list.CommentListViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.comment.list.CommentListViewData Data) {
        // Only stores the value; no dirty bit is set and no rebind is requested.
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock makes hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
    /**
     * The field initializer runs before the constructor body, so the invalidateAll call in the
     * constructor replaces this all-ones value with 0x2L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
