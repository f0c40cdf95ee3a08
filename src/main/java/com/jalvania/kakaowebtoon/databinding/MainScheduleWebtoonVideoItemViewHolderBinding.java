/*
 * Declares the views of the main_schedule_webtoon_video_item_view_holder layout: a long scrollable
 * background image, a side-by-side character view, a title image and two badge lists. It also
 * holds the bound ScheduleWebtoonData and static factories. A subclass passes the resolved views
 * to the constructor and implements setData, and getData returns mData. Overloads without a
 * component add DataBindingUtil.getDefaultComponent(); the rest hand the layout id to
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
import com.obnevik.kakaowebtoon.customview.widget.SideBySideView;
import com.obnevik.kakaowebtoon.customview.widget.StaggeredScrollableLongImageView;
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.MainScheduleWebtoonViewData;

public abstract class MainScheduleWebtoonVideoItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final BadgeListView adultBadgeListView;

  @NonNull
  public final StaggeredScrollableLongImageView backgroundImageView;

  @NonNull
  public final BadgeListView badgeListView;

  @NonNull
  public final SideBySideView characterView;

  @NonNull
  public final FitWidthImageView titleImageView;

  /**
   * Bindable field read by getData; it stays null until a subclass's setData assigns it.
   */
  @Bindable
  protected MainScheduleWebtoonViewData.ScheduleWebtoonData mData;

  /**
   * Subclasses must pass the views in this parameter order when casting their bindings array,
   * whatever the slot numbers are.
   */
  protected MainScheduleWebtoonVideoItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BadgeListView adultBadgeListView,
      StaggeredScrollableLongImageView backgroundImageView, BadgeListView badgeListView,
      SideBySideView characterView, FitWidthImageView titleImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adultBadgeListView = adultBadgeListView;
    this.backgroundImageView = backgroundImageView;
    this.badgeListView = badgeListView;
    this.characterView = characterView;
    this.titleImageView = titleImageView;
  }

  /**
   * Declared abstract, so the subclass decides how storing the value is tied to a rebind.
   */
  public abstract void setData(@Nullable MainScheduleWebtoonViewData.ScheduleWebtoonData data);

  @Nullable
  public MainScheduleWebtoonViewData.ScheduleWebtoonData getData() {
    return mData;
  }

  /**
   * A parent with attachToRoot false gives the item the parent's layout params without adding it.
   */
  @NonNull
  public static MainScheduleWebtoonVideoItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component; the result of inflateInternal is cast to this type.
   */
  @Deprecated
  @NonNull
  public static MainScheduleWebtoonVideoItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MainScheduleWebtoonVideoItemViewHolderBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.main_schedule_webtoon_video_item_view_holder, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no container layout params.
   */
  @NonNull
  public static MainScheduleWebtoonVideoItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainScheduleWebtoonVideoItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (MainScheduleWebtoonVideoItemViewHolderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.main_schedule_webtoon_video_item_view_holder, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static MainScheduleWebtoonVideoItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant of bind that takes an explicit component; the layout id tells ViewDataBinding which
   * binding to create.
   */
  @Deprecated
  public static MainScheduleWebtoonVideoItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MainScheduleWebtoonVideoItemViewHolderBinding)ViewDataBinding.bind(component, view, R.layout.main_schedule_webtoon_video_item_view_holder);
  }
}
