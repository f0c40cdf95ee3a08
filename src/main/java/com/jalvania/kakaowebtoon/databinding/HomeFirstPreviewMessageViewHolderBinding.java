/*
 * Typed handle on the home_first_preview_message_view_holder layout, with public final references
 * to previewMessageTextView and confirmButton. Each inflate or bind overload missing a component
 * argument takes DataBindingUtil's default component and forwards to the overload that has one.
 * That overload passes this layout's id to ViewDataBinding.inflateInternal or bind. The subclass
 * finds both views and supplies them once through the constructor.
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
 * Binding for home_first_preview_message_view_holder.
 */
public abstract class HomeFirstPreviewMessageViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView previewMessageTextView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton confirmButton;

  /**
   * Subclass-only. The text view is expected first and the button second, and _localFieldCount is
   * forwarded to the base class.
   */
  protected HomeFirstPreviewMessageViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView previewMessageTextView, androidx.appcompat.widget.AppCompatButton confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewMessageTextView = previewMessageTextView;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public static HomeFirstPreviewMessageViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFirstPreviewMessageViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null; it is handed to inflateInternal with this layout's id and the
    // caller's parent arguments.
    return ViewDataBinding.<HomeFirstPreviewMessageViewHolderBinding>inflateInternal(inflater, R.layout.home_first_preview_message_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFirstPreviewMessageViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFirstPreviewMessageViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned detached and the caller must
    // attach it.
    return ViewDataBinding.<HomeFirstPreviewMessageViewHolderBinding>inflateInternal(inflater, R.layout.home_first_preview_message_view_holder, null, false, component);
  }

  public static HomeFirstPreviewMessageViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFirstPreviewMessageViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrowing the base result succeeds only for a view inflated from this same layout.
    return (HomeFirstPreviewMessageViewHolderBinding)bind(component, view, R.layout.home_first_preview_message_view_holder);
  }
}
