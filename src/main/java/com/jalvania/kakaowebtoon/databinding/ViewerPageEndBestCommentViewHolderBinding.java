/*
 * Exposes the eleven views of the best-comment item layout as public final fields. These cover the
 * header, the "more" text, an underline, the empty-comment text, the comment body, spoiler text,
 * user name, date and a tag image. Instances come from the inflate overloads, which build the tree
 * from R.layout.viewer_page_end_best_comment_view_holder, or from bind, which wraps an existing
 * view. Overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and
 * call the deprecated overloads that take one. Those delegate to ViewDataBinding and cast its
 * result to this abstract type.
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

public abstract class ViewerPageEndBestCommentViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout commentHeaderLayout;

  @NonNull
  public final AppCompatTextView commentTextView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView emptyCommentTextView;

  /**
   * Typed as a plain View, since only its presence and position matter to callers.
   */
  @NonNull
  public final View headerUnderLineView;

  @NonNull
  public final AppCompatTextView moreTextView;

  @NonNull
  public final AppCompatTextView regDateTextView;

  @NonNull
  public final AppCompatTextView spoilCommentTextView;

  @NonNull
  public final AppCompatImageView tagView;

  @NonNull
  public final AppCompatTextView userNameTextView;

  @NonNull
  public final ConstraintLayout viewerPageEndCommentLayout;

  /**
   * Assigns all eleven references once. The parameters are ordered alphabetically by field name,
   * so subclasses must pass views in that order, not in layout order.
   */
  protected ViewerPageEndBestCommentViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout commentHeaderLayout,
      AppCompatTextView commentTextView, ConstraintLayout contentLayout,
      AppCompatTextView emptyCommentTextView, View headerUnderLineView,
      AppCompatTextView moreTextView, AppCompatTextView regDateTextView,
      AppCompatTextView spoilCommentTextView, AppCompatImageView tagView,
      AppCompatTextView userNameTextView, ConstraintLayout viewerPageEndCommentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentHeaderLayout = commentHeaderLayout;
    this.commentTextView = commentTextView;
    this.contentLayout = contentLayout;
    this.emptyCommentTextView = emptyCommentTextView;
    this.headerUnderLineView = headerUnderLineView;
    this.moreTextView = moreTextView;
    this.regDateTextView = regDateTextView;
    this.spoilCommentTextView = spoilCommentTextView;
    this.tagView = tagView;
    this.userNameTextView = userNameTextView;
    this.viewerPageEndCommentLayout = viewerPageEndCommentLayout;
  }

  @NonNull
  public static ViewerPageEndBestCommentViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewerPageEndBestCommentViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewerPageEndBestCommentViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed straight through to the library call.
    return ViewDataBinding.<ViewerPageEndBestCommentViewHolderBinding>inflateInternal(inflater, R.layout.viewer_page_end_best_comment_view_holder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewerPageEndBestCommentViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixed to a null root and no attach, so the returned root has no layout params from a
    // container.
    return ViewDataBinding.<ViewerPageEndBestCommentViewHolderBinding>inflateInternal(inflater, R.layout.viewer_page_end_best_comment_view_holder, null, false, component);
  }

  public static ViewerPageEndBestCommentViewHolderBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewerPageEndBestCommentViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds against this layout's id and casts the ViewDataBinding result to this class.
    return (ViewerPageEndBestCommentViewHolderBinding)bind(component, view, R.layout.viewer_page_end_best_comment_view_holder);
  }
}
