/*
 * Concrete binding for the best comment layout. The constructor collects twelve views into an
 * array, hands eleven to the superclass, keeps the root itself, and queues a first pass. The
 * layout has no variables and no bound expressions, so the single dirty bit only records that a
 * pass is pending, and executeBindings just clears it.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;

public class ViewerVerticalBestCommentViewHolderBindingImpl extends ViewerVerticalBestCommentViewHolderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // All eleven child views are found by ID and placed in slots 1 to 11; slot 0 holds the
        // root.
        sViewsWithIds.put(R.id.viewerVerticalContentLayout, 1);
        sViewsWithIds.put(R.id.commentHeaderLayout, 2);
        sViewsWithIds.put(R.id.moreTextView, 3);
        sViewsWithIds.put(R.id.lastLineView, 4);
        sViewsWithIds.put(R.id.emptyCommentTextView, 5);
        sViewsWithIds.put(R.id.contentLayout, 6);
        sViewsWithIds.put(R.id.tagView, 7);
        sViewsWithIds.put(R.id.userNameTextView, 8);
        sViewsWithIds.put(R.id.regDateTextView, 9);
        sViewsWithIds.put(R.id.commentTextView, 10);
        sViewsWithIds.put(R.id.spoilCommentTextView, 11);
    }
    // views
    @NonNull
    private final com.obnevik.kakaowebtoon.customview.layout.StatusBarConstraintLayout mboundView0;

    public ViewerVerticalBestCommentViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 12 equals the highest slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewerVerticalBestCommentViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's alphabetical parameter order; for example,
        // commentHeaderLayout comes from slot 2 and commentTextView from slot 10.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // The root in slot 0 is typed as StatusBarConstraintLayout here, which is more specific
        // than anything the superclass exposes.
        this.mboundView0 = (com.obnevik.kakaowebtoon.customview.layout.StatusBarConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the only dirty bit; once a pass clears it, hasPendingBindings returns
                // false until invalidateAll runs again.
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
        // Returns true for every variableId and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every change notice is ignored and false is
        // returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is the whole pass; nothing is read from or written to the views.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
