/*
 * Exposes the single ScrollHelperStaggeredRecyclerView of the
 * main_schedule_webtoon_page_view_holder layout, along with static factories for that layout; it
 * has no bindable variable. The overloads without a component forward with
 * DataBindingUtil.getDefaultComponent(). The others pass the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the result to this type.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ScrollHelperStaggeredRecyclerView;

import com.jalvania.kakaowebtoon.R;

public abstract class MainScheduleWebtoonPageViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final ScrollHelperStaggeredRecyclerView mainScheduleWebtoonPageItemRecyclerView;

  /**
   * The recycler view is resolved by the subclass and stored once, so callers reach it directly.
   */
  protected MainScheduleWebtoonPageViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ScrollHelperStaggeredRecyclerView mainScheduleWebtoonPageItemRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainScheduleWebtoonPageItemRecyclerView = mainScheduleWebtoonPageItemRecyclerView;
  }

  /**
   * A non-null root with attachToRoot false only supplies layout params, as in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static MainScheduleWebtoonPageViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant that takes an explicit binding component in place of the default one.
   */
  @Deprecated
  @NonNull
  public static MainScheduleWebtoonPageViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MainScheduleWebtoonPageViewHolderBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.main_schedule_webtoon_page_view_holder, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated root is detached and has no container layout params.
   */
  @NonNull
  public static MainScheduleWebtoonPageViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainScheduleWebtoonPageViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (MainScheduleWebtoonPageViewHolderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.main_schedule_webtoon_page_view_holder, null, false, component);
  }

  /**
   * For a view already inflated from this layout; the layout id selects the binding class to
   * build.
   */
  public static MainScheduleWebtoonPageViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainScheduleWebtoonPageViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MainScheduleWebtoonPageViewHolderBinding)ViewDataBinding.bind(component, view, R.layout.main_schedule_webtoon_page_view_holder);
  }
}
