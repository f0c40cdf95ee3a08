/*
 * Defines the binding type for the empty-item row layout. The static inflate factories build it
 * from that layout, and the bind factories wrap a view that is already inflated. Callers then pass
 * a HomeInfoHeaderViewData through setData and read it back with getData. The overloads without a
 * component argument use DataBindingUtil's default component and pass through to the deprecated
 * overloads. Only those deprecated overloads name the layout resource. Storing the data is left to
 * the subclass; this type only declares the field.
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
import com.obnevik.kakaowebtoon.framework.repository.home.info.HomeInfoHeaderViewData;

public abstract class HomeInfoEmptyItemViewHolderBinding extends ViewDataBinding {
  /**
   * Holds the last value given to setData. It is null until one is set, and getData returns it
   * unchanged.
   */
  protected HomeInfoHeaderViewData mData;

  protected HomeInfoEmptyItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable HomeInfoHeaderViewData data);

  @Nullable
  public HomeInfoHeaderViewData getData() {
    return mData;
  }

  @NonNull
  public static HomeInfoEmptyItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeInfoEmptyItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeInfoEmptyItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the inflated row without attaching it to any
    // parent.
    return ViewDataBinding.<HomeInfoEmptyItemViewHolderBinding>inflateInternal(inflater, R.layout.home_info_empty_item_view_holder, null, false, component);
  }

  @Deprecated
  @NonNull
  public static HomeInfoEmptyItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeInfoEmptyItemViewHolderBinding>inflateInternal(inflater, R.layout.home_info_empty_item_view_holder, root, attachToRoot, component);
  }

  public static HomeInfoEmptyItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeInfoEmptyItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Hands the view and layout id to ViewDataBinding and casts the returned binding to this type.
    return (HomeInfoEmptyItemViewHolderBinding)bind(component, view, R.layout.home_info_empty_item_view_holder);
  }
}
