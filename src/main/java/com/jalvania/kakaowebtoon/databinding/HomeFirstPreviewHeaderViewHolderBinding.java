/*
 * Typed handle on the home_first_preview_header_view_holder layout, with public references to
 * synopsisTextView and videoImageView. The inflate and bind overloads that omit a component fill
 * in DataBindingUtil's default component and forward to the versions that take one. Those versions
 * pass this layout's id to ViewDataBinding.inflateInternal, or to bind when the view already
 * exists. The subclass locates both views and hands them to the constructor, which stores them in
 * final fields.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

/**
 * Binding for home_first_preview_header_view_holder.
 */
public abstract class HomeFirstPreviewHeaderViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView synopsisTextView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView videoImageView;

  /**
   * Only subclasses call this. The text view comes first and the image view second, matching the
   * field order, while _localFieldCount sizes the base class's observer table.
   */
  protected HomeFirstPreviewHeaderViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView synopsisTextView, androidx.appcompat.widget.AppCompatImageView videoImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.synopsisTextView = synopsisTextView;
    this.videoImageView = videoImageView;
  }

  @NonNull
  public static HomeFirstPreviewHeaderViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFirstPreviewHeaderViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null; it goes on to inflateInternal together with the header layout id
    // and the caller's parent settings.
    return ViewDataBinding.<HomeFirstPreviewHeaderViewHolderBinding>inflateInternal(inflater, R.layout.home_first_preview_header_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFirstPreviewHeaderViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFirstPreviewHeaderViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attaching, the root comes back free-standing and must be added to a
    // hierarchy by the caller.
    return ViewDataBinding.<HomeFirstPreviewHeaderViewHolderBinding>inflateInternal(inflater, R.layout.home_first_preview_header_view_holder, null, false, component);
  }

  public static HomeFirstPreviewHeaderViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFirstPreviewHeaderViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic binding from the base class is narrowed here, which works only if the view was
    // inflated from this layout.
    return (HomeFirstPreviewHeaderViewHolderBinding)bind(component, view, R.layout.home_first_preview_header_view_holder);
  }
}
