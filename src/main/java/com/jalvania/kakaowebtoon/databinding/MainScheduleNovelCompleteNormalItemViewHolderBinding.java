/*
 * Declares the binding type for the normal completed-novel list item. Its public final fields hold
 * views that a subclass hands over once through the constructor, and mData holds the item bound to
 * them. Every inflate overload ends in inflateInternal with the normal-item layout, using
 * DataBindingUtil's default component when the caller gives none. The bind overloads wrap an
 * already inflated view in the same way. setData is abstract so the implementing class can mark
 * itself dirty and request a rebind, while getData only returns the stored field.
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
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel.MainScheduleNovelCompleteViewData;

public abstract class MainScheduleNovelCompleteNormalItemViewHolderBinding extends ViewDataBinding {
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

  @Bindable
  protected MainScheduleNovelCompleteViewData.ScheduleNovelCompleteData mData;

  /**
   * _localFieldCount is the number of observable fields the implementation tracks;
   * MainScheduleNovelCompleteNormalItemViewHolderBindingImpl passes 0.
   */
  protected MainScheduleNovelCompleteNormalItemViewHolderBinding(Object _bindingComponent,
      View _root, int _localFieldCount, BadgeListView adultBadgeListView,
      ScrollableImageView backgroundImageView, BadgeListView badgeListView, FlipView flipView,
      View gradientView, FitWidthImageView thumbnailImageView, FitWidthImageView titleImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adultBadgeListView = adultBadgeListView;
    this.backgroundImageView = backgroundImageView;
    this.badgeListView = badgeListView;
    this.flipView = flipView;
    this.gradientView = gradientView;
    this.thumbnailImageView = thumbnailImageView;
    this.titleImageView = titleImageView;
  }

  public abstract void setData(@Nullable MainScheduleNovelCompleteViewData.ScheduleNovelCompleteData data);

  @Nullable
  public MainScheduleNovelCompleteViewData.ScheduleNovelCompleteData getData() {
    // Null until setData has run, and null again after setData(null).
    return mData;
  }

  @NonNull
  public static MainScheduleNovelCompleteNormalItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the four-argument form takes a component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainScheduleNovelCompleteNormalItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout resource decides which binding class inflateInternal creates, and the type
    // argument fixes the returned type. With attachToRoot true, the new root is added to root.
    return ViewDataBinding.<MainScheduleNovelCompleteNormalItemViewHolderBinding>inflateInternal(inflater, R.layout.main_schedule_novel_complete_normal_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static MainScheduleNovelCompleteNormalItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same default-component delegation as above, but with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainScheduleNovelCompleteNormalItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is left detached.
    return ViewDataBinding.<MainScheduleNovelCompleteNormalItemViewHolderBinding>inflateInternal(inflater, R.layout.main_schedule_novel_complete_normal_item_view_holder, null, false, component);
  }

  public static MainScheduleNovelCompleteNormalItemViewHolderBinding bind(@NonNull View view) {
    // For a view inflated elsewhere. It must be the root of the normal-item layout for the lookup
    // below to match.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainScheduleNovelCompleteNormalItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind looks up the binding for this layout id, and the cast narrows it to this type.
    return (MainScheduleNovelCompleteNormalItemViewHolderBinding)bind(component, view, R.layout.main_schedule_novel_complete_normal_item_view_holder);
  }
}
