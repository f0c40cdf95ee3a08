/*
 * Gives typed access to the views of the full reply row. Beside the user name, date, comment text,
 * reply icon and divider, it holds like, dislike, more, delete and report controls. The inflate
 * and bind overloads locate the views in one layout, and the protected constructor keeps each view
 * in a final field for callers to use. The bound CommentReplyViewData is kept in mData: the
 * abstract setData writes it and getData returns it.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.framework.repository.comment.reply.CommentReplyViewData;

/**
 * Abstract so that a subclass supplies setData. Instances come from the static inflate and bind
 * methods because the constructor is protected.
 */
public abstract class HomeCommentReplyChildItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout commentLayout;

  @NonNull
  public final AppCompatTextView commentTextView;

  /**
   * Typed as AppCompatTextView, unlike the like, dislike and report fields, which are
   * AppCompatButton. A cast to Button would fail.
   */
  @NonNull
  public final AppCompatTextView deleteButton;

  @NonNull
  public final AppCompatButton dislikeButton;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatButton likeButton;

  /**
   * An image button, so it shows an icon and has no text of its own.
   */
  @NonNull
  public final AppCompatImageButton moreButton;

  @NonNull
  public final AppCompatTextView regDateTextView;

  @NonNull
  public final AppCompatImageView replyImageView;

  @NonNull
  public final AppCompatButton reportButton;

  @NonNull
  public final AppCompatTextView userNameTextView;

  @Bindable
  protected CommentReplyViewData mData;

  /**
   * The parameters are in alphabetical order, not in the order of the layout's slot table. A
   * subclass must pass each view in the position named here, or a field will hold the wrong view
   * and a later cast will fail.
   */
  protected HomeCommentReplyChildItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout commentLayout, AppCompatTextView commentTextView,
      AppCompatTextView deleteButton, AppCompatButton dislikeButton, View dividerView,
      AppCompatButton likeButton, AppCompatImageButton moreButton, AppCompatTextView regDateTextView,
      AppCompatImageView replyImageView, AppCompatButton reportButton,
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
    this.reportButton = reportButton;
    this.userNameTextView = userNameTextView;
  }

  public abstract void setData(@Nullable CommentReplyViewData data);

  @Nullable
  public CommentReplyViewData getData() {
    return mData;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters and the caller adds the view.
   */
  @NonNull
  public static HomeCommentReplyChildItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the given component through to inflateInternal for this layout.
   */
  @Deprecated
  @NonNull
  public static HomeCommentReplyChildItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeCommentReplyChildItemViewHolderBinding>inflateInternal(inflater, R.layout.home_comment_reply_child_item_view_holder, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so parent-dependent layout parameters on the root are not applied
   * until the view is added somewhere.
   */
  @NonNull
  public static HomeCommentReplyChildItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeCommentReplyChildItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeCommentReplyChildItemViewHolderBinding>inflateInternal(inflater, R.layout.home_comment_reply_child_item_view_holder, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout instead of inflating again.
   */
  public static HomeCommentReplyChildItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast narrows the base binding type returned by the superclass bind.
   */
  @Deprecated
  public static HomeCommentReplyChildItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HomeCommentReplyChildItemViewHolderBinding)bind(component, view, R.layout.home_comment_reply_child_item_view_holder);
  }
}
