/*
 * Gives typed access to the views of the admin-delete reply row. The inflate and bind overloads
 * each locate the views in the same layout resource, and the protected constructor keeps each view
 * in a final field, so callers read fields instead of searching the view tree. The row's
 * CommentReplyViewData lives in mData: the abstract setData, implemented by a subclass, writes it,
 * and getData returns it. The fields and this class must stay in step with that layout.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.framework.repository.comment.reply.CommentReplyViewData;

/**
 * Abstract so that a subclass decides what setData does. Because the constructor is protected,
 * callers get instances through the static inflate and bind methods.
 */
public abstract class HomeCommentReplyChildAdminDeleteItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout commentLayout;

  @NonNull
  public final AppCompatTextView commentTextView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatTextView regDateTextView;

  @NonNull
  public final AppCompatImageView replyImageView;

  @NonNull
  public final AppCompatTextView userNameTextView;

  @Bindable
  protected CommentReplyViewData mData;

  /**
   * Receives views that the subclass has already found and keeps them. _localFieldCount tells the
   * superclass how many observable fields to track.
   */
  protected HomeCommentReplyChildAdminDeleteItemViewHolderBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ConstraintLayout commentLayout,
      AppCompatTextView commentTextView, View dividerView, AppCompatTextView regDateTextView,
      AppCompatImageView replyImageView, AppCompatTextView userNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentLayout = commentLayout;
    this.commentTextView = commentTextView;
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

  /**
   * Uses the process-wide default binding component. With attachToRoot false, root only supplies
   * layout parameters, and the caller must add the view to a parent itself.
   */
  @NonNull
  public static HomeCommentReplyChildAdminDeleteItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed straight to inflateInternal. A null component is allowed by
   * the annotation.
   */
  @Deprecated
  @NonNull
  public static HomeCommentReplyChildAdminDeleteItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<HomeCommentReplyChildAdminDeleteItemViewHolderBinding>inflateInternal(inflater, R.layout.home_comment_reply_child_admin_delete_item_view_holder, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so layout parameters from a parent are not applied
   * to the row's root.
   */
  @NonNull
  public static HomeCommentReplyChildAdminDeleteItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeCommentReplyChildAdminDeleteItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeCommentReplyChildAdminDeleteItemViewHolderBinding>inflateInternal(inflater, R.layout.home_comment_reply_child_admin_delete_item_view_holder, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static HomeCommentReplyChildAdminDeleteItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast is needed because the superclass bind returns the base binding type.
   */
  @Deprecated
  public static HomeCommentReplyChildAdminDeleteItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HomeCommentReplyChildAdminDeleteItemViewHolderBinding)bind(component, view, R.layout.home_comment_reply_child_admin_delete_item_view_holder);
  }
}
