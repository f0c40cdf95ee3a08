/*
 * Gives typed access to the four views of the comment list filter row: a bottom line, the
 * enclosing ConstraintLayout, a sort button and a total count text. The layout declares no bound
 * variables, so the class has no setters. Instances come only from the static inflate and bind
 * methods. These let the data binding library create the concrete subclass, which hands its views
 * to the protected constructor.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.jalvania.kakaowebtoon.R;

public abstract class CommentListFilterItemViewHolderBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only base View methods are available on it.
   */
  @NonNull
  public final View filterBottomLineView;

  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final AppCompatTextView sortButton;

  @NonNull
  public final AppCompatTextView totalCountTextView;

  /**
   * Assigns the views by position, so a subclass must pass them in this sequence: line, layout,
   * sort button, count text.
   */
  protected CommentListFilterItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View filterBottomLineView, ConstraintLayout filterLayout,
      AppCompatTextView sortButton, AppCompatTextView totalCountTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterBottomLineView = filterBottomLineView;
    this.filterLayout = filterLayout;
    this.sortButton = sortButton;
    this.totalCountTextView = totalCountTextView;
  }

  @NonNull
  public static CommentListFilterItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentListFilterItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates comment_list_filter_item_view_holder into root, attaching it only when attachToRoot
    // is true.
    return ViewDataBinding.<CommentListFilterItemViewHolderBinding>inflateInternal(inflater, R.layout.comment_list_filter_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static CommentListFilterItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentListFilterItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommentListFilterItemViewHolderBinding>inflateInternal(inflater, R.layout.comment_list_filter_item_view_holder, null, false, component);
  }

  public static CommentListFilterItemViewHolderBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentListFilterItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library picks the binding class from the layout id, which is why the result can be cast
    // to this type.
    return (CommentListFilterItemViewHolderBinding)bind(component, view, R.layout.comment_list_filter_item_view_holder);
  }
}
