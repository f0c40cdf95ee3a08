/*
 * Wraps the end-of-page footer layout, which exposes no view fields; callers reach its views only
 * through the root held by ViewDataBinding. The inflate overloads build
 * R.layout.viewer_page_end_footer_view_holder, and the bind overloads wrap an existing view.
 * Overloads without a component fill in DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated ones, which call ViewDataBinding and cast the result to this abstract type.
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

public abstract class ViewerPageEndFooterViewHolderBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding, since no view references are stored here.
   */
  protected ViewerPageEndFooterViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewerPageEndFooterViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to inflation with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewerPageEndFooterViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewerPageEndFooterViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewerPageEndFooterViewHolderBinding>inflateInternal(inflater, R.layout.viewer_page_end_footer_view_holder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewerPageEndFooterViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewerPageEndFooterViewHolderBinding>inflateInternal(inflater, R.layout.viewer_page_end_footer_view_holder, null, false, component);
  }

  public static ViewerPageEndFooterViewHolderBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewerPageEndFooterViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds against the footer layout id and casts the result to this class.
    return (ViewerPageEndFooterViewHolderBinding)bind(component, view, R.layout.viewer_page_end_footer_view_holder);
  }
}
