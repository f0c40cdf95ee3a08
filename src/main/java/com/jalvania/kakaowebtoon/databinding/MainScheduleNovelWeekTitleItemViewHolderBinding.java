/*
 * Declares the typed field for the week title text view and a bindable slot holding one schedule
 * entry of the novel schedule, plus static factories for the week title item layout. Factories
 * without a component argument use DataBindingUtil's default component and forward to the
 * deprecated overloads. Those overloads pass the layout id to ViewDataBinding. The concrete
 * subclass assigns weekTitleTextView and implements setData.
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

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel.MainScheduleNovelViewData;

public abstract class MainScheduleNovelWeekTitleItemViewHolderBinding extends ViewDataBinding {
  /**
   * Null until setData runs; getData returns it unchanged.
   */
  @Bindable
  protected MainScheduleNovelViewData.ScheduleNovelData mData;

  @NonNull
  public final AppCompatTextView weekTitleTextView;

  protected MainScheduleNovelWeekTitleItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView weekTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.weekTitleTextView = weekTitleTextView;
  }

  /**
   * Takes the nested ScheduleNovelData type, not the whole MainScheduleNovelViewData that the
   * novel ad item binding uses.
   */
  public abstract void setData(
      @Nullable MainScheduleNovelViewData.ScheduleNovelData data);

  @Nullable
  public MainScheduleNovelViewData.ScheduleNovelData getData() {
    return mData;
  }

  @NonNull
  public static MainScheduleNovelWeekTitleItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainScheduleNovelWeekTitleItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<MainScheduleNovelWeekTitleItemViewHolderBinding>inflateInternal(inflater, R.layout.main_schedule_novel_week_title_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static MainScheduleNovelWeekTitleItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainScheduleNovelWeekTitleItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, leaving the caller to place getRoot() in a hierarchy.
    return ViewDataBinding.<MainScheduleNovelWeekTitleItemViewHolderBinding>inflateInternal(inflater, R.layout.main_schedule_novel_week_title_item_view_holder, null, false, component);
  }

  public static MainScheduleNovelWeekTitleItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainScheduleNovelWeekTitleItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only for a view inflated from the week title item layout.
    return (MainScheduleNovelWeekTitleItemViewHolderBinding)bind(component, view, R.layout.main_schedule_novel_week_title_item_view_holder);
  }
}
