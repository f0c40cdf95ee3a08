/*
 * Declares the public surface of the novel schedule "alive" item: five view references fixed at
 * construction, a bindable data field, and static factories that inflate or bind the layout.
 * Callers get an instance from inflate or bind, which return the subclass the library picks for
 * this layout, and then call setData. The subclass implements setData and decides which of these
 * views the data drives.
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
import com.obnevik.kakaowebtoon.customview.layout.BadgeListView;
import com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView;
import com.obnevik.kakaowebtoon.customview.widget.ScrollableAliveView;
import com.obnevik.kakaowebtoon.customview.widget.StaggeredScrollableLongImageView;
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel.MainScheduleNovelViewData;

public abstract class MainScheduleNovelAliveItemViewHolderBinding extends ViewDataBinding {
  /**
   * Shares its type with badgeListView; the implementation drives only this list's visibility.
   */
  @NonNull
  public final BadgeListView adultBadgeListView;

  @NonNull
  public final ScrollableAliveView aliveView;

  @NonNull
  public final StaggeredScrollableLongImageView backgroundImageView;

  @NonNull
  public final BadgeListView badgeListView;

  @NonNull
  public final FitWidthImageView titleImageView;

  /**
   * Written by the subclass's setData; getData returns the last value set, possibly null.
   */
  @Bindable
  protected MainScheduleNovelViewData.ScheduleNovelData mData;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, passed through to the
   * base class.
   */
  protected MainScheduleNovelAliveItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BadgeListView adultBadgeListView, ScrollableAliveView aliveView,
      StaggeredScrollableLongImageView backgroundImageView, BadgeListView badgeListView,
      FitWidthImageView titleImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adultBadgeListView = adultBadgeListView;
    this.aliveView = aliveView;
    this.backgroundImageView = backgroundImageView;
    this.badgeListView = badgeListView;
    this.titleImageView = titleImageView;
  }

  public abstract void setData(@Nullable MainScheduleNovelViewData.ScheduleNovelData data);

  @Nullable
  public MainScheduleNovelViewData.ScheduleNovelData getData() {
    return mData;
  }

  @NonNull
  public static MainScheduleNovelAliveItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainScheduleNovelAliveItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; in either case root supplies its
    // layout params.
    return ViewDataBinding.<MainScheduleNovelAliveItemViewHolderBinding>inflateInternal(inflater, R.layout.main_schedule_novel_alive_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static MainScheduleNovelAliveItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainScheduleNovelAliveItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root gets no container layout params and is not attached.
    return ViewDataBinding.<MainScheduleNovelAliveItemViewHolderBinding>inflateInternal(inflater, R.layout.main_schedule_novel_alive_item_view_holder, null, false, component);
  }

  public static MainScheduleNovelAliveItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainScheduleNovelAliveItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build over a view tree that is already
    // inflated.
    return ViewDataBinding.<MainScheduleNovelAliveItemViewHolderBinding>bind(component, view, R.layout.main_schedule_novel_alive_item_view_holder);
  }
}
