/*
 * Binding base for R.layout.viewer_page_fragment, exposing its single ViewPagerMultiTouchFixed as
 * a public final field filled by the constructor. Callers obtain an instance through inflate or
 * bind. Overloads without a component argument supply DataBindingUtil's default component and
 * forward to the deprecated overloads. Those run inflateInternal or the base bind for this layout
 * and cast the result.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPagerMultiTouchFixed;

import com.jalvania.kakaowebtoon.R;

public abstract class ViewerPageFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ViewPagerMultiTouchFixed viewPager;

  protected ViewerPageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPagerMultiTouchFixed viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

  @NonNull
  public static ViewerPageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewerPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root and attach flag pass through unchanged; only the component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewerPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewerPageFragmentBinding>inflateInternal(inflater, R.layout.viewer_page_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewerPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the view is returned unattached, without parent layout params.
    return ViewDataBinding.<ViewerPageFragmentBinding>inflateInternal(inflater, R.layout.viewer_page_fragment, null, false, component);
  }

  public static ViewerPageFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewerPageFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a view inflated from this layout, or the cast to this type cannot
    // hold.
    return (ViewerPageFragmentBinding)bind(component, view, R.layout.viewer_page_fragment);
  }
}
