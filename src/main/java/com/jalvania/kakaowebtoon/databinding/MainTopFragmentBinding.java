/*
 * Declares the typed view handles for the top fragment layout: a placeholder loading view, a
 * recycler view and a swipe refresh layout. The subclass finds these views and passes them to the
 * protected constructor, which stores them once in final fields. The static inflate and bind
 * overloads all resolve R.layout.main_top_fragment through ViewDataBinding. The overloads without
 * a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ScrollHelperRecyclerView;
import androidx.widget.WebtoonSwipeRefreshLayout;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.widget.TopPlaceHolderView;

public abstract class MainTopFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TopPlaceHolderView backgroundLoadingView;

  @NonNull
  public final ScrollHelperRecyclerView recyclerView;

  @NonNull
  public final WebtoonSwipeRefreshLayout refreshLayout;

  protected MainTopFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TopPlaceHolderView backgroundLoadingView, ScrollHelperRecyclerView recyclerView,
      WebtoonSwipeRefreshLayout refreshLayout) {
    // The super call comes first, as Java requires, and the three views are then stored
    // permanently.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundLoadingView = backgroundLoadingView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static MainTopFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainTopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates, supplying the default component. When attachToRoot is true, the inflated tree is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainTopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates main_top_fragment and returns the binding subclass chosen by that layout id.
    return ViewDataBinding.<MainTopFragmentBinding>inflateInternal(inflater, R.layout.main_top_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainTopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with root fixed to null and attach fixed to false, so the caller
    // places the returned view.
    return ViewDataBinding.<MainTopFragmentBinding>inflateInternal(inflater, R.layout.main_top_fragment, null, false, component);
  }

  public static MainTopFragmentBinding bind(@NonNull View view) {
    // Attaches a binding to a view that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainTopFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for views inflated from main_top_fragment.
    return (MainTopFragmentBinding)bind(component, view, R.layout.main_top_fragment);
  }
}
