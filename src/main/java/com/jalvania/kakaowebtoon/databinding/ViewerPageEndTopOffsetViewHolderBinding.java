/*
 * Provides typed inflate and bind entry points for the top-offset view-holder layout, which
 * exposes no views and no variables, so the binding carries only its root view. Overloads without
 * a component delegate with DataBindingUtil's default component.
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

public abstract class ViewerPageEndTopOffsetViewHolderBinding extends ViewDataBinding {
  protected ViewerPageEndTopOffsetViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The subclass passes its local field count through unchanged, since this class adds no state
    // of its own.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewerPageEndTopOffsetViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewerPageEndTopOffsetViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back detached and takes layout params
    // only when a container adds it.
    return ViewDataBinding.<ViewerPageEndTopOffsetViewHolderBinding>inflateInternal(inflater, R.layout.viewer_page_end_top_offset_view_holder, null, false, component);
  }

  @NonNull
  public static ViewerPageEndTopOffsetViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewerPageEndTopOffsetViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When a root is given, its layout params apply to the inflated view, and attachToRoot also
    // adds the view to root.
    return ViewDataBinding.<ViewerPageEndTopOffsetViewHolderBinding>inflateInternal(inflater, R.layout.viewer_page_end_top_offset_view_holder, root, attachToRoot, component);
  }

  public static ViewerPageEndTopOffsetViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewerPageEndTopOffsetViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from this layout, and casts the bind result to this type.
    return (ViewerPageEndTopOffsetViewHolderBinding)bind(component, view, R.layout.viewer_page_end_top_offset_view_holder);
  }
}
