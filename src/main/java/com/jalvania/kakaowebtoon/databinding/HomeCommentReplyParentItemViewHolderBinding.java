/*
 * Declares the typed binding for the standard reply-parent item layout, which holds twelve views,
 * including like, dislike, more and delete buttons and an AlphabetBadgeTextView badge. The
 * constructor stores each view once in a final field, and the only bindable variable is the reply
 * data. The static inflate and bind overloads all resolve to the same layout resource. Overloads
 * without a component take DataBindingUtil's default one, and the overloads that take a component
 * are deprecated.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.widget.AlphabetBadgeTextView;
import com.obnevik.kakaowebtoon.framework.repository.comment.reply.CommentReplyViewData;

public abstract class HomeCommentReplyParentItemViewHolderBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout commentLayout;

  @NonNull
  public final AppCompatTextView commentTextView;

  @NonNull
  public final AppCompatTextView deleteButton;

  @NonNull
  public final AppCompatButton dislikeButton;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatTextView episodeNum;

  @NonNull
  public final AppCompatButton likeButton;

  @NonNull
  public final AppCompatImageButton moreButton;

  @NonNull
  public final AppCompatTextView regDateTextView;

  @NonNull
  public final AppCompatTextView spoilCommentTextView;

  /**
   * Badge view whose text HomeCommentReplyParentItemViewHolderBindingImpl sets during
   * executeBindings; it is the only view here written by a layout expression.
   */
  @NonNull
  public final AlphabetBadgeTextView tagView;

  @NonNull
  public final AppCompatTextView userNameTextView;

  /**
   * The only bindable variable; unlike the admin-delete and temporary item bindings, there is no
   * image URL.
   */
  @Bindable
  protected CommentReplyViewData mData;

  /**
   * Argument order must match the slot casts in the implementing constructor; for example, tagView
   * receives bindings[1] and userNameTextView receives bindings[2].
   */
  protected HomeCommentReplyParentItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout commentLayout, AppCompatTextView commentTextView,
      AppCompatTextView deleteButton, AppCompatButton dislikeButton, View dividerView,
      AppCompatTextView episodeNum, AppCompatButton likeButton, AppCompatImageButton moreButton,
      AppCompatTextView regDateTextView, AppCompatTextView spoilCommentTextView,
      AlphabetBadgeTextView tagView, AppCompatTextView userNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentLayout = commentLayout;
    this.commentTextView = commentTextView;
    this.deleteButton = deleteButton;
    this.dislikeButton = dislikeButton;
    this.dividerView = dividerView;
    this.episodeNum = episodeNum;
    this.likeButton = likeButton;
    this.moreButton = moreButton;
    this.regDateTextView = regDateTextView;
    this.spoilCommentTextView = spoilCommentTextView;
    this.tagView = tagView;
    this.userNameTextView = userNameTextView;
  }

  public abstract void setData(@Nullable CommentReplyViewData data);

  @Nullable
  public CommentReplyViewData getData() {
    // Returns the value last stored by setData, or null before any call.
    return mData;
  }

  @NonNull
  public static HomeCommentReplyParentItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; root supplies layout parameters, and attachToRoot
    // decides whether the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCommentReplyParentItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<HomeCommentReplyParentItemViewHolderBinding>inflateInternal(inflater, R.layout.home_comment_reply_parent_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static HomeCommentReplyParentItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCommentReplyParentItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view is inflated unattached and without parent layout parameters.
    return ViewDataBinding.<HomeCommentReplyParentItemViewHolderBinding>inflateInternal(inflater, R.layout.home_comment_reply_parent_item_view_holder, null, false, component);
  }

  public static HomeCommentReplyParentItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeCommentReplyParentItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from this layout resource.
    return (HomeCommentReplyParentItemViewHolderBinding)bind(component, view, R.layout.home_comment_reply_parent_item_view_holder);
  }
}
