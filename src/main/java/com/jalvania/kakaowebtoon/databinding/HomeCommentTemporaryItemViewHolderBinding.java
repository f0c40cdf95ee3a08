/*
 * Declares the binding for the temporary comment row: nine view fields filled once by the
 * constructor and two bindable variables, an image URL string and a HomeCommentViewData. The
 * setters are abstract. HomeCommentTemporaryItemViewHolderBindingImpl implements them by storing
 * the value in mImageUrl or mData, which the getters here return. Static inflate and bind
 * overloads build or attach the binding for the home_comment_temporary_item_view_holder layout,
 * and those without a component delegate with DataBindingUtil's default component.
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

public abstract class HomeCommentTemporaryItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout commentLayout;

  @NonNull
  public final AppCompatTextView commentTemporaryLinkTextView;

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
  public final AppCompatButton replyButton;

  @NonNull
  public final AppCompatTextView userNameTextView;

  @Bindable
  protected String mImageUrl;

  @Bindable
  protected HomeCommentViewData mData;

  /**
   * The subclass constructor casts its bindings array in exactly this parameter order, so adding
   * or reordering a view means changing both places.
   */
  protected HomeCommentTemporaryItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout commentLayout,
      AppCompatTextView commentTemporaryLinkTextView, AppCompatTextView commentTextView,
      AppCompatTextView deleteButton, View dividerView, AppCompatTextView episodeNum,
      AppCompatTextView regDateTextView, AppCompatButton replyButton,
      AppCompatTextView userNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentLayout = commentLayout;
    this.commentTemporaryLinkTextView = commentTemporaryLinkTextView;
    this.commentTextView = commentTextView;
    this.deleteButton = deleteButton;
    this.dividerView = dividerView;
    this.episodeNum = episodeNum;
    this.regDateTextView = regDateTextView;
    this.replyButton = replyButton;
    this.userNameTextView = userNameTextView;
  }

  /**
   * Also reached through the subclass's setVariable, which dispatches a variable id to this
   * method.
   */
  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  public abstract void setData(@Nullable HomeCommentViewData data);

  /**
   * Returns whatever setData or setVariable stored last, or null before either has run.
   */
  @Nullable
  public HomeCommentViewData getData() {
    return mData;
  }

  @NonNull
  public static HomeCommentTemporaryItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only supplies layout params; with true,
    // the row is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeCommentTemporaryItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeCommentTemporaryItemViewHolderBinding>inflateInternal(inflater, R.layout.home_comment_temporary_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static HomeCommentTemporaryItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeCommentTemporaryItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the caller is responsible for adding the row to a
    // container.
    return ViewDataBinding.<HomeCommentTemporaryItemViewHolderBinding>inflateInternal(inflater, R.layout.home_comment_temporary_item_view_holder, null, false, component);
  }

  public static HomeCommentTemporaryItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeCommentTemporaryItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view already inflated from this layout rather than inflating a new one.
    return (HomeCommentTemporaryItemViewHolderBinding)bind(component, view, R.layout.home_comment_temporary_item_view_holder);
  }
}
