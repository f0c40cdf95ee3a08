/*
 * Holds typed references to the views of the comment_reply_child_temporary_item_view_holder
 * layout, plus one nullable CommentReplyViewData variable. Compared with the child item binding in
 * this package, it adds commentTemporaryLinkTextView and has no like, dislike or more buttons. It
 * keeps the same delete button, divider and text views. The static inflate and bind methods route
 * through the data binding library, which creates the subclass and passes the found views to the
 * protected constructor.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.framework.repository.comment.reply.CommentReplyViewData;

public abstract class CommentReplyChildTemporaryItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout commentLayout;

  @NonNull
  public final AppCompatTextView commentTemporaryLinkTextView;

  @NonNull
  public final AppCompatTextView commentTextView;

  @NonNull
  public final AppCompatImageButton deleteButton;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatTextView regDateTextView;

  @NonNull
  public final AppCompatImageView replyImageView;

  @NonNull
  public final AppCompatTextView userNameTextView;

  /**
   * Holds whatever the subclass's setData stored; it is null until then and returned unchanged by
   * getData.
   */
  protected CommentReplyViewData mData;

  /**
   * The view arguments are stored once in their final fields, in the order the subclass supplies
   * them, and none is checked for null here.
   */
  protected CommentReplyChildTemporaryItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout commentLayout,
      AppCompatTextView commentTemporaryLinkTextView, AppCompatTextView commentTextView,
      AppCompatImageButton deleteButton, View dividerView, AppCompatTextView regDateTextView,
      AppCompatImageView replyImageView, AppCompatTextView userNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentLayout = commentLayout;
    this.commentTemporaryLinkTextView = commentTemporaryLinkTextView;
    this.commentTextView = commentTextView;
    this.deleteButton = deleteButton;
    this.dividerView = dividerView;
    this.regDateTextView = regDateTextView;
    this.replyImageView = replyImageView;
    this.userNameTextView = userNameTextView;
  }

  public abstract void setData(@Nullable CommentReplyViewData data);

  @Nullable
  public CommentReplyViewData getData() {
    return mData;
  }

  @NonNull
  public static CommentReplyChildTemporaryItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component. When attachToRoot is true and root is non-null the inflated
    // row is added to root; otherwise root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommentReplyChildTemporaryItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentReplyChildTemporaryItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // All inflate paths end here, inflating comment_reply_child_temporary_item_view_holder through
    // the library.
    return ViewDataBinding.<CommentReplyChildTemporaryItemViewHolderBinding>inflateInternal(inflater, R.layout.comment_reply_child_temporary_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CommentReplyChildTemporaryItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument overload with a null parent and attachToRoot false.
    return ViewDataBinding.<CommentReplyChildTemporaryItemViewHolderBinding>inflateInternal(inflater, R.layout.comment_reply_child_temporary_item_view_holder, null, false, component);
  }

  public static CommentReplyChildTemporaryItemViewHolderBinding bind(@NonNull View view) {
    // Expects the root view of comment_reply_child_temporary_item_view_holder and uses the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentReplyChildTemporaryItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CommentReplyChildTemporaryItemViewHolderBinding)bind(component, view, R.layout.comment_reply_child_temporary_item_view_holder);
  }
}
