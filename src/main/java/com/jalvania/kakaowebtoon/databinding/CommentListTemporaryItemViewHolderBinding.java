/*
 * Declares the typed view references and two variables, an image URL string and a
 * CommentListViewData, for the temporary comment row layout, together with the static ways to
 * create the binding. The inflate overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads. Those overloads call inflateInternal with the layout
 * resource. bind wraps an already inflated view. A concrete subclass finds the views, hands them
 * to the protected constructor, and implements both setters.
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

public abstract class CommentListTemporaryItemViewHolderBinding extends ViewDataBinding {
  /**
   * The view fields are assigned once in the constructor from views the subclass located, so
   * callers can read them without null checks.
   */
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
  public final AppCompatTextView episodeTitleTextView;

  @NonNull
  public final AppCompatTextView regDateTextView;

  @NonNull
  public final AppCompatButton replyButton;

  @NonNull
  public final AppCompatTextView userNameTextView;

  /**
   * Holds the last value passed to setImageUrl and is null until a value is set; getImageUrl
   * returns it as is.
   */
  protected String mImageUrl;

  protected CommentListViewData mData;

  /**
   * _localFieldCount is passed to ViewDataBinding. Each view argument is stored in the field with
   * the same name, so the subclass must pass the views in this parameter order.
   */
  protected CommentListTemporaryItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout commentLayout,
      AppCompatTextView commentTemporaryLinkTextView, AppCompatTextView commentTextView,
      AppCompatImageButton deleteButton, View dividerView, AppCompatTextView episodeTitleTextView,
      AppCompatTextView regDateTextView, AppCompatButton replyButton,
      AppCompatTextView userNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentLayout = commentLayout;
    this.commentTemporaryLinkTextView = commentTemporaryLinkTextView;
    this.commentTextView = commentTextView;
    this.deleteButton = deleteButton;
    this.dividerView = dividerView;
    this.episodeTitleTextView = episodeTitleTextView;
    this.regDateTextView = regDateTextView;
    this.replyButton = replyButton;
    this.userNameTextView = userNameTextView;
  }

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  /**
   * Abstract: the subclass decides whether setting the URL only stores it or also schedules a
   * rebind.
   */
  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public CommentListViewData getData() {
    return mData;
  }

  /**
   * Abstract like setImageUrl; getData returns whatever the subclass stored in mData.
   */
  public abstract void setData(@Nullable CommentListViewData data);

  @NonNull
  public static CommentListTemporaryItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommentListTemporaryItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentListTemporaryItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the temporary-item layout into root, attaching only if attachToRoot
    // is set, and returns the binding typed through the explicit type argument.
    return ViewDataBinding.<CommentListTemporaryItemViewHolderBinding>inflateInternal(inflater, R.layout.comment_list_temporary_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CommentListTemporaryItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attach, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<CommentListTemporaryItemViewHolderBinding>inflateInternal(inflater, R.layout.comment_list_temporary_item_view_holder, null, false, component);
  }

  public static CommentListTemporaryItemViewHolderBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentListTemporaryItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from the temporary-item layout resource named here.
    return (CommentListTemporaryItemViewHolderBinding)bind(component, view, R.layout.comment_list_temporary_item_view_holder);
  }
}
