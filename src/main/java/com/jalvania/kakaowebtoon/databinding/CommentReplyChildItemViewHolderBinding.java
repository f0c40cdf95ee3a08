/*
 * Holds typed references to the views of the comment_reply_child_item_view_holder layout, plus one
 * nullable CommentReplyViewData variable, so a reply row is inflated once and its views are then
 * reached as fields. Each static inflate or bind call goes through the data binding library. The
 * library builds the concrete subclass, finds the views and passes them to the protected
 * constructor. The subclass decides what setData does; this class only keeps the stored value in
 * mData and hands it back from getData.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.framework.repository.comment.reply.CommentReplyViewData;

public abstract class CommentReplyChildItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout commentLayout;

  @NonNull
  public final AppCompatTextView commentTextView;

  @NonNull
  public final AppCompatImageButton deleteButton;

  @NonNull
  public final AppCompatButton dislikeButton;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatButton likeButton;

  @NonNull
  public final AppCompatImageButton moreButton;

  @NonNull
  public final AppCompatTextView regDateTextView;

  @NonNull
  public final AppCompatImageView replyImageView;

  @NonNull
  public final AppCompatTextView userNameTextView;

  /**
   * Last value given to the subclass's setData; it is null until setData runs, and getData returns
   * it unchanged.
   */
  protected CommentReplyViewData mData;

  /**
   * Receives views already found in the inflated hierarchy and stores each one in its matching
   * final field. _localFieldCount is passed to the base class, which uses it to size its table of
   * observed fields.
   */
  protected CommentReplyChildItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout commentLayout, AppCompatTextView commentTextView,
      AppCompatImageButton deleteButton, AppCompatButton dislikeButton, View dividerView,
      AppCompatButton likeButton, AppCompatImageButton moreButton,
      AppCompatTextView regDateTextView, AppCompatImageView replyImageView,
      AppCompatTextView userNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentLayout = commentLayout;
    this.commentTextView = commentTextView;
    this.deleteButton = deleteButton;
    this.dislikeButton = dislikeButton;
    this.dividerView = dividerView;
    this.likeButton = likeButton;
    this.moreButton = moreButton;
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
  public static CommentReplyChildItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component so callers need not supply one. With attachToRoot
    // false, root only provides layout parameters and the row is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommentReplyChildItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root view takes no layout parameters
    // from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentReplyChildItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, where the library inflates
    // comment_reply_child_item_view_holder and returns the binding created for it.
    return ViewDataBinding.<CommentReplyChildItemViewHolderBinding>inflateInternal(inflater, R.layout.comment_reply_child_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CommentReplyChildItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommentReplyChildItemViewHolderBinding>inflateInternal(inflater, R.layout.comment_reply_child_item_view_holder, null, false, component);
  }

  public static CommentReplyChildItemViewHolderBinding bind(@NonNull View view) {
    // The view is expected to be the root of comment_reply_child_item_view_holder, since the cast
    // relies on the library returning a binding for that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentReplyChildItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CommentReplyChildItemViewHolderBinding)bind(component, view, R.layout.comment_reply_child_item_view_holder);
  }
}
