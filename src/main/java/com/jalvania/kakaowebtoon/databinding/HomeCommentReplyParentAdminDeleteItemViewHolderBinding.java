/*
 * Declares the typed binding for the admin-delete reply-parent item layout. It holds seven final
 * view fields set once by the constructor, two bindable variables for an image URL and the reply
 * data, and static factories. Every inflate and bind overload ends at the same layout resource,
 * and the overloads without a component fill in DataBindingUtil's default component. Setting the
 * variables is left to the subclass, while the getters here return whatever was last stored.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.framework.repository.comment.reply.CommentReplyViewData;

public abstract class HomeCommentReplyParentAdminDeleteItemViewHolderBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout commentLayout;

  @NonNull
  public final AppCompatTextView commentTextView;

  @NonNull
  public final AppCompatTextView deleteButton;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatTextView episodeNum;

  @NonNull
  public final AppCompatTextView regDateTextView;

  @NonNull
  public final AppCompatTextView userNameTextView;

  /**
   * Kept protected and marked bindable so the subclass setter can store it; getImageUrl reads it
   * back and returns null until a value is set.
   */
  @Bindable
  protected String mImageUrl;

  @Bindable
  protected CommentReplyViewData mData;

  /**
   * _localFieldCount tells the base class how many observable fields it must track, and each view
   * argument is assigned to the field of the same name.
   */
  protected HomeCommentReplyParentAdminDeleteItemViewHolderBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ConstraintLayout commentLayout,
      AppCompatTextView commentTextView, AppCompatTextView deleteButton, View dividerView,
      AppCompatTextView episodeNum, AppCompatTextView regDateTextView,
      AppCompatTextView userNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentLayout = commentLayout;
    this.commentTextView = commentTextView;
    this.deleteButton = deleteButton;
    this.dividerView = dividerView;
    this.episodeNum = episodeNum;
    this.regDateTextView = regDateTextView;
    this.userNameTextView = userNameTextView;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  public abstract void setData(@Nullable CommentReplyViewData data);

  @Nullable
  public CommentReplyViewData getData() {
    return mData;
  }

  @NonNull
  public static HomeCommentReplyParentAdminDeleteItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Short form that forwards to the four-argument overload with the default component; root
    // still supplies layout parameters, and attachToRoot decides whether the inflated view is
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCommentReplyParentAdminDeleteItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<HomeCommentReplyParentAdminDeleteItemViewHolderBinding>inflateInternal(inflater, R.layout.home_comment_reply_parent_admin_delete_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static HomeCommentReplyParentAdminDeleteItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCommentReplyParentAdminDeleteItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and with attachToRoot false, so the returned binding's root is left
    // detached and has no parent layout parameters.
    return ViewDataBinding.<HomeCommentReplyParentAdminDeleteItemViewHolderBinding>inflateInternal(inflater, R.layout.home_comment_reply_parent_admin_delete_item_view_holder, null, false, component);
  }

  public static HomeCommentReplyParentAdminDeleteItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeCommentReplyParentAdminDeleteItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout resource.
    return (HomeCommentReplyParentAdminDeleteItemViewHolderBinding)bind(component, view, R.layout.home_comment_reply_parent_admin_delete_item_view_holder);
  }
}
