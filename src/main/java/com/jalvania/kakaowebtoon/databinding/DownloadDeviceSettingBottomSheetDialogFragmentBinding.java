/*
 * Declares the typed view fields for the download device setting bottom sheet layout, together
 * with the static factories that create a binding for it. It has no variables. Every inflate and
 * bind overload ends in ViewDataBinding's inflateInternal or bind with this layout id; the forms
 * without a component argument supply DataBindingUtil's default. The six view fields are set once,
 * by this constructor, from views a subclass passes in.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.widget.DrawableLeftTopTextView;

public abstract class DownloadDeviceSettingBottomSheetDialogFragmentBinding extends ViewDataBinding {

  /**
   * A subclass must pass views in this order. parentLayout and rootLayout share a type, and so do
   * cancelButton and confirmButton, so a swap compiles but binds the wrong views.
   */
  protected DownloadDeviceSettingBottomSheetDialogFragmentBinding(Object _bindingComponent,
      View _root, int _localFieldCount, AppCompatButton cancelButton,
      AppCompatButton confirmButton, DrawableLeftTopTextView contentTextView,
      ConstraintLayout parentLayout, ConstraintLayout rootLayout,
      AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.contentTextView = contentTextView;
    this.parentLayout = parentLayout;
    this.rootLayout = rootLayout;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static DownloadDeviceSettingBottomSheetDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default component and delegates to the deprecated four-argument form.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DownloadDeviceSettingBottomSheetDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DownloadDeviceSettingBottomSheetDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // The layout id selects the concrete binding; the parent and attach flag are passed through
    // unchanged.
    return ViewDataBinding.<DownloadDeviceSettingBottomSheetDialogFragmentBinding>inflateInternal(inflater, R.layout.download_device_setting_bottom_sheet_dialog_fragment, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static DownloadDeviceSettingBottomSheetDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and leaves the view detached.
    return ViewDataBinding.<DownloadDeviceSettingBottomSheetDialogFragmentBinding>inflateInternal(inflater, R.layout.download_device_setting_bottom_sheet_dialog_fragment, null, false, component);
  }

  public static DownloadDeviceSettingBottomSheetDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DownloadDeviceSettingBottomSheetDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The shared bind helper returns a general binding, which is cast to this type.
    return (DownloadDeviceSettingBottomSheetDialogFragmentBinding)bind(component, view, R.layout.download_device_setting_bottom_sheet_dialog_fragment);
  }

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final DrawableLeftTopTextView contentTextView;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView titleTextView;
}
