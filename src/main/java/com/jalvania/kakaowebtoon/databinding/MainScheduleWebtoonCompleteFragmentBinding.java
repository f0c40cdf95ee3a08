/*
 * Declares the view fields of the complete-schedule fragment layout and the bindable view-model
 * slot, and provides the ways to obtain a binding for that layout. Each inflate and bind overload
 * without a component argument forwards to its deprecated twin, passing
 * DataBindingUtil.getDefaultComponent(). Those twins hand
 * R.layout.main_schedule_webtoon_complete_fragment to ViewDataBinding, which builds the concrete
 * subclass. Views arrive once through the protected constructor and are held in final fields,
 * while mVm is assigned only by a subclass's setVm.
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
import com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.webtoon.MainScheduleWebtoonCompleteViewModel;

public abstract class MainScheduleWebtoonCompleteFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MainLoadingView backgroundLoadingView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * Binding for an included company-info layout rather than a plain view; the subclass passes null
   * here when no view was found for it.
   */
  @NonNull
  public final CompanyItemViewHolderBinding companyInfo;

  @NonNull
  public final AppCompatTextView genreBtnTextView;

  @NonNull
  public final WebtoonSwipeRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout scheduleCompleteNoDataLayout;

  @NonNull
  public final ScrollHelperRecyclerView scheduleCompleteRecyclerView;

  /**
   * Assigned only by setVm in a subclass; getVm returns it as stored, null included.
   */
  @Bindable
  protected MainScheduleWebtoonCompleteViewModel mVm;

  protected MainScheduleWebtoonCompleteFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MainLoadingView backgroundLoadingView, ConstraintLayout bottomLayout,
      CompanyItemViewHolderBinding companyInfo, AppCompatTextView genreBtnTextView,
      WebtoonSwipeRefreshLayout refreshLayout, FrameLayout scheduleCompleteNoDataLayout,
      ScrollHelperRecyclerView scheduleCompleteRecyclerView) {
    // _localFieldCount is the number of observable fields the subclass tracks; the fragment
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundLoadingView = backgroundLoadingView;
    this.bottomLayout = bottomLayout;
    this.companyInfo = companyInfo;
    this.genreBtnTextView = genreBtnTextView;
    this.refreshLayout = refreshLayout;
    this.scheduleCompleteNoDataLayout = scheduleCompleteNoDataLayout;
    this.scheduleCompleteRecyclerView = scheduleCompleteRecyclerView;
  }

  public abstract void setVm(@Nullable MainScheduleWebtoonCompleteViewModel vm);

  @Nullable
  public MainScheduleWebtoonCompleteViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static MainScheduleWebtoonCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainScheduleWebtoonCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated root is not
    // added to it.
    return ViewDataBinding.<MainScheduleWebtoonCompleteFragmentBinding>inflateInternal(inflater, R.layout.main_schedule_webtoon_complete_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MainScheduleWebtoonCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainScheduleWebtoonCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<MainScheduleWebtoonCompleteFragmentBinding>inflateInternal(inflater, R.layout.main_schedule_webtoon_complete_fragment, null, false, component);
  }

  public static MainScheduleWebtoonCompleteFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainScheduleWebtoonCompleteFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view already inflated from
    // main_schedule_webtoon_complete_fragment, cast to this type.
    return (MainScheduleWebtoonCompleteFragmentBinding)bind(component, view, R.layout.main_schedule_webtoon_complete_fragment);
  }
}
