/*
 * Declares the binding for the no-ad schedule item, which exposes no view fields and holds one
 * bindable value of the schedule view data type. setData is left to a subclass, and getData
 * returns whatever it stored. The inflate and bind methods create or attach the binding for this
 * layout, and the shorter overloads delegate using the default component.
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
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.MainScheduleWebtoonViewData;

@SuppressWarnings("unchecked")
public abstract class MainScheduleWebtoonNoAdItemViewHolderBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Null until a subclass's setData stores a value.
     */
    @Bindable
    protected MainScheduleWebtoonViewData mData;

  /**
   * No views are passed, so the layout's views are reachable only through the root view.
   */
  protected MainScheduleWebtoonNoAdItemViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable MainScheduleWebtoonViewData Data);

  @Nullable
  public MainScheduleWebtoonViewData getData() {
    return mData;
  }

  @NonNull
  public static MainScheduleWebtoonNoAdItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static MainScheduleWebtoonNoAdItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Forwards root and attachToRoot unchanged to the library inflation of this layout.
    return ViewDataBinding.<MainScheduleWebtoonNoAdItemViewHolderBinding>inflateInternal(inflater, R.layout.main_schedule_webtoon_no_ad_item_view_holder, root, attachToRoot, component);
  }
  @NonNull
  public static MainScheduleWebtoonNoAdItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static MainScheduleWebtoonNoAdItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainScheduleWebtoonNoAdItemViewHolderBinding>inflateInternal(inflater, R.layout.main_schedule_webtoon_no_ad_item_view_holder, null, false, component);
  }
  /**
   * The view must come from this layout, since the result is cast to this type.
   */
  public static MainScheduleWebtoonNoAdItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static MainScheduleWebtoonNoAdItemViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainScheduleWebtoonNoAdItemViewHolderBinding)bind(component, view, R.layout.main_schedule_webtoon_no_ad_item_view_holder);
  }
}
