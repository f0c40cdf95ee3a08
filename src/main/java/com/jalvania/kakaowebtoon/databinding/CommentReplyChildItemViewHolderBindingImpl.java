/*
 * Concrete binding for the reply row. It collects the layout's tagged views into an array by
 * index, hands them to the abstract parent, and tracks pending work in a dirty-flag word guarded
 * by the instance lock. The constructor marks the binding dirty and asks for a rebind. When
 * executeBindings later runs it only clears the flags, so no view is written from mData here.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

public class CommentReplyChildItemViewHolderBindingImpl extends CommentReplyChildItemViewHolderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Index 0 is kept for the root, so these ids take slots 1 to 9. The constructor reads the same
    // indices, for example replyImageView from slot 1 and dividerView from slot 9.
    sViewsWithIds.put(R.id.replyImageView, 1);
    sViewsWithIds.put(R.id.userNameTextView, 2);
    sViewsWithIds.put(R.id.regDateTextView, 3);
    sViewsWithIds.put(R.id.commentTextView, 4);
    sViewsWithIds.put(R.id.likeButton, 5);
    sViewsWithIds.put(R.id.dislikeButton, 6);
    sViewsWithIds.put(R.id.moreButton, 7);
    sViewsWithIds.put(R.id.deleteButton, 8);
    sViewsWithIds.put(R.id.dividerView, 9);
  }

  /**
   * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;

  public CommentReplyChildItemViewHolderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size of 10 covers the nine ids above plus the root at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private CommentReplyChildItemViewHolderBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
        , (androidx.appcompat.widget.AppCompatButton) bindings[6]
        , (android.view.View) bindings[9]
        , (androidx.appcompat.widget.AppCompatButton) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    // Clears the root's tag, then setRootTag stores this binding on it, so a later lookup of the
    // binding from the root view finds this instance.
    this.commentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value counts as pending. After construction the value is 0x2, so
        // hasPendingBindings returns true until executeBindings sets it back to 0.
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
    // 5 is the generated id of the "data" variable
    if (5 == variableId) {
      setData((com.obnevik.kakaowebtoon.framework.repository.comment.reply.CommentReplyViewData) variable);
    }
    else {
      // Any other id is left alone and reported with false.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.comment.reply.CommentReplyViewData Data) {
    // Only records the reference. No dirty bit is set and no rebind is requested, so the row's
    // views change only when other code writes to the public view fields.
    this.mData = Data;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count passed up is 0, so no observable is registered and there is never a
    // field change to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
