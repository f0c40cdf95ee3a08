/*
 * Gives typed access to the views of a temporary reply row. It has the same user name, date,
 * comment text, reply icon and divider as the other reply rows, plus a separate link text view.
 * The inflate and bind overloads all resolve to one layout resource, and the protected constructor
 * keeps each located view in a final field. The row's CommentReplyViewData sits in mData, written
 * through the abstract setData and read through getData.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.framework.repository.comment.reply.CommentReplyViewData;

/**
 * Abstract because setData is left to a subclass. Instances come from the static factories, since
 * the constructor is protected.
 */
public abstract class HomeCommentReplyChildTemporaryItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout commentLayout;

  /**
   * The one view this row has that the admin-delete row lacks. It is a separate text view from
   * commentTextView.
   */
  @NonNull
  public final AppCompatTextView commentTemporaryLinkTextView;

  @NonNull
  public final AppCompatTextView commentTextView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatTextView regDateTextView;

  @NonNull
  public final AppCompatImageView replyImageView;

  @NonNull
  public final AppCompatTextView userNameTextView;

  @Bindable
  protected CommentReplyViewData mData;

  /**
   * The parameters follow alphabetical field order, so the link view comes second. The caller must
   * match this order exactly.
   */
  protected HomeCommentReplyChildTemporaryItemViewHolderBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ConstraintLayout commentLayout,
      AppCompatTextView commentTemporaryLinkTextView, AppCompatTextView commentTextView,
      View dividerView, AppCompatTextView regDateTextView, AppCompatImageView replyImageView,
      AppCompatTextView userNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentLayout = commentLayout;
    this.commentTemporaryLinkTextView = commentTemporaryLinkTextView;
    this.commentTextView = commentTextView;
    this.dividerView = dividerView;
    this.regDateTextView = regDateTextView;
    this.replyImageView = replyImageView;
    this.userNameTextView = userNameTextView;
  }

  public abstract void setData(@Nullable CommentReplyViewData data);

  @Nullable
  public CommentReplyViewData getData() {
    return mData;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only lends layout parameters
   * and the caller attaches the view.
   */
  @NonNull
  public static HomeCommentReplyChildTemporaryItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the given component to inflateInternal along with this row's layout id.
   */
  @Deprecated
  @NonNull
  public static HomeCommentReplyChildTemporaryItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<HomeCommentReplyChildTemporaryItemViewHolderBinding>inflateInternal(inflater, R.layout.home_comment_reply_child_temporary_item_view_holder, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root's parent-based layout parameters
   * are not applied yet.
   */
  @NonNull
  public static HomeCommentReplyChildTemporaryItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false for attaching, the same as the single-argument form but with an
   * explicit component.
   */
  @Deprecated
  @NonNull
  public static HomeCommentReplyChildTemporaryItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeCommentReplyChildTemporaryItemViewHolderBinding>inflateInternal(inflater, R.layout.home_comment_reply_child_temporary_item_view_holder, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout rather than inflating a new one.
   */
  public static HomeCommentReplyChildTemporaryItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast is needed because the superclass bind returns the base binding type.
   */
  @Deprecated
  public static HomeCommentReplyChildTemporaryItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HomeCommentReplyChildTemporaryItemViewHolderBinding)bind(component, view, R.layout.home_comment_reply_child_temporary_item_view_holder);
  }
}
