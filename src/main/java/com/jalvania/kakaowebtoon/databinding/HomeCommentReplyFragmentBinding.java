/*
 * Gives typed access to the views of the reply screen: a header with back button and title, a
 * gradient view, a RecyclerView for the replies, and a text view for the empty state. Unlike the
 * row bindings, it holds a CommentReplyViewModel in mVm. The abstract setVm writes mVm and getVm
 * returns it. The inflate and bind overloads locate the views in one fragment layout, and the
 * protected constructor keeps each one in a final field.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.reply.CommentReplyViewModel;

/**
 * Abstract so that a subclass supplies setVm. Callers use the static factories, since the
 * constructor is protected.
 */
public abstract class HomeCommentReplyFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatTextView commentListNoDataTextView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * Only the list view is held here; nothing in this class sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView replyRecyclerView;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final View topGradientView;

  /**
   * Holds the screen's view model rather than row data. It stays null until setVm runs.
   */
  @Bindable
  protected CommentReplyViewModel mVm;

  /**
   * The views arrive in alphabetical field order, and each is stored in the field of the same
   * name.
   */
  protected HomeCommentReplyFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton backButton,
      AppCompatTextView commentListNoDataTextView, ConstraintLayout containerLayout,
      ConstraintLayout headerLayout, RecyclerView replyRecyclerView,
      AppCompatTextView titleTextView, View topGradientView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.commentListNoDataTextView = commentListNoDataTextView;
    this.containerLayout = containerLayout;
    this.headerLayout = headerLayout;
    this.replyRecyclerView = replyRecyclerView;
    this.titleTextView = titleTextView;
    this.topGradientView = topGradientView;
  }

  public abstract void setVm(@Nullable CommentReplyViewModel vm);

  @Nullable
  public CommentReplyViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component. With attachToRoot false, the caller adds the returned root
   * to a parent.
   */
  @NonNull
  public static HomeCommentReplyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards the explicit component to inflateInternal for the fragment layout.
   */
  @Deprecated
  @NonNull
  public static HomeCommentReplyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeCommentReplyFragmentBinding>inflateInternal(inflater, R.layout.home_comment_reply_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so parent-based layout parameters on the root are not applied.
   */
  @NonNull
  public static HomeCommentReplyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeCommentReplyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeCommentReplyFragmentBinding>inflateInternal(inflater, R.layout.home_comment_reply_fragment, null, false, component);
  }

  /**
   * Binds a view already inflated from the fragment layout.
   */
  public static HomeCommentReplyFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast narrows the base type returned by the superclass bind.
   */
  @Deprecated
  public static HomeCommentReplyFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HomeCommentReplyFragmentBinding)bind(component, view, R.layout.home_comment_reply_fragment);
  }
}
