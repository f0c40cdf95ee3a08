/*
 * Gives typed access to four views of the main_home_tab_fragment layout: a tab layout, a
 * coordinator container, a linear layer and a pager. It declares no bindable variables, so a
 * caller only inflates or binds it and then works with the view fields directly. Each inflate and
 * bind overload without a component passes DataBindingUtil's default component to the overload
 * that takes one. That overload hands the layout resource to ViewDataBinding.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.InfiniteViewPager;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.widget.smarttab.InfinityTabLayout;

public abstract class MainHomeTabFragmentBinding extends ViewDataBinding {
  @NonNull
  public final InfinityTabLayout mainSubTabLayout;

  @NonNull
  public final CoordinatorLayout subTabContainer;

  @NonNull
  public final LinearLayout subTabLayer;

  @NonNull
  public final InfiniteViewPager subTabViewPager;

  /**
   * Assigns the views that the subclass looked up; the fields are final and never change
   * afterward.
   */
  protected MainHomeTabFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InfinityTabLayout mainSubTabLayout, CoordinatorLayout subTabContainer,
      LinearLayout subTabLayer, InfiniteViewPager subTabViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainSubTabLayout = mainSubTabLayout;
    this.subTabContainer = subTabContainer;
    this.subTabLayer = subTabLayer;
    this.subTabViewPager = subTabViewPager;
  }

  @NonNull
  public static MainHomeTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainHomeTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainHomeTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the inflated root is added to parent; otherwise parent only
    // supplies layout params.
    return ViewDataBinding.<MainHomeTabFragmentBinding>inflateInternal(inflater, R.layout.main_home_tab_fragment, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static MainHomeTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return ViewDataBinding.<MainHomeTabFragmentBinding>inflateInternal(inflater, R.layout.main_home_tab_fragment, null, false, component);
  }

  public static MainHomeTabFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainHomeTabFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from this layout; the cast relies on the resource
    // resolving to this binding type.
    return (MainHomeTabFragmentBinding)bind(component, view, R.layout.main_home_tab_fragment);
  }
}
