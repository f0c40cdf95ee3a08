/*
 * Exposes typed references to the views of the novel schedule "new" fragment layout, including a
 * nested binding for the included company info block. It also holds the view model set through
 * setVm. Each inflate overload reaches ViewDataBinding.inflateInternal with
 * main_schedule_novel_new_fragment and a binding component. Each bind overload reaches the
 * library's bind lookup for that same layout.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ScrollHelperRecyclerView;
import androidx.widget.WebtoonSwipeRefreshLayout;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.widget.MainLoadingView;
import com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.novel.MainScheduleNovelNewViewModel;

public abstract class MainScheduleNovelNewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MainLoadingView backgroundLoadingView;

  /**
   * Holds the binding of an included layout rather than a raw view, so the views inside the
   * company info block are reached through it.
   */
  @NonNull
  public final CompanyItemViewHolderBinding companyInfo;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final WebtoonSwipeRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout scheduleNewNoDataLayout;

  @NonNull
  public final ScrollHelperRecyclerView scheduleNewRecyclerView;

  /**
   * Holds the view model stored by setVm; the subclass only stores it and binds nothing from it.
   */
  @Bindable
  protected MainScheduleNovelNewViewModel mVm;

  /**
   * Views arrive in the subclass's slot order and are stored once, so none can be replaced later.
   */
  protected MainScheduleNovelNewFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MainLoadingView backgroundLoadingView,
      CompanyItemViewHolderBinding companyInfo, ConstraintLayout containerLayout,
      WebtoonSwipeRefreshLayout refreshLayout, FrameLayout scheduleNewNoDataLayout,
      ScrollHelperRecyclerView scheduleNewRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundLoadingView = backgroundLoadingView;
    this.companyInfo = companyInfo;
    this.containerLayout = containerLayout;
    this.refreshLayout = refreshLayout;
    this.scheduleNewNoDataLayout = scheduleNewNoDataLayout;
    this.scheduleNewRecyclerView = scheduleNewRecyclerView;
  }

  public abstract void setVm(@Nullable MainScheduleNovelNewViewModel Vm);

  @Nullable
  public MainScheduleNovelNewViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static MainScheduleNovelNewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and no parent, so the root comes back unattached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainScheduleNovelNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainScheduleNovelNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout attaches to root only when root is non-null and attachToRoot is true; otherwise a
    // given root only supplies layout params.
    return (MainScheduleNovelNewFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.main_schedule_novel_new_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainScheduleNovelNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (MainScheduleNovelNewFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.main_schedule_novel_new_fragment, null, false, component);
  }

  public static MainScheduleNovelNewFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainScheduleNovelNewFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from main_schedule_novel_new_fragment; the cast assumes the lookup
    // yields this binding type.
    return (MainScheduleNovelNewFragmentBinding)bind(component, view, R.layout.main_schedule_novel_new_fragment);
  }
}
