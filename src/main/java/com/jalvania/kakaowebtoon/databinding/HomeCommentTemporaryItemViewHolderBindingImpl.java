/*
 * Connects the temporary comment row layout to its abstract binding. A static table numbers the
 * eight child views 1 to 8. mapBindings fills a nine-slot array with the root commentLayout in
 * slot 0, and the private constructor passes the views to the base in its parameter order.
 * mDirtyFlags, guarded by synchronized(this), is set by invalidateAll, read by hasPendingBindings
 * and cleared by executeBindings. setVariable dispatches ids to setImageUrl and setData, which
 * only store their value in the base class fields.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;

public class HomeCommentTemporaryItemViewHolderBindingImpl extends HomeCommentTemporaryItemViewHolderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.episodeNum, 1);
        sViewsWithIds.put(R.id.userNameTextView, 2);
        sViewsWithIds.put(R.id.regDateTextView, 3);
        sViewsWithIds.put(R.id.commentTextView, 4);
        sViewsWithIds.put(R.id.commentTemporaryLinkTextView, 5);
        sViewsWithIds.put(R.id.replyButton, 6);
        sViewsWithIds.put(R.id.deleteButton, 7);
        sViewsWithIds.put(R.id.dividerView, 8);
    }
    /**
     * All bits are set at creation; the constructor's invalidateAll replaces this with 0x4, which
     * still counts as pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HomeCommentTemporaryItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the highest slot, 8, plus the root in slot 0, so a new entry in the table needs
        // this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HomeCommentTemporaryItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, episodeNum is slot 1 in the table yet the sixth view argument, because
        // arguments follow the base constructor's order. replyButton, slot 6, is the only view
        // cast to AppCompatButton.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.commentLayout.setTag(null);
        setRootTag(root);
        // Runs after all fields are assigned, so requestRebind acts on a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (9 == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else if (7 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.home.comment.HomeCommentViewData) variable);
        }
        else {
            variableSet = false;
        }
            // False tells the caller the id is not a variable of this layout. The casts throw
            // ClassCastException for a value of the wrong type.
            return variableSet;
    }

    @Override
    public void setImageUrl(@Nullable java.lang.String ImageUrl) {
        this.mImageUrl = ImageUrl;
    }
    @Override
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.home.comment.HomeCommentViewData Data) {
        this.mData = Data;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags under the lock; no view property is written from mImageUrl or
            // mData.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
