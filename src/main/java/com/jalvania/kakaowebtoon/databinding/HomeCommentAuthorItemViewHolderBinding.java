/*
 * Declares the typed binding for the author comment row. Eight views from
 * home_comment_author_item_view_holder are public final fields, among them spoilCommentTextView
 * and an AlphabetBadgeTextView tag, and one bindable variable holds a single
 * HomeCommentViewData.HomeCommentData. inflate builds a new hierarchy through inflateInternal, and
 * bind wraps an existing root. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). setData is abstract, so the concrete class decides how
 * the data reaches the views.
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
import com.obnevik.kakaowebtoon.customview.widget.AlphabetBadgeTextView;
import com.obnevik.kakaowebtoon.framework.repository.home.comment.HomeCommentViewData;

public abstract class HomeCommentAuthorItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout commentLayout;

  @NonNull
  public final AppCompatTextView commentTextView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatTextView episodeNum;

  @NonNull
  public final AppCompatTextView regDateTextView;

  @NonNull
  public final AppCompatTextView spoilCommentTextView;

  /**
   * The custom badge view type must match the view declared in the layout, or the cast that
   * supplies this field fails.
   */
  @NonNull
  public final AlphabetBadgeTextView tagView;

  @NonNull
  public final AppCompatTextView userNameTextView;

  /**
   * Holds the nested HomeCommentData type, whereas the admin delete row binds the outer
   * HomeCommentViewData.
   */
  @Bindable
  protected HomeCommentViewData.HomeCommentData mData;

  /**
   * Each argument is stored once in its final field, so the views are fixed for the life of the
   * binding.
   */
  protected HomeCommentAuthorItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout commentLayout, AppCompatTextView commentTextView,
      View dividerView, AppCompatTextView episodeNum, AppCompatTextView regDateTextView,
      AppCompatTextView spoilCommentTextView, AlphabetBadgeTextView tagView,
      AppCompatTextView userNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentLayout = commentLayout;
    this.commentTextView = commentTextView;
    this.dividerView = dividerView;
    this.episodeNum = episodeNum;
    this.regDateTextView = regDateTextView;
    this.spoilCommentTextView = spoilCommentTextView;
    this.tagView = tagView;
    this.userNameTextView = userNameTextView;
  }

  @Nullable
  public HomeCommentViewData.HomeCommentData getData() {
    return mData;
  }

  /**
   * Callers should use this setter rather than write mData directly, so the concrete class can
   * apply its own dirty tracking.
   */
  public abstract void setData(@Nullable HomeCommentViewData.HomeCommentData data);

  @NonNull
  public static HomeCommentAuthorItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, for callers without a custom DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeCommentAuthorItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates home_comment_author_item_view_holder and returns the binding registered for it.
    // With attachToRoot true the row is added to root.
    return ViewDataBinding.<HomeCommentAuthorItemViewHolderBinding>inflateInternal(inflater, R.layout.home_comment_author_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static HomeCommentAuthorItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeCommentAuthorItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the new row detached, with no parent layout
    // params.
    return ViewDataBinding.<HomeCommentAuthorItemViewHolderBinding>inflateInternal(inflater, R.layout.home_comment_author_item_view_holder, null, false, component);
  }

  public static HomeCommentAuthorItemViewHolderBinding bind(@NonNull View view) {
    // Uses the default component when wrapping an already inflated row.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeCommentAuthorItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a home_comment_author_item_view_holder layout for the cast to
    // this type to succeed.
    return (HomeCommentAuthorItemViewHolderBinding)bind(component, view, R.layout.home_comment_author_item_view_holder);
  }
}
