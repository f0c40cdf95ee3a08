/*
 * Holds typed references to the fourteen views of the event comment item layout and creates
 * instances by inflating that layout or by binding an existing view. Like the button item binding,
 * it carries no data value, so callers set every view directly. The static inflate and bind
 * methods pass the layout resource to ViewDataBinding, which returns the concrete subclass that
 * fills the fields through the protected constructor. commentGroup and topGroup are
 * ConstraintLayout Group helpers: changing the visibility of a group applies it to every view the
 * group references in the layout.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class EventCommentItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final View bottomLineView;

  @NonNull
  public final AppCompatImageView clickImageView;

  @NonNull
  public final AppCompatTextView commentButtonTextView;

  @NonNull
  public final AppCompatTextView commentEmptyTextView;

  @NonNull
  public final Group commentGroup;

  @NonNull
  public final View commentLayoutView;

  @NonNull
  public final AppCompatTextView commentTextView;

  @NonNull
  public final AppCompatTextView commentTitleTextView;

  @NonNull
  public final AppCompatButton commentWriteButton;

  @NonNull
  public final View lineView;

  @NonNull
  public final AppCompatTextView regDateTextView;

  @NonNull
  public final AppCompatImageView tagView;

  @NonNull
  public final Group topGroup;

  @NonNull
  public final AppCompatTextView userNameTextView;

  /**
   * Each argument is kept in a public final field, so the references stay fixed for the life of
   * the binding; the subclass must pass all fourteen in this order, where two Group and three
   * plain View arguments are easy to swap by mistake because the compiler cannot tell those views
   * apart.
   */
  protected EventCommentItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomLineView, AppCompatImageView clickImageView,
      AppCompatTextView commentButtonTextView, AppCompatTextView commentEmptyTextView,
      Group commentGroup, View commentLayoutView, AppCompatTextView commentTextView,
      AppCompatTextView commentTitleTextView, AppCompatButton commentWriteButton, View lineView,
      AppCompatTextView regDateTextView, AppCompatImageView tagView, Group topGroup,
      AppCompatTextView userNameTextView) {
    // The local field count comes from the subclass; the base class uses it to size its table of
    // watched observables.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLineView = bottomLineView;
    this.clickImageView = clickImageView;
    this.commentButtonTextView = commentButtonTextView;
    this.commentEmptyTextView = commentEmptyTextView;
    this.commentGroup = commentGroup;
    this.commentLayoutView = commentLayoutView;
    this.commentTextView = commentTextView;
    this.commentTitleTextView = commentTitleTextView;
    this.commentWriteButton = commentWriteButton;
    this.lineView = lineView;
    this.regDateTextView = regDateTextView;
    this.tagView = tagView;
    this.topGroup = topGroup;
    this.userNameTextView = userNameTextView;
  }

  @NonNull
  public static EventCommentItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and keeps the caller's root and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EventCommentItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated view comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventCommentItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the comment item layout; a true attachToRoot adds the view to root, otherwise root
    // only supplies layout parameters.
    return ViewDataBinding.<EventCommentItemViewHolderBinding>inflateInternal(inflater, com.jalvania.kakaowebtoon.R.layout.event_comment_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EventCommentItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the view is neither attached nor given parent layout parameters.
    return ViewDataBinding.<EventCommentItemViewHolderBinding>inflateInternal(inflater, com.jalvania.kakaowebtoon.R.layout.event_comment_item_view_holder, null, false, component);
  }

  public static EventCommentItemViewHolderBinding bind(@NonNull View view) {
    // Binds a view that was inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventCommentItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Asks ViewDataBinding for the binding of this layout id on the view and casts the result to
    // this type.
    return (EventCommentItemViewHolderBinding)bind(component, view, com.jalvania.kakaowebtoon.R.layout.event_comment_item_view_holder);
  }
}
