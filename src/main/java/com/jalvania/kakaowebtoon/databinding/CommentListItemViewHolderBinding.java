/*
 * Gives typed access to the views of a comment list row and carries one bound variable holding the
 * comment's list data. The views include text views, like, dislike and reply buttons, delete and
 * more image buttons, a divider and a tag image. Callers create it through the static inflate or
 * bind methods. The data binding library builds the concrete subclass, which finds the views and
 * hands them to the protected constructor. The abstract setData leaves writing the data to the
 * subclass, while getData only reads the protected field.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.framework.repository.comment.list.CommentListViewData;

public abstract class CommentListItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout commentLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView commentTextView;

  /**
   * An image button, unlike the like, dislike and reply controls, which are text buttons.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton deleteButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton dislikeButton;

  /**
   * Plain View, so only base View methods are available on it.
   */
  @NonNull
  public final android.view.View dividerView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView episodeTitleTextView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton likeButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton moreButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView regDateTextView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton replyButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView spoilCommentTextView;

  /**
   * An image view, not a text view like the other labels.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView tagView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView userNameTextView;

  /**
   * Comment data for this row, returned by getData; it is null by Java default until a subclass
   * stores a value.
   */
  protected CommentListViewData mData;

  /**
   * Each view parameter is assigned to the field of the same name, so callers must pass the
   * thirteen views in this exact order after the local field count.
   */
  protected CommentListItemViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout commentLayout, androidx.appcompat.widget.AppCompatTextView commentTextView, androidx.appcompat.widget.AppCompatImageButton deleteButton, androidx.appcompat.widget.AppCompatButton dislikeButton, android.view.View dividerView, androidx.appcompat.widget.AppCompatTextView episodeTitleTextView, androidx.appcompat.widget.AppCompatButton likeButton, androidx.appcompat.widget.AppCompatImageButton moreButton, androidx.appcompat.widget.AppCompatTextView regDateTextView, androidx.appcompat.widget.AppCompatButton replyButton, androidx.appcompat.widget.AppCompatTextView spoilCommentTextView, androidx.appcompat.widget.AppCompatImageView tagView, androidx.appcompat.widget.AppCompatTextView userNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentLayout = commentLayout;
    this.commentTextView = commentTextView;
    this.deleteButton = deleteButton;
    this.dislikeButton = dislikeButton;
    this.dividerView = dividerView;
    this.episodeTitleTextView = episodeTitleTextView;
    this.likeButton = likeButton;
    this.moreButton = moreButton;
    this.regDateTextView = regDateTextView;
    this.replyButton = replyButton;
    this.spoilCommentTextView = spoilCommentTextView;
    this.tagView = tagView;
    this.userNameTextView = userNameTextView;
  }

  @NonNull
  public static CommentListItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentListItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates comment_list_item_view_holder into root, attaching it only when attachToRoot is
    // true.
    return ViewDataBinding.<CommentListItemViewHolderBinding>inflateInternal(inflater, R.layout.comment_list_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static CommentListItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentListItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CommentListItemViewHolderBinding>inflateInternal(inflater, R.layout.comment_list_item_view_holder, null, false, component);
  }

  public static CommentListItemViewHolderBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentListItemViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class the library returns, which lets the result be cast
    // to this type.
    return (CommentListItemViewHolderBinding)bind(component, view, R.layout.comment_list_item_view_holder);
  }

  /**
   * The subclass implements this and decides whether the value is stored in mData and whether the
   * views are updated.
   */
  public abstract void setData(@Nullable CommentListViewData data);

  @Nullable
  public CommentListViewData getData() {
    return mData;
  }
}
