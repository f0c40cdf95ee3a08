/*
 * Declares a binding for R.layout.viewer_nothing_view_holder that exposes no views and no
 * variables, so it serves only to inflate or bind that layout. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with this layout id, using DataBindingUtil's default component
 * when none is given. The bind overloads wrap a view that is already inflated.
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

public abstract class ViewerNothingViewHolderBinding extends ViewDataBinding {
  /**
   * Only forwards to the base constructor; there are no fields to assign.
   */
  protected ViewerNothingViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewerNothingViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewerNothingViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewerNothingViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewerNothingViewHolderBinding>inflateInternal(inflater, R.layout.viewer_nothing_view_holder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewerNothingViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view comes back without a parent.
    return ViewDataBinding.<ViewerNothingViewHolderBinding>inflateInternal(inflater, R.layout.viewer_nothing_view_holder, null, false, component);
  }

  public static ViewerNothingViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewerNothingViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind is typed as ViewDataBinding.
    return (ViewerNothingViewHolderBinding)bind(component, view, R.layout.viewer_nothing_view_holder);
  }
}
