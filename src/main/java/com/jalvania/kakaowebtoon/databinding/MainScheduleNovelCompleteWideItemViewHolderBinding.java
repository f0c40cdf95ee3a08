/*
 * Declares the binding type for the wide completed-novel list item. It exposes badges, text views,
 * a character view, two guidelines and the title image as public final fields, set once by the
 * implementing class through the constructor. mData holds the bound item, and the subclass
 * overrides setData to store it and schedule a rebind. The inflate overloads share the wide-item
 * layout and fall back to DataBindingUtil's default component when none is passed. The bind
 * overloads attach this binding type to a view that is already inflated.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.layout.BadgeListView;
import com.obnevik.kakaowebtoon.customview.widget.ScrollableImageView;
import com.obnevik.kakaowebtoon.customview.widget.SideBySideView;
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel.MainScheduleNovelCompleteViewData;

public abstract class MainScheduleNovelCompleteWideItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final BadgeListView adultBadgeListView;

  @NonNull
  public final AppCompatTextView artistTextView;

  @NonNull
  public final ScrollableImageView backgroundImageView;

  @NonNull
  public final BadgeListView badgeListView;

  @NonNull
  public final SideBySideView characterView;

  @NonNull
  public final AppCompatTextView descriptionTextView;

  /**
   * Guidelines are layout-only views; they are exposed here, but the binding never writes to them.
   */
  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Guideline titleEndGuideline;

  @NonNull
  public final AppCompatImageView titleImageView;

  @Bindable
  protected MainScheduleNovelCompleteViewData.ScheduleNovelCompleteData mData;

  /**
   * The implementation passes 0 for _localFieldCount and hands over views in this exact parameter
   * order.
   */
  protected MainScheduleNovelCompleteWideItemViewHolderBinding(Object _bindingComponent,
      View _root, int _localFieldCount, BadgeListView adultBadgeListView,
      AppCompatTextView artistTextView, ScrollableImageView backgroundImageView,
      BadgeListView badgeListView, SideBySideView characterView,
      AppCompatTextView descriptionTextView, Guideline guidelineTop, Guideline titleEndGuideline,
      AppCompatImageView titleImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adultBadgeListView = adultBadgeListView;
    this.artistTextView = artistTextView;
    this.backgroundImageView = backgroundImageView;
    this.badgeListView = badgeListView;
    this.characterView = characterView;
    this.descriptionTextView = descriptionTextView;
    this.guidelineTop = guidelineTop;
    this.titleEndGuideline = titleEndGuideline;
    this.titleImageView = titleImageView;
  }

  public abstract void setData(@Nullable MainScheduleNovelCompleteViewData.ScheduleNovelCompleteData data);

  @Nullable
  public MainScheduleNovelCompleteViewData.ScheduleNovelCompleteData getData() {
    // Returns whatever setData last stored, which may be null.
    return mData;
  }

  @NonNull
  public static MainScheduleNovelCompleteWideItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component shortcut for the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainScheduleNovelCompleteWideItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the wide-item layout and returns the binding registered for it.
    // attachToRoot controls whether the new root joins root.
    return ViewDataBinding.<MainScheduleNovelCompleteWideItemViewHolderBinding>inflateInternal(inflater, R.layout.main_schedule_novel_complete_wide_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static MainScheduleNovelCompleteWideItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Parentless shortcut using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainScheduleNovelCompleteWideItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent and false inflates a root that is not attached to any view group.
    return ViewDataBinding.<MainScheduleNovelCompleteWideItemViewHolderBinding>inflateInternal(inflater, R.layout.main_schedule_novel_complete_wide_item_view_holder, null, false, component);
  }

  public static MainScheduleNovelCompleteWideItemViewHolderBinding bind(@NonNull View view) {
    // The view has to be the root of the wide-item layout for the layout-id lookup to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainScheduleNovelCompleteWideItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding by the wide-item layout id and narrows it to this type.
    return (MainScheduleNovelCompleteWideItemViewHolderBinding)bind(component, view, R.layout.main_schedule_novel_complete_wide_item_view_holder);
  }
}
