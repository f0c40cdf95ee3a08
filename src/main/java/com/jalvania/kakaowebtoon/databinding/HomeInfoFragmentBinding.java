/*
 * Defines the binding for the fragment layout. It exposes one child, the scroll-aware
 * RecyclerView, as a final field that the constructor sets once. The inflate overloads without a
 * component argument, and bind(View), supply DataBindingUtil's default component. They then pass
 * through to the deprecated overloads, which name the layout resource and hand off to
 * ViewDataBinding. No variables are declared, so callers use the binding only to reach the list
 * view.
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

public abstract class HomeInfoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.ScrollHelperRecyclerView homeInfoRecyclerView;

  protected HomeInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.ScrollHelperRecyclerView homeInfoRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeInfoRecyclerView = homeInfoRecyclerView;
  }

  @NonNull
  public static HomeInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the inflated tree detached from any parent.
    return ViewDataBinding.<HomeInfoFragmentBinding>inflateInternal(inflater, R.layout.home_info_fragment, null, false, component);
  }

  @Deprecated
  @NonNull
  public static HomeInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeInfoFragmentBinding>inflateInternal(inflater, R.layout.home_info_fragment, root, attachToRoot, component);
  }

  public static HomeInfoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeInfoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding returned for this view and layout id to this type.
    return (HomeInfoFragmentBinding)bind(component, view, R.layout.home_info_fragment);
  }
}
