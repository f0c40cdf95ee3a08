/*
 * Declares the views of a comment row layout with a tag image, a spoiler text view and a divider,
 * plus static methods that inflate or bind that layout. The views are passed to the constructor
 * once and kept in final fields. The only variable is data, stored by the subclass's setData and
 * read back through getData.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.framework.repository.comment.list.CommentListViewData;

public abstract class CommentListAuthorItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout commentLayout;

  @NonNull
  public final AppCompatTextView commentTextView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatTextView episodeTitleTextView;

  @NonNull
  public final AppCompatTextView regDateTextView;

  @NonNull
  public final AppCompatTextView spoilCommentTextView;

  @NonNull
  public final AppCompatImageView tagView;

  @NonNull
  public final AppCompatTextView userNameTextView;

  /**
   * Holds the last value the subclass's setData stored.
   */
  protected CommentListViewData mData;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the views must be
   * passed in this exact parameter order.
   */
  protected CommentListAuthorItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout commentLayout, AppCompatTextView commentTextView,
      View dividerView, AppCompatTextView episodeTitleTextView, AppCompatTextView regDateTextView,
      AppCompatTextView spoilCommentTextView, AppCompatImageView tagView,
      AppCompatTextView userNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentLayout = commentLayout;
    this.commentTextView = commentTextView;
    this.dividerView = dividerView;
    this.episodeTitleTextView = episodeTitleTextView;
    this.regDateTextView = regDateTextView;
    this.spoilCommentTextView = spoilCommentTextView;
    this.tagView = tagView;
    this.userNameTextView = userNameTextView;
  }

  @NonNull
  public static CommentListAuthorItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent, which is null when none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommentListAuthorItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentListAuthorItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the author comment layout; root becomes the parent only when
    // attachToRoot is true.
    return ViewDataBinding.<CommentListAuthorItemViewHolderBinding>inflateInternal(inflater, R.layout.comment_list_author_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CommentListAuthorItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view has no layout parameters until it is added to a
    // container.
    return ViewDataBinding.<CommentListAuthorItemViewHolderBinding>inflateInternal(inflater, R.layout.comment_list_author_item_view_holder, null, false, component);
  }

  public static CommentListAuthorItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentListAuthorItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout's id on an inflated view and casts it to this type.
    return (CommentListAuthorItemViewHolderBinding)bind(component, view, R.layout.comment_list_author_item_view_holder);
  }

  /**
   * The subclass decides whether setting data also marks the binding dirty and schedules a rebind.
   */
  public abstract void setData(@Nullable CommentListViewData data);

  @Nullable
  public CommentListViewData getData() {
    return mData;
  }
}
