/*
 * Exposes the menu's auto-play and Wi-Fi data containers as final typed fields and offers the
 * static factories that produce a binding for menu_system_preference_view_holder. The
 * non-deprecated inflate and bind overloads supply DataBindingUtil.getDefaultComponent and defer
 * to the deprecated ones. Those pass the layout resource ID to inflateInternal or bind.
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
 * Binds the menu's auto-play and Wi-Fi-only data rows.
 */
public abstract class MenuSystemPreferenceViewHolderBinding extends ViewDataBinding {

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout autoPlayContainer;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout wifiDataContainer;

  /**
   * Both containers are stored once here and never reassigned, so they stay the same objects for
   * the binding's lifetime.
   */
  protected MenuSystemPreferenceViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout autoPlayContainer,
      androidx.constraintlayout.widget.ConstraintLayout wifiDataContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoPlayContainer = autoPlayContainer;
    this.wifiDataContainer = wifiDataContainer;
  }

  @NonNull
  public static MenuSystemPreferenceViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MenuSystemPreferenceViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuSystemPreferenceViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MenuSystemPreferenceViewHolderBinding>inflateInternal(inflater, R.layout.menu_system_preference_view_holder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MenuSystemPreferenceViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the layout is inflated with no parent, so its root
    // gets no parent layout params.
    return ViewDataBinding.<MenuSystemPreferenceViewHolderBinding>inflateInternal(inflater, R.layout.menu_system_preference_view_holder, null, false, component);
  }

  public static MenuSystemPreferenceViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuSystemPreferenceViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of menu_system_preference_view_holder.
    return (MenuSystemPreferenceViewHolderBinding)bind(component, view, R.layout.menu_system_preference_view_holder);
  }
}
