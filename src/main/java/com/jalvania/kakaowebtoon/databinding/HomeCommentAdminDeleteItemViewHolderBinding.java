/*
 * Declares the typed binding for the admin delete comment row. Eight views from
 * home_comment_admin_delete_item_view_holder are public final fields. Two bindable variables, the
 * comment view data and an image URL string, have getters here, while their setters are left to
 * the implementation. Rows are created by the inflate overloads, which end in inflateInternal with
 * that layout id, or are wrapped from an existing root by bind; overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.framework.repository.home.comment.HomeCommentViewData;

public abstract class HomeCommentAdminDeleteItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout commentLayout;

  @NonNull
  public final AppCompatTextView commentTextView;

  /**
   * This is an AppCompatTextView, while replyButton below is an AppCompatButton; the casts in the
   * implementation must match these field types.
   */
  @NonNull
  public final AppCompatTextView deleteButton;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatTextView episodeNum;

  @NonNull
  public final AppCompatTextView regDateTextView;

  @NonNull
  public final AppCompatButton replyButton;

  @NonNull
  public final AppCompatTextView userNameTextView;

  /**
   * The getter returns whatever the last setter stored; the implementation shown writes no view
   * from it.
   */
  @Bindable
  protected HomeCommentViewData mData;

  /**
   * Bound as variable id 9 in the implementation, separate from the data variable.
   */
  @Bindable
  protected String mImageUrl;

  /**
   * The implementation passes slot 0, the root view, as commentLayout, so that field and getRoot
   * refer to the same layout.
   */
  protected HomeCommentAdminDeleteItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout commentLayout, AppCompatTextView commentTextView,
      AppCompatTextView deleteButton, View dividerView, AppCompatTextView episodeNum,
      AppCompatTextView regDateTextView, AppCompatButton replyButton,
      AppCompatTextView userNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentLayout = commentLayout;
    this.commentTextView = commentTextView;
    this.deleteButton = deleteButton;
    this.dividerView = dividerView;
    this.episodeNum = episodeNum;
    this.regDateTextView = regDateTextView;
    this.replyButton = replyButton;
    this.userNameTextView = userNameTextView;
  }

  @Nullable
  public HomeCommentViewData getData() {
    return mData;
  }

  /**
   * Abstract so that the implementation decides whether storing data marks anything dirty.
   */
  public abstract void setData(@Nullable HomeCommentViewData data);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

  @NonNull
  public static HomeCommentAdminDeleteItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, for callers without a custom DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeCommentAdminDeleteItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root. Either way the return value is the
    // binding, not the view.
    return ViewDataBinding.<HomeCommentAdminDeleteItemViewHolderBinding>inflateInternal(inflater, R.layout.home_comment_admin_delete_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static HomeCommentAdminDeleteItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeCommentAdminDeleteItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the row starts detached.
    return ViewDataBinding.<HomeCommentAdminDeleteItemViewHolderBinding>inflateInternal(inflater, R.layout.home_comment_admin_delete_item_view_holder, null, false, component);
  }

  public static HomeCommentAdminDeleteItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeCommentAdminDeleteItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a home_comment_admin_delete_item_view_holder layout for the
    // cast to this type to succeed.
    return (HomeCommentAdminDeleteItemViewHolderBinding)bind(component, view, R.layout.home_comment_admin_delete_item_view_holder);
  }
}
