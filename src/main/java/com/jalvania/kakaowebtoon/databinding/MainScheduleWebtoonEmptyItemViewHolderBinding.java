/*
 * Binding for the empty schedule item layout. It has no view references, only a bindable
 * MainScheduleWebtoonViewData held in mData. setData is left to a subclass, and getData returns
 * whatever mData currently holds. The static factories that take no component pass
 * DataBindingUtil's default component on, and the layout-id overloads do the inflating or binding.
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

public abstract class MainScheduleWebtoonEmptyItemViewHolderBinding extends ViewDataBinding {
  /**
   * Null until setData stores a value; this field is the only state this class holds beyond
   * ViewDataBinding.
   */
  @Bindable
  protected MainScheduleWebtoonViewData mData;

  protected MainScheduleWebtoonEmptyItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations decide whether storing a value also triggers a rebind.
   */
  public abstract void setData(@Nullable MainScheduleWebtoonViewData data);

  @Nullable
  public MainScheduleWebtoonViewData getData() {
    return mData;
  }

  @NonNull
  public static MainScheduleWebtoonEmptyItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root and attachToRoot behave as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainScheduleWebtoonEmptyItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The inflated root is added to root only when attachToRoot is true.
    return ViewDataBinding.<MainScheduleWebtoonEmptyItemViewHolderBinding>inflateInternal(inflater, R.layout.main_schedule_webtoon_empty_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static MainScheduleWebtoonEmptyItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must place the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainScheduleWebtoonEmptyItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the root gets no layout parameters from a parent.
    return ViewDataBinding.<MainScheduleWebtoonEmptyItemViewHolderBinding>inflateInternal(inflater, R.layout.main_schedule_webtoon_empty_item_view_holder, null, false, component);
  }

  public static MainScheduleWebtoonEmptyItemViewHolderBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainScheduleWebtoonEmptyItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view came from this layout.
    return (MainScheduleWebtoonEmptyItemViewHolderBinding)bind(component, view, R.layout.main_schedule_webtoon_empty_item_view_holder);
  }
}
