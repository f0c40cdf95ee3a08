/*
 * Gives typed access to the top-offset row layout, which exposes only its root and no child views.
 * The inflate overloads build a tree from R.layout.viewer_vertical_top_offset_view_holder, and
 * bind wraps an existing one. Forms without a component argument pass DataBindingUtil's default
 * component on to the deprecated forms that take one.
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

/**
 * Binding for the scroll viewer's top offset row (padded to the status bar).
 */
public abstract class ViewerVerticalTopOffsetViewHolderBinding extends ViewDataBinding {
  /**
   * There are no view fields to set, so the local field count goes straight to ViewDataBinding.
   */
  protected ViewerVerticalTopOffsetViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewerVerticalTopOffsetViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewerVerticalTopOffsetViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewerVerticalTopOffsetViewHolderBinding>inflateInternal(inflater, R.layout.viewer_vertical_top_offset_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static ViewerVerticalTopOffsetViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewerVerticalTopOffsetViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and without attaching, so the root gets no layout parameters from a
    // parent until some parent adds it.
    return ViewDataBinding.<ViewerVerticalTopOffsetViewHolderBinding>inflateInternal(inflater, R.layout.viewer_vertical_top_offset_view_holder, null, false, component);
  }

  public static ViewerVerticalTopOffsetViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewerVerticalTopOffsetViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of a tree inflated from this layout.
    return (ViewerVerticalTopOffsetViewHolderBinding)bind(component, view, R.layout.viewer_vertical_top_offset_view_holder);
  }
}
