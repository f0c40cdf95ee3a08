/*
 * Typed binding for the completed novel schedule screen. It holds final references to the loading
 * view, bottom bar, genre button text, pull-to-refresh container, empty-state layout and list. It
 * also holds the binding of an included company info layout and a bindable view model. Callers
 * inflate or bind it and then pass the view model through setVm, which the subclass implements;
 * getVm returns the last one set.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ScrollHelperRecyclerView;
import androidx.widget.WebtoonSwipeRefreshLayout;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.widget.MainLoadingView;
import com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.novel.MainScheduleNovelCompleteViewModel;

public abstract class MainScheduleNovelCompleteFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MainLoadingView backgroundLoadingView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * A nested binding, not a view, so its own views are reached through it.
   */
  @NonNull
  public final CompanyItemViewHolderBinding companyInfo;

  @NonNull
  public final AppCompatTextView genreBtnTextView;

  @NonNull
  public final WebtoonSwipeRefreshLayout refreshLayout;

  /**
   * The empty-state container, kept next to the list so that the two can be swapped.
   */
  @NonNull
  public final FrameLayout scheduleCompleteNoDataLayout;

  @NonNull
  public final ScrollHelperRecyclerView scheduleCompleteRecyclerView;

  /**
   * Written only by the subclass's setVm; null until then.
   */
  @Bindable
  protected MainScheduleNovelCompleteViewModel mVm;

  /**
   * All views arrive ready-made from the subclass's mapping, and _localFieldCount passes the
   * number of tracked observable fields to the base class.
   */
  protected MainScheduleNovelCompleteFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MainLoadingView backgroundLoadingView, ConstraintLayout bottomLayout,
      CompanyItemViewHolderBinding companyInfo, AppCompatTextView genreBtnTextView,
      WebtoonSwipeRefreshLayout refreshLayout, FrameLayout scheduleCompleteNoDataLayout,
      ScrollHelperRecyclerView scheduleCompleteRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundLoadingView = backgroundLoadingView;
    this.bottomLayout = bottomLayout;
    this.companyInfo = companyInfo;
    this.genreBtnTextView = genreBtnTextView;
    this.refreshLayout = refreshLayout;
    this.scheduleCompleteNoDataLayout = scheduleCompleteNoDataLayout;
    this.scheduleCompleteRecyclerView = scheduleCompleteRecyclerView;
  }

  public abstract void setVm(@Nullable MainScheduleNovelCompleteViewModel vm);

  @Nullable
  public MainScheduleNovelCompleteViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static MainScheduleNovelCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainScheduleNovelCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; root also supplies layout params in either
    // case.
    return ViewDataBinding.<MainScheduleNovelCompleteFragmentBinding>inflateInternal(inflater, R.layout.main_schedule_novel_complete_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MainScheduleNovelCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainScheduleNovelCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root is neither attached nor given container layout params.
    return ViewDataBinding.<MainScheduleNovelCompleteFragmentBinding>inflateInternal(inflater, R.layout.main_schedule_novel_complete_fragment, null, false, component);
  }

  public static MainScheduleNovelCompleteFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainScheduleNovelCompleteFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding over an existing tree; the layout id selects which binding class the
    // library creates.
    return ViewDataBinding.<MainScheduleNovelCompleteFragmentBinding>bind(component, view, R.layout.main_schedule_novel_complete_fragment);
  }
}
