/*
 * Holds typed references to the comment list layout: a CoordinatorLayout and the RecyclerView
 * commentListRecyclerView. Callers either inflate R.layout.home_comment_list_fragment through an
 * inflate overload, all of which end in ViewDataBinding.inflateInternal, or wrap an existing view
 * with bind. It exposes no variables or observed data.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvania.kakaowebtoon.R;

public abstract class HomeCommentListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout commentLayout;

  @NonNull
  public final RecyclerView commentListRecyclerView;

  /**
   * Both views are required and final. The subclass resolves them from the inflated tree before
   * calling this constructor.
   */
  protected HomeCommentListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout commentLayout, RecyclerView commentListRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentLayout = commentLayout;
    this.commentListRecyclerView = commentListRecyclerView;
  }

  @NonNull
  public static HomeCommentListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates detached, through the overload that passes root
    // null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeCommentListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCommentListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to inflateInternal, so attaching is decided entirely by
    // the caller.
    return ViewDataBinding.<HomeCommentListFragmentBinding>inflateInternal(inflater, R.layout.home_comment_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeCommentListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with root null and attachToRoot false, so the result has no
    // parent.
    return ViewDataBinding.<HomeCommentListFragmentBinding>inflateInternal(inflater, R.layout.home_comment_list_fragment, null, false, component);
  }

  public static HomeCommentListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeCommentListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the inherited bind's result. The cast holds only for a view inflated from this layout.
    return (HomeCommentListFragmentBinding)bind(component, view, R.layout.home_comment_list_fragment);
  }
}
