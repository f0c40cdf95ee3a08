/*
 * Concrete binding for the reply fragment layout. It collects ten tagged views plus the root into
 * an array, passes them to the parent constructor by index, and keeps a dirty-flag word under the
 * instance lock. With no variables to bind, executeBindings only clears the flags that
 * invalidateAll set.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

public class CommentReplyFragmentBindingImpl extends CommentReplyFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 10 belong to these ids because slot 0 is the root. For example, the constructor
    // reads replyRecyclerView from bindings[1] and sendButton from bindings[10].
    sViewsWithIds.put(R.id.replyRecyclerView, 1);
    sViewsWithIds.put(R.id.commentListNoDataTextView, 2);
    sViewsWithIds.put(R.id.headerLayout, 3);
    sViewsWithIds.put(R.id.backButton, 4);
    sViewsWithIds.put(R.id.titleTextView, 5);
    sViewsWithIds.put(R.id.maskView, 6);
    sViewsWithIds.put(R.id.footerLayout, 7);
    sViewsWithIds.put(R.id.bottomContainerLayout, 8);
    sViewsWithIds.put(R.id.inputEditTextView, 9);
    sViewsWithIds.put(R.id.sendButton, 10);
  }

  private long mDirtyFlags = -1L;

  public CommentReplyFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 entries: the ten ids above plus the root at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private CommentReplyFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
        , (android.view.View) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
    // The root's tag is cleared and then set to this binding, so a later lookup of the binding
    // from the root view finds this instance.
    this.commentReplyLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Nonzero means pending. After construction the value is 0x1, so hasPendingBindings
        // returns true until executeBindings resets it to 0.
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
    boolean variableSet = true;
    // Every id is reported as handled even though nothing is stored, because this binding keeps no
    // variables.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable is registered and no change can arrive.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
