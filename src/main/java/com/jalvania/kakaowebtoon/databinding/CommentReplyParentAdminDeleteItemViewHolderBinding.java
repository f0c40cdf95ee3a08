/*
 * Holds typed references to the views of the comment_reply_parent_admin_delete_item_view_holder
 * layout, plus two nullable binding variables: a CommentReplyViewData and an image URL string.
 * Alongside the comment, delete, divider, date and user name views, it exposes
 * episodeTitleTextView. The static inflate and bind methods go through the data binding library,
 * which builds the subclass and passes the found views to the protected constructor. The subclass
 * implements both setters, and the getters here only return the stored fields.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.framework.repository.comment.reply.CommentReplyViewData;

public abstract class CommentReplyParentAdminDeleteItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout commentLayout;

  @NonNull
  public final AppCompatTextView commentTextView;

  @NonNull
  public final AppCompatImageButton deleteButton;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatTextView episodeTitleTextView;

  @NonNull
  public final AppCompatTextView regDateTextView;

  @NonNull
  public final AppCompatTextView userNameTextView;

  /**
   * Value last stored by setData; it is null until set and returned unchanged by getData.
   */
  protected CommentReplyViewData mData;

  /**
   * Value last stored by setImageUrl, kept as a plain string with no parsing or checking in this
   * class.
   */
  protected String mImageUrl;

  /**
   * Receives the views already located in the inflated layout and stores each in its final field.
   * _localFieldCount is forwarded to the base class, which uses it to size its table of observed
   * fields.
   */
  protected CommentReplyParentAdminDeleteItemViewHolderBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ConstraintLayout commentLayout,
      AppCompatTextView commentTextView, AppCompatImageButton deleteButton, View dividerView,
      AppCompatTextView episodeTitleTextView, AppCompatTextView regDateTextView,
      AppCompatTextView userNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentLayout = commentLayout;
    this.commentTextView = commentTextView;
    this.deleteButton = deleteButton;
    this.dividerView = dividerView;
    this.episodeTitleTextView = episodeTitleTextView;
    this.regDateTextView = regDateTextView;
    this.userNameTextView = userNameTextView;
  }

  public abstract void setData(@Nullable CommentReplyViewData data);

  @Nullable
  public CommentReplyViewData getData() {
    return mData;
  }

  /**
   * Abstract, so the concrete class decides how the URL is stored and whether setting it requests
   * a rebind.
   */
  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  @NonNull
  public static CommentReplyParentAdminDeleteItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. attachToRoot true with a non-null root adds the row to root;
    // false leaves it detached but with layout parameters from root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommentReplyParentAdminDeleteItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout parameters are taken from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentReplyParentAdminDeleteItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Every inflate path ends here, inflating comment_reply_parent_admin_delete_item_view_holder
    // through the library.
    return ViewDataBinding.<CommentReplyParentAdminDeleteItemViewHolderBinding>inflateInternal(inflater, R.layout.comment_reply_parent_admin_delete_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CommentReplyParentAdminDeleteItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CommentReplyParentAdminDeleteItemViewHolderBinding>inflateInternal(inflater, R.layout.comment_reply_parent_admin_delete_item_view_holder, null, false, component);
  }

  public static CommentReplyParentAdminDeleteItemViewHolderBinding bind(@NonNull View view) {
    // Expects the root view of comment_reply_parent_admin_delete_item_view_holder and uses the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentReplyParentAdminDeleteItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CommentReplyParentAdminDeleteItemViewHolderBinding)bind(component, view, R.layout.comment_reply_parent_admin_delete_item_view_holder);
  }
}
