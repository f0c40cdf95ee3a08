/*
 * Declares the views and variables of a comment row layout that has delete and reply buttons, a
 * divider and several text views, plus static methods that inflate or bind that layout. The view
 * fields are assigned once in the constructor from views the subclass locates. The subclass also
 * implements setData and setImageUrl, and the getters return whatever those setters last stored in
 * mData and mImageUrl.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.framework.repository.comment.list.CommentListViewData;

public abstract class CommentListAdminDeleteItemViewHolderBinding extends ViewDataBinding {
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
  public final AppCompatButton replyButton;

  @NonNull
  public final AppCompatTextView userNameTextView;

  /**
   * Last value stored by the subclass's setData; getData returns it.
   */
  protected CommentListViewData mData;

  /**
   * Last value stored by setImageUrl, read back by getImageUrl.
   */
  protected String mImageUrl;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the view arguments
   * must be the views of this layout, in this parameter order.
   */
  protected CommentListAdminDeleteItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout commentLayout, AppCompatTextView commentTextView,
      AppCompatImageButton deleteButton, View dividerView, AppCompatTextView episodeTitleTextView,
      AppCompatTextView regDateTextView, AppCompatButton replyButton,
      AppCompatTextView userNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentLayout = commentLayout;
    this.commentTextView = commentTextView;
    this.deleteButton = deleteButton;
    this.dividerView = dividerView;
    this.episodeTitleTextView = episodeTitleTextView;
    this.regDateTextView = regDateTextView;
    this.replyButton = replyButton;
    this.userNameTextView = userNameTextView;
  }

  @NonNull
  public static CommentListAdminDeleteItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent set through DataBindingUtil, which is null when none
    // was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommentListAdminDeleteItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentListAdminDeleteItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the comment row layout and returns its binding; root supplies
    // layout parameters and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<CommentListAdminDeleteItemViewHolderBinding>inflateInternal(inflater, R.layout.comment_list_admin_delete_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CommentListAdminDeleteItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the view has no layout parameters from a container until it is
    // added to one.
    return ViewDataBinding.<CommentListAdminDeleteItemViewHolderBinding>inflateInternal(inflater, R.layout.comment_list_admin_delete_item_view_holder, null, false, component);
  }

  public static CommentListAdminDeleteItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentListAdminDeleteItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout's id on an already inflated view and casts it to this
    // type.
    return (CommentListAdminDeleteItemViewHolderBinding)bind(component, view, R.layout.comment_list_admin_delete_item_view_holder);
  }

  /**
   * The implementation in CommentListAdminDeleteItemViewHolderBindingImpl only stores the value in
   * mData.
   */
  public abstract void setData(@Nullable CommentListViewData data);

  @Nullable
  public CommentListViewData getData() {
    return mData;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }
}
