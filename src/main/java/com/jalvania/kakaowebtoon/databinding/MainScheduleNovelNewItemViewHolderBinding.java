/*
 * Exposes typed references to the novel schedule "new" item layout, together with the item data
 * the binding shows. The layout's views include badge lists, artist and description text, a
 * scrollable background, a side-by-side character view, a title image and three constraint
 * guidelines. Subclasses supply setData, and getData returns whatever was last stored, possibly
 * null. Static factories inflate main_schedule_novel_new_item_view_holder or attach to an already
 * inflated view, with the default or a given component.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.layout.BadgeListView;
import com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView;
import com.obnevik.kakaowebtoon.customview.widget.ScrollableImageView;
import com.obnevik.kakaowebtoon.customview.widget.SideBySideView;
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel.MainScheduleNovelNewViewData;

public abstract class MainScheduleNovelNewItemViewHolderBinding extends ViewDataBinding {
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
   * Guidelines have no content of their own; other views in the layout are positioned against
   * them.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Guideline titleEndGuideline;

  @NonNull
  public final FitWidthImageView titleImageView;

  @Bindable
  protected MainScheduleNovelNewViewData.ScheduleNovelNewData mData;

  /**
   * Parameters are in alphabetical order of field name. Several share a type (two BadgeListViews,
   * two text views, three guidelines), so a swapped argument would still compile, and the subclass
   * must keep this exact order.
   */
  protected MainScheduleNovelNewItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BadgeListView adultBadgeListView, AppCompatTextView artistTextView,
      ScrollableImageView backgroundImageView, BadgeListView badgeListView,
      SideBySideView characterView, AppCompatTextView descriptionTextView, Guideline guideLine,
      Guideline guidelineTop, Guideline titleEndGuideline, FitWidthImageView titleImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adultBadgeListView = adultBadgeListView;
    this.artistTextView = artistTextView;
    this.backgroundImageView = backgroundImageView;
    this.badgeListView = badgeListView;
    this.characterView = characterView;
    this.descriptionTextView = descriptionTextView;
    this.guideLine = guideLine;
    this.guidelineTop = guidelineTop;
    this.titleEndGuideline = titleEndGuideline;
    this.titleImageView = titleImageView;
  }

  public abstract void setData(
      @Nullable MainScheduleNovelNewViewData.ScheduleNovelNewData data);

  @Nullable
  public MainScheduleNovelNewViewData.ScheduleNovelNewData getData() {
    return mData;
  }

  @NonNull
  public static MainScheduleNovelNewItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, no attachment and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainScheduleNovelNewItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainScheduleNovelNewItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast holds because inflateInternal builds the binding registered for this layout
    // resource.
    return (MainScheduleNovelNewItemViewHolderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.main_schedule_novel_new_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainScheduleNovelNewItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (MainScheduleNovelNewItemViewHolderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.main_schedule_novel_new_item_view_holder, null, false, component);
  }

  public static MainScheduleNovelNewItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainScheduleNovelNewItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Takes a view already inflated from this layout; a view from another layout would fail the
    // cast.
    return (MainScheduleNovelNewItemViewHolderBinding)bind(component, view, R.layout.main_schedule_novel_new_item_view_holder);
  }
}
