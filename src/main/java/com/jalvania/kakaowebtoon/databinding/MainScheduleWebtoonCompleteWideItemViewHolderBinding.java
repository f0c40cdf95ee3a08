/*
 * Gives typed access to the views of the wide "complete" schedule item layout and holds the
 * ScheduleWebtoonCompleteData bound to it. A subclass implements setData and fills the view
 * references. getData returns whatever value was last stored in mData. The static inflate and bind
 * overloads that take no component pass DataBindingUtil's default component to the overloads that
 * take one. Those overloads hand the layout id to ViewDataBinding, which inflates or binds the
 * layout and returns the matching binding.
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
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.MainScheduleWebtoonCompleteViewData;

public abstract class MainScheduleWebtoonCompleteWideItemViewHolderBinding extends ViewDataBinding {
  /**
   * Each view reference is assigned once, in the constructor, from the views that the concrete
   * binding found in the layout, and never changes afterwards.
   */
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

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Guideline titleEndGuideline;

  @NonNull
  public final AppCompatImageView titleImageView;

  /**
   * The current item data, read by getData; it stays null until setData is called, and a null
   * value is allowed.
   */
  @Bindable
  protected MainScheduleWebtoonCompleteViewData.ScheduleWebtoonCompleteData mData;

  /**
   * The view arguments are stored into the fields in the order received, so a subclass must pass
   * them in exactly this order; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected MainScheduleWebtoonCompleteWideItemViewHolderBinding(Object _bindingComponent,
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

  /**
   * The subclass must store the value in mData and arrange for the views to be rebound.
   */
  public abstract void setData(
      @Nullable MainScheduleWebtoonCompleteViewData.ScheduleWebtoonCompleteData data);

  @Nullable
  public MainScheduleWebtoonCompleteViewData.ScheduleWebtoonCompleteData getData() {
    return mData;
  }

  /**
   * Uses the default binding component, so this is the overload for normal use when inflating into
   * a parent.
   */
  @NonNull
  public static MainScheduleWebtoonCompleteWideItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainScheduleWebtoonCompleteWideItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot has the LayoutInflater meaning: when true the inflated root is added to root,
    // and when false root only supplies layout parameters.
    return ViewDataBinding.<MainScheduleWebtoonCompleteWideItemViewHolderBinding>inflateInternal(inflater, R.layout.main_schedule_webtoon_complete_wide_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static MainScheduleWebtoonCompleteWideItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainScheduleWebtoonCompleteWideItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false for attach mean the root gets no layout parameters from a parent.
    return ViewDataBinding.<MainScheduleWebtoonCompleteWideItemViewHolderBinding>inflateInternal(inflater, R.layout.main_schedule_webtoon_complete_wide_item_view_holder, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static MainScheduleWebtoonCompleteWideItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainScheduleWebtoonCompleteWideItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's layout is this one; ViewDataBinding.bind picks the binding class
    // from the layout id.
    return (MainScheduleWebtoonCompleteWideItemViewHolderBinding)bind(component, view, R.layout.main_schedule_webtoon_complete_wide_item_view_holder);
  }
}
