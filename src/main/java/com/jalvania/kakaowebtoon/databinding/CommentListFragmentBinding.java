/*
 * Gives typed access to the comment list screen layout. The layout has two ConstraintLayouts named
 * header and footer, a back button, a title, a RecyclerView with a no-data text, a spoiler check
 * box, an edit field and a send button. It declares no bound variables. Instances come from the
 * static inflate and bind methods, which let the data binding library build the concrete subclass.
 * That subclass passes the found views to the protected constructor, which keeps them in final
 * fields.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvania.kakaowebtoon.R;

public abstract class CommentListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton backButton;

  /**
   * Root layout of the screen; the subclass passes the binding's slot 0 here.
   */
  @NonNull
  public final ConstraintLayout commentListLayout;

  @NonNull
  public final AppCompatTextView commentListNoDataTextView;

  /**
   * This class sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView commentListRecyclerView;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final AppCompatEditText inputEditTextView;

  @NonNull
  public final AppCompatImageView sendButton;

  @NonNull
  public final AppCompatCheckBox spoilerCheckBox;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Assigns views strictly by parameter position, so the subclass must pass them in the declared
   * order.
   */
  protected CommentListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton backButton, ConstraintLayout commentListLayout,
      AppCompatTextView commentListNoDataTextView, RecyclerView commentListRecyclerView,
      ConstraintLayout footerLayout, ConstraintLayout headerLayout,
      AppCompatEditText inputEditTextView, AppCompatImageView sendButton,
      AppCompatCheckBox spoilerCheckBox, AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.commentListLayout = commentListLayout;
    this.commentListNoDataTextView = commentListNoDataTextView;
    this.commentListRecyclerView = commentListRecyclerView;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.inputEditTextView = inputEditTextView;
    this.sendButton = sendButton;
    this.spoilerCheckBox = spoilerCheckBox;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static CommentListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommentListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates comment_list_fragment into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<CommentListFragmentBinding>inflateInternal(inflater, R.layout.comment_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CommentListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommentListFragmentBinding>inflateInternal(inflater, R.layout.comment_list_fragment, null, false, component);
  }

  public static CommentListFragmentBinding bind(@NonNull View view) {
    // Binds a view already inflated from comment_list_fragment, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding class the library creates, so the result can be cast to
    // this type.
    return (CommentListFragmentBinding)bind(component, view, R.layout.comment_list_fragment);
  }
}
