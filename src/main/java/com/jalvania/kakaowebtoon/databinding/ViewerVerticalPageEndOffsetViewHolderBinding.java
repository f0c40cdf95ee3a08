/*
 * Binds the page-end offset layout and exposes no child views, only the constructor a subclass
 * calls. The static inflate and bind overloads without a component use
 * DataBindingUtil.getDefaultComponent(). They forward to the deprecated overloads, which pass
 * R.layout.viewer_vertical_page_end_offset_view_holder to ViewDataBinding.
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

public abstract class ViewerVerticalPageEndOffsetViewHolderBinding extends ViewDataBinding {

  protected ViewerVerticalPageEndOffsetViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // Passes the local field count on unchanged; there are no view fields to store.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewerVerticalPageEndOffsetViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the new view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewerVerticalPageEndOffsetViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewerVerticalPageEndOffsetViewHolderBinding>inflateInternal(inflater, R.layout.viewer_vertical_page_end_offset_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static ViewerVerticalPageEndOffsetViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewerVerticalPageEndOffsetViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the inflated root is not attached to anything.
    return ViewDataBinding.<ViewerVerticalPageEndOffsetViewHolderBinding>inflateInternal(inflater, R.layout.viewer_vertical_page_end_offset_view_holder, null, false, component);
  }

  public static ViewerVerticalPageEndOffsetViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewerVerticalPageEndOffsetViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of this layout; the result is cast to this type.
    return (ViewerVerticalPageEndOffsetViewHolderBinding)bind(component, view, R.layout.viewer_vertical_page_end_offset_view_holder);
  }
}
