/*
 * Holds typed references to the views of the long-image novel schedule item layout, along with the
 * schedule item the layout shows. Static factories either inflate that layout or attach to a view
 * that is already inflated. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * the layout resource and a binding component, and every bind overload ends in the library's bind
 * lookup for the same layout. Data goes in through the abstract setData, and getData only reads
 * the stored field.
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
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel.MainScheduleNovelViewData;

public abstract class MainScheduleNovelLongImageItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final BadgeListView adultBadgeListView;

  @NonNull
  public final StaggeredScrollableImageView backgroundImageView;

  @NonNull
  public final BadgeListView badgeListView;

  @NonNull
  public final FlipView flipView;

  @NonNull
  public final FitWidthImageView thumbnailImageView;

  @NonNull
  public final FitWidthImageView titleImageView;

  @Bindable
  protected MainScheduleNovelViewData.ScheduleNovelData mData;

  /**
   * Receives the views the subclass already located, in the subclass's slot order, and keeps them
   * in final fields so they stay fixed for the binding's lifetime.
   */
  protected MainScheduleNovelLongImageItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BadgeListView adultBadgeListView,
      StaggeredScrollableImageView backgroundImageView, BadgeListView badgeListView,
      FlipView flipView, FitWidthImageView thumbnailImageView, FitWidthImageView titleImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adultBadgeListView = adultBadgeListView;
    this.backgroundImageView = backgroundImageView;
    this.badgeListView = badgeListView;
    this.flipView = flipView;
    this.thumbnailImageView = thumbnailImageView;
    this.titleImageView = titleImageView;
  }

  public abstract void setData(@Nullable MainScheduleNovelViewData.ScheduleNovelData data);

  @Nullable
  public MainScheduleNovelViewData.ScheduleNovelData getData() {
    return mData;
  }

  @NonNull
  public static MainScheduleNovelLongImageItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root is not attached and takes no layout params from a
    // container.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainScheduleNovelLongImageItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainScheduleNovelLongImageItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout is added to root only when root is non-null and attachToRoot is true; the cast
    // holds because the layout resource decides which binding class inflateInternal builds.
    return (MainScheduleNovelLongImageItemViewHolderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.main_schedule_novel_long_image_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainScheduleNovelLongImageItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (MainScheduleNovelLongImageItemViewHolderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.main_schedule_novel_long_image_item_view_holder, null, false, component);
  }

  public static MainScheduleNovelLongImageItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainScheduleNovelLongImageItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from this layout; a view from
    // another layout would fail the cast.
    return (MainScheduleNovelLongImageItemViewHolderBinding)bind(component, view, R.layout.main_schedule_novel_long_image_item_view_holder);
  }
}
