/*
 * Binding base for the setting_item_layout_title_icon_top layout, holding its icon image view and
 * title text view and offering static factories. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with this layout's id and the bind overloads in
 * ViewDataBinding.bind, with DataBindingUtil's default component used when none is given. It
 * declares no variables, so it only gives typed access to the two views.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

public abstract class SettingItemLayoutTitleIconTopBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Views arrive already located; SettingItemLayoutTitleIconTopBindingImpl passes icon from slot 2
   * and title from slot 1.
   */
  protected SettingItemLayoutTitleIconTopBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView icon, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }

  @NonNull
  public static SettingItemLayoutTitleIconTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated component overload with no parent and no attach, so the root
    // comes back detached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingItemLayoutTitleIconTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingItemLayoutTitleIconTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingItemLayoutTitleIconTopBinding>inflateInternal(inflater, R.layout.setting_item_layout_title_icon_top, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SettingItemLayoutTitleIconTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingItemLayoutTitleIconTopBinding>inflateInternal(inflater, R.layout.setting_item_layout_title_icon_top, null, false, component);
  }

  public static SettingItemLayoutTitleIconTopBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingItemLayoutTitleIconTopBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from setting_item_layout_title_icon_top.
    return (SettingItemLayoutTitleIconTopBinding)bind(component, view, R.layout.setting_item_layout_title_icon_top);
  }
}
