/*
 * Declares typed references to the views of the
 * main_schedule_webtoon_normal_image_item_view_holder layout, the bound ScheduleWebtoonData, and
 * static factories that build the binding. A subclass hands in the views already resolved through
 * the constructor and implements setData, which stores into mData; getData reads it back. Each
 * inflate or bind overload without a component forwards to its counterpart with
 * DataBindingUtil.getDefaultComponent(). The overloads that take a component pass the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the result to this type.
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
import com.obnevik.kakaowebtoon.customview.widget.StaggeredScrollableImageView;
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.MainScheduleWebtoonViewData;

public abstract class MainScheduleWebtoonNormalImageItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final BadgeListView adultBadgeListView;

  @NonNull
  public final StaggeredScrollableImageView backgroundImageView;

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
   * Last value given to setData, null until one is set; getData returns it unchanged.
   */
  @Bindable
  protected MainScheduleWebtoonViewData.ScheduleWebtoonData mData;

  /**
   * The views arrive already looked up, so the fields are final and set once; _localFieldCount
   * goes straight to ViewDataBinding.
   */
  protected MainScheduleWebtoonNormalImageItemViewHolderBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount, BadgeListView adultBadgeListView, StaggeredScrollableImageView backgroundImageView,
      BadgeListView badgeListView, FlipView flipView, View gradientView,
      FitWidthImageView thumbnailImageView, FitWidthImageView titleImageView) {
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
   * In the Impl subclass this stores the value in mData, sets dirty bit 0x1, notifies property id
   * 7 and requests a rebind.
   */
  public abstract void setData(@Nullable MainScheduleWebtoonViewData.ScheduleWebtoonData data);

  @Nullable
  public MainScheduleWebtoonViewData.ScheduleWebtoonData getData() {
    return mData;
  }

  /**
   * root and attachToRoot follow LayoutInflater.inflate: a non-null root with attachToRoot false
   * only supplies layout params, and the view is not added to it.
   */
  @NonNull
  public static MainScheduleWebtoonNormalImageItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above but takes an explicit binding component in place of the default
   * one.
   */
  @Deprecated
  @NonNull
  public static MainScheduleWebtoonNormalImageItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MainScheduleWebtoonNormalImageItemViewHolderBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.main_schedule_webtoon_normal_image_item_view_holder, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a container.
   */
  @NonNull
  public static MainScheduleWebtoonNormalImageItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainScheduleWebtoonNormalImageItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (MainScheduleWebtoonNormalImageItemViewHolderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.main_schedule_webtoon_normal_image_item_view_holder, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout; the layout id passed along selects which
   * binding class is built for it.
   */
  public static MainScheduleWebtoonNormalImageItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainScheduleWebtoonNormalImageItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MainScheduleWebtoonNormalImageItemViewHolderBinding)ViewDataBinding.bind(component, view, R.layout.main_schedule_webtoon_normal_image_item_view_holder);
  }
}
