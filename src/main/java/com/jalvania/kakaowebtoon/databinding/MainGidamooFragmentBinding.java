/*
 * Gives typed access to three views of the main_gidamoo_fragment layout: a scroll helper recycler
 * view, a text view for the no-data case and a swipe refresh layout. The static bind and inflate
 * overloads supply DataBindingUtil's default component when the caller gives none. The deprecated
 * overloads that take a component pass the layout id to ViewDataBinding's bind or inflateInternal
 * and cast what comes back. MainGidamooFragmentBindingImpl finds the views and fills the protected
 * constructor.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ScrollHelperRecyclerView;
import androidx.widget.WebtoonSwipeRefreshLayout;

import com.jalvania.kakaowebtoon.R;

public abstract class MainGidamooFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ScrollHelperRecyclerView gidamooRecyclerView;

  @NonNull
  public final AppCompatTextView noDataTextView;

  @NonNull
  public final WebtoonSwipeRefreshLayout refreshLayout;

  /**
   * The subclass passes 0 for _localFieldCount because it observes no fields; the three views
   * arrive already found.
   */
  protected MainGidamooFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollHelperRecyclerView gidamooRecyclerView, AppCompatTextView noDataTextView,
      WebtoonSwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gidamooRecyclerView = gidamooRecyclerView;
    this.noDataTextView = noDataTextView;
    this.refreshLayout = refreshLayout;
  }

  public static MainGidamooFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainGidamooFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the library builds for the view; the result is cast to
    // this class.
    return (MainGidamooFragmentBinding)bind(component, view, R.layout.main_gidamoo_fragment);
  }

  @NonNull
  public static MainGidamooFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainGidamooFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the inflated view stays
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainGidamooFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both parent-aware paths end here, so this is where the layout id must match the fragment's
    // layout.
    return (MainGidamooFragmentBinding)inflateInternal(inflater, R.layout.main_gidamoo_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainGidamooFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return (MainGidamooFragmentBinding)inflateInternal(inflater, R.layout.main_gidamoo_fragment, null, false, component);
  }
}
