/*
 * Declares the view fields of the normal completed-webtoon list item and the bindable item data it
 * shows. The subclass supplies each view once through the protected constructor and stores the
 * data through setData; getData returns whatever was stored last. Every inflate and bind overload
 * lacking a component forwards to a deprecated twin with DataBindingUtil.getDefaultComponent().
 * Those twins pass R.layout.main_schedule_webtoon_complete_normal_item_view_holder to
 * ViewDataBinding.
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
import com.obnevik.kakaowebtoon.customview.widget.FlipView;
import com.obnevik.kakaowebtoon.customview.widget.ScrollableImageView;
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.MainScheduleWebtoonCompleteViewData;

public abstract class MainScheduleWebtoonCompleteNormalItemViewHolderBinding extends ViewDataBinding {
  /**
   * Shown or hidden by the subclass from the item data's adult-badge flag; none of the other views
   * here are written by the binding.
   */
  @NonNull
  public final BadgeListView adultBadgeListView;

  @NonNull
  public final ScrollableImageView backgroundImageView;

  @NonNull
  public final BadgeListView badgeListView;

  @NonNull
  public final FlipView flipView;

  @NonNull
  public final View gradientView;

  @NonNull
  public final FitWidthImageView thumbnailImageView;

  @NonNull
  public final FitWidthImageView titleImageView;

  /**
   * Holds one ScheduleWebtoonCompleteData entry nested in MainScheduleWebtoonCompleteViewData; it
   * is null until setData is called, and null may be set again afterwards.
   */
  @Bindable
  protected MainScheduleWebtoonCompleteViewData.ScheduleWebtoonCompleteData mData;

  protected MainScheduleWebtoonCompleteNormalItemViewHolderBinding(Object _bindingComponent,
      View _root, int _localFieldCount, BadgeListView adultBadgeListView,
      ScrollableImageView backgroundImageView, BadgeListView badgeListView, FlipView flipView,
      View gradientView, FitWidthImageView thumbnailImageView, FitWidthImageView titleImageView) {
    // _localFieldCount counts the observable fields the subclass tracks; the item subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.adultBadgeListView = adultBadgeListView;
    this.backgroundImageView = backgroundImageView;
    this.badgeListView = badgeListView;
    this.flipView = flipView;
    this.gradientView = gradientView;
    this.thumbnailImageView = thumbnailImageView;
    this.titleImageView = titleImageView;
  }

  /**
   * The subclass both stores the value and schedules a rebind, so the adult badge follows each new
   * item.
   */
  public abstract void setData(
      @Nullable MainScheduleWebtoonCompleteViewData.ScheduleWebtoonCompleteData data);

  @Nullable
  public MainScheduleWebtoonCompleteViewData.ScheduleWebtoonCompleteData getData() {
    return mData;
  }

  @NonNull
  public static MainScheduleWebtoonCompleteNormalItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainScheduleWebtoonCompleteNormalItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters and the item root stays
    // detached from it.
    return ViewDataBinding.<MainScheduleWebtoonCompleteNormalItemViewHolderBinding>inflateInternal(inflater, R.layout.main_schedule_webtoon_complete_normal_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static MainScheduleWebtoonCompleteNormalItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainScheduleWebtoonCompleteNormalItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the item root gets no layout parameters from a container.
    return ViewDataBinding.<MainScheduleWebtoonCompleteNormalItemViewHolderBinding>inflateInternal(inflater, R.layout.main_schedule_webtoon_complete_normal_item_view_holder, null, false, component);
  }

  public static MainScheduleWebtoonCompleteNormalItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainScheduleWebtoonCompleteNormalItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout, cast to this type.
    return (MainScheduleWebtoonCompleteNormalItemViewHolderBinding)bind(component, view, R.layout.main_schedule_webtoon_complete_normal_item_view_holder);
  }
}
