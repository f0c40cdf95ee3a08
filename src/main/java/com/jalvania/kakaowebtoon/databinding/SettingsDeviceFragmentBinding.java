package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.app.menu.MenuClickHolder;
import com.obnevik.kakaowebtoon.app.menu.setting.DeviceClickHolder;
import com.obnevik.kakaowebtoon.customview.widget.DrawableLeftTopTextView;
import com.obnevik.kakaowebtoon.framework.repository.menu.setting.device.SettingsDeviceViewData;

/**
 * Abstract binding for the settings_device_fragment layout. It holds the views with ids and three
 * variables: the device click holder, the view data and the OK click holder. Only the concrete
 * subclass decides how setting a variable leads to a rebind.
 */
public abstract class SettingsDeviceFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final Group bottomGroup;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final DrawableLeftTopTextView detailText1;

  @NonNull
  public final DrawableLeftTopTextView detailText2;

  @NonNull
  public final DrawableLeftTopTextView detailText3;

  @NonNull
  public final DrawableLeftTopTextView detailText4;

  @NonNull
  public final ConstraintLayout deviceLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatTextView emptyDevice;

  @NonNull
  public final AppCompatTextView firstDeviceBtn;

  @NonNull
  public final AppCompatTextView firstDeviceDate;

  @NonNull
  public final Group firstDeviceGroup;

  @NonNull
  public final AppCompatTextView firstDeviceName;

  @NonNull
  public final AppCompatButton registerButton;

  @NonNull
  public final AppCompatTextView secondDeviceBtn;

  @NonNull
  public final AppCompatTextView secondDeviceDate;

  @NonNull
  public final Group secondDeviceGroup;

  @NonNull
  public final AppCompatTextView secondDeviceName;

  /**
   * Read by the click callbacks at the moment of the click. It is null until setDeviceClickHolder
   * is called.
   */
  protected DeviceClickHolder mDeviceClickHolder;

  /**
   * Supplies the device ids that the two device buttons pass on. It is null until setData is
   * called.
   */
  protected SettingsDeviceViewData mData;

  /**
   * Called by the register button. It is null until setOnOkClickHolder is called.
   */
  protected MenuClickHolder mOnOkClickHolder;

  protected SettingsDeviceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton backButton, Group bottomGroup, ConstraintLayout contentView,
      DrawableLeftTopTextView detailText1, DrawableLeftTopTextView detailText2,
      DrawableLeftTopTextView detailText3, DrawableLeftTopTextView detailText4,
      ConstraintLayout deviceLayout, View dividerView, AppCompatTextView emptyDevice,
      AppCompatTextView firstDeviceBtn, AppCompatTextView firstDeviceDate, Group firstDeviceGroup,
      AppCompatTextView firstDeviceName, AppCompatButton registerButton,
      AppCompatTextView secondDeviceBtn, AppCompatTextView secondDeviceDate,
      Group secondDeviceGroup, AppCompatTextView secondDeviceName) {
    // The base class is set up before the view fields are assigned, so nothing that runs during
    // super may read these fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bottomGroup = bottomGroup;
    this.contentView = contentView;
    this.detailText1 = detailText1;
    this.detailText2 = detailText2;
    this.detailText3 = detailText3;
    this.detailText4 = detailText4;
    this.deviceLayout = deviceLayout;
    this.dividerView = dividerView;
    this.emptyDevice = emptyDevice;
    this.firstDeviceBtn = firstDeviceBtn;
    this.firstDeviceDate = firstDeviceDate;
    this.firstDeviceGroup = firstDeviceGroup;
    this.firstDeviceName = firstDeviceName;
    this.registerButton = registerButton;
    this.secondDeviceBtn = secondDeviceBtn;
    this.secondDeviceDate = secondDeviceDate;
    this.secondDeviceGroup = secondDeviceGroup;
    this.secondDeviceName = secondDeviceName;
  }

  /**
   * Abstract so the subclass can store the value and also mark it dirty and request a rebind.
   */
  public abstract void setDeviceClickHolder(@Nullable DeviceClickHolder deviceClickHolder);

  @Nullable
  public DeviceClickHolder getDeviceClickHolder() {
    return mDeviceClickHolder;
  }

  public abstract void setData(@Nullable SettingsDeviceViewData data);

  @Nullable
  public SettingsDeviceViewData getData() {
    return mData;
  }

  public abstract void setOnOkClickHolder(@Nullable MenuClickHolder onOkClickHolder);

  @Nullable
  public MenuClickHolder getOnOkClickHolder() {
    return mOnOkClickHolder;
  }

  /**
   * Binds the given view using the given binding component.
   *
   * @param view The view to which you wants to bind.
   * @param component The component which will help binding by providing converter functions.
   * @return The bound ViewDataBinding subclass instance.
   */
  @Deprecated
  public static SettingsDeviceFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view is the root of a settings_device_fragment layout.
    return (SettingsDeviceFragmentBinding) ViewDataBinding.bind(component, view, R.layout.settings_device_fragment);
  }

  /**
   * Binds the given view using the default binding component.
   *
   * @param view The view to which you wants to bind.
   * @return The bound ViewDataBinding subclass instance.
   */
  public static SettingsDeviceFragmentBinding bind(@NonNull View view) {
    // Uses the default component, so any converters come from the globally set component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout without a parent using the default binding component.
   *
   * @param inflater The LayoutInflater which will inflate the view.
   * @return The bound ViewDataBinding subclass instance.
   */
  @NonNull
  public static SettingsDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent; the caller must attach its root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout without a parent using the given binding component.
   *
   * @param inflater The LayoutInflater which will inflate the view.
   * @param component The component which will help binding by providing converter functions.
   * @return The bound ViewDataBinding subclass instance.
   */
  @Deprecated
  @NonNull
  public static SettingsDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false means no layout params from a parent are
    // applied to the root.
    return (SettingsDeviceFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.settings_device_fragment, null, false, component);
  }

  /**
   * Inflates the layout using the default binding component.
   *
   * @param inflater The LayoutInflater which will inflate the view.
   * @param root The parent onto which you wants to attach the inflated view.
   * @param attachToRoot {@code true} if the inflated view should be attached to the parent,
   * {@code false} otherwise.
   * @return The bound ViewDataBinding subclass instance.
   */
  @NonNull
  public static SettingsDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, root must not be null, because the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout using the given binding component.
   *
   * @param inflater The LayoutInflater which will inflate the view.
   * @param root The parent onto which you wants to attach the inflated view.
   * @param attachToRoot {@code true} if the inflated view should be attached to the parent,
   * {@code false} otherwise.
   * @param component The component which will help binding by providing converter functions.
   * @return The bound ViewDataBinding subclass instance.
   */
  @Deprecated
  @NonNull
  public static SettingsDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here, so a change to the layout id or the cast applies to every
    // path.
    return (SettingsDeviceFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.settings_device_fragment, root, attachToRoot, component);
  }
}
