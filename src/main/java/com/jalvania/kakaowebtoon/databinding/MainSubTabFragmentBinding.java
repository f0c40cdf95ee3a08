/*
 * Declares the typed view handles for the sub-tab fragment layout: a tab strip, a coordinator
 * container, a layer, a menu container with left and right buttons, and a view pager. The subclass
 * passes the already-found views into the protected constructor, which stores each of them once in
 * a final field. The static inflate and bind overloads all end in ViewDataBinding.inflateInternal
 * or bind with R.layout.main_sub_tab_fragment. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.widget.DrawableCenterButton;
import com.obnevik.kakaowebtoon.customview.widget.subtab.SubTabLayout;

public abstract class MainSubTabFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SubTabLayout mainSubTabLayout;

  @NonNull
  public final CoordinatorLayout subTabContainer;

  @NonNull
  public final LinearLayout subTabLayer;

  @NonNull
  public final DrawableCenterButton subTabLeftButton;

  @NonNull
  public final ConstraintLayout subTabMenuContainer;

  @NonNull
  public final DrawableCenterButton subTabRightButton;

  @NonNull
  public final ViewPager subTabViewPager;

  protected MainSubTabFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SubTabLayout mainSubTabLayout, CoordinatorLayout subTabContainer, LinearLayout subTabLayer,
      DrawableCenterButton subTabLeftButton, ConstraintLayout subTabMenuContainer,
      DrawableCenterButton subTabRightButton, ViewPager subTabViewPager) {
    // The super call comes first, as Java requires, and the views are then stored. They are final,
    // so they cannot be swapped after construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.mainSubTabLayout = mainSubTabLayout;
    this.subTabContainer = subTabContainer;
    this.subTabLayer = subTabLayer;
    this.subTabLeftButton = subTabLeftButton;
    this.subTabMenuContainer = subTabMenuContainer;
    this.subTabRightButton = subTabRightButton;
    this.subTabViewPager = subTabViewPager;
  }

  @NonNull
  public static MainSubTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainSubTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates, supplying the default component. When attachToRoot is true, the inflated tree is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainSubTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates main_sub_tab_fragment and builds the matching binding subclass, cast to this type.
    return ViewDataBinding.<MainSubTabFragmentBinding>inflateInternal(inflater, R.layout.main_sub_tab_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainSubTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with root fixed to null and attach fixed to false. The view is
    // therefore returned detached, and the caller adds it.
    return ViewDataBinding.<MainSubTabFragmentBinding>inflateInternal(inflater, R.layout.main_sub_tab_fragment, null, false, component);
  }

  public static MainSubTabFragmentBinding bind(@NonNull View view) {
    // Builds a binding over a view that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainSubTabFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast works only when the view was inflated from main_sub_tab_fragment, because the
    // layout id chooses which binding gets built.
    return (MainSubTabFragmentBinding)bind(component, view, R.layout.main_sub_tab_fragment);
  }
}
