/*
 * Binds the comment-reply fragment layout to typed view fields. A static table gives seven view
 * ids the slots 1 to 7, mapBindings fills an eight-slot array whose slot 0 is the root
 * CoordinatorLayout, and the private constructor casts each slot into the matching superclass
 * field. One long of dirty flags records pending work. invalidateAll sets it and requests a
 * rebind, while executeBindings only clears it, so the view model passed to setVm is held but not
 * written into any view.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;

public class HomeCommentReplyFragmentBindingImpl extends HomeCommentReplyFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here must match the index cast in the private constructor; for example,
        // backButton gets slot 6, and bindings[6] is cast to AppCompatImageButton.
        sViewsWithIds.put(R.id.containerLayout, 1);
        sViewsWithIds.put(R.id.replyRecyclerView, 2);
        sViewsWithIds.put(R.id.commentListNoDataTextView, 3);
        sViewsWithIds.put(R.id.topGradientView, 4);
        sViewsWithIds.put(R.id.headerLayout, 5);
        sViewsWithIds.put(R.id.backButton, 6);
        sViewsWithIds.put(R.id.titleTextView, 7);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    /**
     * Starting at -1, with every bit set, makes hasPendingBindings report true until the first
     * executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public HomeCommentReplyFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 covers the root in slot 0 plus the seven id'd views in slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HomeCommentReplyFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[4]
            );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The root's own tag is cleared first, then setRootTag stores this binding on the root
        // view so the binding can be found again from that view.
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
        // Only id 27 is accepted; any other id leaves variableSet false, which tells the caller
        // the variable does not belong to this layout.
        if (27 == variableId) {
            setVm((com.obnevik.kakaowebtoon.framework.viewmodel.comment.reply.CommentReplyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.obnevik.kakaowebtoon.framework.viewmodel.comment.reply.CommentReplyViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
