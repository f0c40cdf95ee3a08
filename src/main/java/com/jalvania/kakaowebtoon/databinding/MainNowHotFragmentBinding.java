/*
 * Gives typed access to the now-hot fragment layout's swipe-refresh container and its recycler
 * view, and offers static inflate and bind entry points. The overloads that take no component
 * argument pass DataBindingUtil's default component. Every path resolves to the
 * main_now_hot_fragment layout.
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

public abstract class MainNowHotFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ScrollHelperRecyclerView recyclerView;

  @NonNull
  public final WebtoonSwipeRefreshLayout refreshLayout;

  /**
   * Both references are final and set only here by the implementation, which has already located
   * the views.
   */
  protected MainNowHotFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollHelperRecyclerView recyclerView, WebtoonSwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static MainNowHotFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller attaches the
    // view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainNowHotFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainNowHotFragmentBinding>inflateInternal(inflater, R.layout.main_now_hot_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MainNowHotFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainNowHotFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<MainNowHotFragmentBinding>inflateInternal(inflater, R.layout.main_now_hot_fragment, null, false, component);
  }

  public static MainNowHotFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainNowHotFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for a view inflated from main_now_hot_fragment.
    return (MainNowHotFragmentBinding)bind(component, view, R.layout.main_now_hot_fragment);
  }
}
