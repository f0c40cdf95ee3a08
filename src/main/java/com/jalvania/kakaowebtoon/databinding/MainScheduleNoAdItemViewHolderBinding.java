/*
 * Abstract data-binding class for the main_schedule_no_ad_item_view_holder layout. It holds one
 * MainScheduleViewData variable and offers static factories that either inflate the layout or wrap
 * a view that is already inflated. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the component-taking versions. Those versions call
 * ViewDataBinding.inflateInternal or bind with the layout resource id, and the library then picks
 * the concrete subclass.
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
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.MainScheduleViewData;

public abstract class MainScheduleNoAdItemViewHolderBinding extends ViewDataBinding {

  /**
   * Backing field for the data variable. getData returns it and the subclass's setData writes it,
   * so it stays null until setData runs.
   */
  protected MainScheduleViewData mData;

  protected MainScheduleNoAdItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Subclasses decide whether storing a value also schedules a rebind.
   */
  public abstract void setData(@Nullable MainScheduleViewData data);

  @Nullable
  public MainScheduleViewData getData() {
    return mData;
  }

  @NonNull
  public static MainScheduleNoAdItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, so this gives the same result as the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainScheduleNoAdItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainScheduleNoAdItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates by layout id and attaches the view to root only when attachToRoot is
    // true.
    return ViewDataBinding.<MainScheduleNoAdItemViewHolderBinding>inflateInternal(inflater, R.layout.main_schedule_no_ad_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainScheduleNoAdItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false, so the inflated view comes back with no parent.
    return ViewDataBinding.<MainScheduleNoAdItemViewHolderBinding>inflateInternal(inflater, R.layout.main_schedule_no_ad_item_view_holder, null, false, component);
  }

  public static MainScheduleNoAdItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainScheduleNoAdItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view from main_schedule_no_ad_item_view_holder, because bind looks
    // up the binding class by that layout id.
    return (MainScheduleNoAdItemViewHolderBinding)bind(component, view, R.layout.main_schedule_no_ad_item_view_holder);
  }
}
