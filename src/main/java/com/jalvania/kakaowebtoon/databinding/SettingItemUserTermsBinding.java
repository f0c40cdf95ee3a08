/*
 * Binding base for the setting_item_user_terms layout, exposing titleTextView, summeryTextView,
 * switchWidget and the itemLayout container as final fields, plus static factories. The inflate
 * overloads all end in ViewDataBinding.inflateInternal with R.layout.setting_item_user_terms and
 * the bind overloads in ViewDataBinding.bind, with DataBindingUtil's default component used when
 * none is passed. No variables are declared, so any text or switch state has to be set on the
 * views themselves.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.widget.TintedSwitch;

public abstract class SettingItemUserTermsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final AppCompatTextView summeryTextView;

  @NonNull
  public final TintedSwitch switchWidget;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * itemLayout is the layout root; SettingItemUserTermsBindingImpl passes slot 0 for it and slots
   * 1 to 3 for the other views.
   */
  protected SettingItemUserTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemLayout, AppCompatTextView summeryTextView, TintedSwitch switchWidget,
      AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.summeryTextView = summeryTextView;
    this.switchWidget = switchWidget;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static SettingItemUserTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, returning a detached root.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingItemUserTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingItemUserTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingItemUserTermsBinding>inflateInternal(inflater, R.layout.setting_item_user_terms, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SettingItemUserTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingItemUserTermsBinding>inflateInternal(inflater, R.layout.setting_item_user_terms, null, false, component);
  }

  public static SettingItemUserTermsBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingItemUserTermsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from setting_item_user_terms.
    return (SettingItemUserTermsBinding)bind(component, view, R.layout.setting_item_user_terms);
  }
}
