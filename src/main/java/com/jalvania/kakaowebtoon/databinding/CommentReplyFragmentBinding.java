/*
 * Gives typed access to the views of the comment_reply_fragment layout. These include a reply
 * RecyclerView, an empty-list text view, an input EditText, a send button, a back button, a title,
 * a mask view, and header, footer and bottom container layouts. No binding variable is declared,
 * so callers drive every view through the public final fields. The static inflate and bind
 * overloads all end in the data binding library, which creates the subclass and passes the found
 * views into the protected constructor.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvania.kakaowebtoon.R;

public abstract class CommentReplyFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final ConstraintLayout bottomContainerLayout;

  @NonNull
  public final AppCompatTextView commentListNoDataTextView;

  @NonNull
  public final ConstraintLayout commentReplyLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final AppCompatEditText inputEditTextView;

  @NonNull
  public final View maskView;

  @NonNull
  public final RecyclerView replyRecyclerView;

  @NonNull
  public final AppCompatImageView sendButton;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Each argument is stored as is; commentReplyLayout receives the layout's root view from the
   * subclass.
   */
  protected CommentReplyFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton backButton,
      ConstraintLayout bottomContainerLayout, AppCompatTextView commentListNoDataTextView,
      ConstraintLayout commentReplyLayout, ConstraintLayout footerLayout,
      ConstraintLayout headerLayout, AppCompatEditText inputEditTextView, View maskView,
      RecyclerView replyRecyclerView, AppCompatImageView sendButton,
      AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bottomContainerLayout = bottomContainerLayout;
    this.commentListNoDataTextView = commentListNoDataTextView;
    this.commentReplyLayout = commentReplyLayout;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.inputEditTextView = inputEditTextView;
    this.maskView = maskView;
    this.replyRecyclerView = replyRecyclerView;
    this.sendButton = sendButton;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static CommentReplyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, the container only supplies
    // layout parameters and the caller must add the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommentReplyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout parameters from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentReplyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here, where the library inflates comment_reply_fragment and returns
    // the binding created for it.
    return ViewDataBinding.<CommentReplyFragmentBinding>inflateInternal(inflater, R.layout.comment_reply_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CommentReplyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommentReplyFragmentBinding>inflateInternal(inflater, R.layout.comment_reply_fragment, null, false, component);
  }

  public static CommentReplyFragmentBinding bind(@NonNull View view) {
    // The view must be the root of comment_reply_fragment for the returned binding to be of this
    // type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentReplyFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommentReplyFragmentBinding)bind(component, view, R.layout.comment_reply_fragment);
  }
}
