/*
 * Binding for the webtoon schedule fragment layout. It exposes a loading view, a no-data text
 * view, a paging scroll view and three staggered recycler views, along with a bindable
 * MainScheduleWebtoonViewModel held in mVm. setVm is left to a subclass, and getVm returns
 * whatever mVm currently holds. The static inflate and bind overloads that take no component pass
 * DataBindingUtil's default component to the overloads that take one. Those overloads hand the
 * fragment layout id to ViewDataBinding.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ScrollHelperStaggeredRecyclerView;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.widget.MainLoadingView;
import com.obnevik.kakaowebtoon.customview.widget.PagingScrollView;
import com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.webtoon.MainScheduleWebtoonViewModel;

public abstract class MainScheduleWebtoonFragmentBinding extends ViewDataBinding {
  /**
   * Each view reference is set once, in the constructor, and is final.
   */
  @NonNull
  public final MainLoadingView backgroundLoadingView;

  @NonNull
  public final AppCompatTextView noDataTetView;

  @NonNull
  public final ScrollHelperStaggeredRecyclerView scheduleFirstRecyclerView;

  @NonNull
  public final PagingScrollView schedulePagingScrollView;

  @NonNull
  public final ScrollHelperStaggeredRecyclerView scheduleSecondRecyclerView;

  @NonNull
  public final ScrollHelperStaggeredRecyclerView scheduleThirdRecyclerView;

  /**
   * The view model bound to this layout. It is null until setVm stores one, and a null value is
   * accepted.
   */
  @Bindable
  protected MainScheduleWebtoonViewModel mVm;

  /**
   * The view arguments are stored into the fields in the order received, so a subclass must pass
   * them in this order.
   */
  protected MainScheduleWebtoonFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MainLoadingView backgroundLoadingView, AppCompatTextView noDataTetView,
      ScrollHelperStaggeredRecyclerView scheduleFirstRecyclerView,
      PagingScrollView schedulePagingScrollView,
      ScrollHelperStaggeredRecyclerView scheduleSecondRecyclerView,
      ScrollHelperStaggeredRecyclerView scheduleThirdRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundLoadingView = backgroundLoadingView;
    this.noDataTetView = noDataTetView;
    this.scheduleFirstRecyclerView = scheduleFirstRecyclerView;
    this.schedulePagingScrollView = schedulePagingScrollView;
    this.scheduleSecondRecyclerView = scheduleSecondRecyclerView;
    this.scheduleThirdRecyclerView = scheduleThirdRecyclerView;
  }

  /**
   * Implementations store the value in mVm and decide how the change reaches the views.
   */
  public abstract void setVm(@Nullable MainScheduleWebtoonViewModel vm);

  /**
   * Returns the stored view model without side effects, which may be null.
   */
  @Nullable
  public MainScheduleWebtoonViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static MainScheduleWebtoonFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; whether the root is added to root depends on attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainScheduleWebtoonFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fragment layout by id and returns its binding.
    return ViewDataBinding.<MainScheduleWebtoonFragmentBinding>inflateInternal(inflater, R.layout.main_schedule_webtoon_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MainScheduleWebtoonFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainScheduleWebtoonFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root gets no layout parameters from a parent.
    return ViewDataBinding.<MainScheduleWebtoonFragmentBinding>inflateInternal(inflater, R.layout.main_schedule_webtoon_fragment, null, false, component);
  }

  public static MainScheduleWebtoonFragmentBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainScheduleWebtoonFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from the fragment layout.
    return (MainScheduleWebtoonFragmentBinding)bind(component, view, R.layout.main_schedule_webtoon_fragment);
  }
}
