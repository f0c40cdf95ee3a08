/*
 * Abstract binding for the child admin-delete reply row layout. It holds seven view references and
 * one CommentReplyViewData variable, plus static inflate and bind entry points. Non-deprecated
 * overloads forward DataBindingUtil's default component to the deprecated ones. Those call
 * inflateInternal or ViewDataBinding's bind with the layout resource and cast the result. A
 * concrete subclass locates the views and implements setData.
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

public abstract class CommentReplyChildAdminDeleteItemViewHolderBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor from views the subclass located.
   */
  @NonNull
  public final ConstraintLayout commentLayout;

  @NonNull
  public final AppCompatTextView commentTextView;

  @NonNull
  public final AppCompatImageButton deleteButton;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatTextView regDateTextView;

  /**
   * Image view in this layout; the fields in this class assign it nothing beyond the reference.
   */
  @NonNull
  public final AppCompatImageView replyImageView;

  @NonNull
  public final AppCompatTextView userNameTextView;

  /**
   * Holds the last value given to the subclass's setData and is null until set; getData returns it
   * unchanged.
   */
  protected CommentReplyViewData mData;

  /**
   * Views are stored by parameter position, so a subclass passing them in another order would put
   * views in the wrong fields.
   */
  protected CommentReplyChildAdminDeleteItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout commentLayout, AppCompatTextView commentTextView,
      AppCompatImageButton deleteButton, View dividerView, AppCompatTextView regDateTextView,
      AppCompatImageView replyImageView, AppCompatTextView userNameTextView) {
    // _localFieldCount goes to ViewDataBinding; the field assignments follow once the superclass
    // is built.
    super(_bindingComponent, _root, _localFieldCount);
    this.commentLayout = commentLayout;
    this.commentTextView = commentTextView;
    this.deleteButton = deleteButton;
    this.dividerView = dividerView;
    this.regDateTextView = regDateTextView;
    this.replyImageView = replyImageView;
    this.userNameTextView = userNameTextView;
  }

  @Nullable
  public CommentReplyViewData getData() {
    return mData;
  }

  /**
   * Abstract: the subclass decides whether storing data also schedules a rebind.
   */
  public abstract void setData(@Nullable CommentReplyViewData data);

  @NonNull
  public static CommentReplyChildAdminDeleteItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommentReplyChildAdminDeleteItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentReplyChildAdminDeleteItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the admin-delete layout into root, attaching only if attachToRoot
    // is set, and returns the typed binding.
    return ViewDataBinding.<CommentReplyChildAdminDeleteItemViewHolderBinding>inflateInternal(inflater, R.layout.comment_reply_child_admin_delete_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CommentReplyChildAdminDeleteItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attach: the caller must add the returned root view to a hierarchy itself.
    return ViewDataBinding.<CommentReplyChildAdminDeleteItemViewHolderBinding>inflateInternal(inflater, R.layout.comment_reply_child_admin_delete_item_view_holder, null, false, component);
  }

  public static CommentReplyChildAdminDeleteItemViewHolderBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentReplyChildAdminDeleteItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from the admin-delete reply layout named here.
    return (CommentReplyChildAdminDeleteItemViewHolderBinding)bind(component, view, R.layout.comment_reply_child_admin_delete_item_view_holder);
  }
}
