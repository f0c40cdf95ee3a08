/*
 * Declares the binding for a new-webtoon schedule item: ten view references taken from its layout
 * and one bindable data value. Factory methods either inflate the layout or attach to an existing
 * view. The view fields are final and set once in the constructor; the concrete subclass decides
 * which slot feeds each field and how data changes reach the views. The overloads without a
 * component delegate to the deprecated overloads using the default component, so the layout id
 * appears in exactly three places.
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
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.MainScheduleWebtoonNewViewData;

@SuppressWarnings("unchecked")
public abstract class MainScheduleWebtoonNewItemViewHolderBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Marked non-null, but it holds whatever the subclass passes in; nothing here checks it.
     */
    @NonNull
    public final com.obnevik.kakaowebtoon.customview.layout.BadgeListView adultBadgeListView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView artistTextView;
    @NonNull
    public final com.obnevik.kakaowebtoon.customview.widget.ScrollableImageView backgroundImageView;
    @NonNull
    public final com.obnevik.kakaowebtoon.customview.layout.BadgeListView badgeListView;
    @NonNull
    public final com.obnevik.kakaowebtoon.customview.widget.SideBySideView characterView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView descriptionTextView;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideLine;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineTop;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline titleEndGuideline;
    @NonNull
    public final com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView titleImageView;

    /**
     * Written only by the subclass's setData. getData returns it as stored, so callers get the
     * same instance that was set, or null if none was set.
     */
    @Bindable
    protected MainScheduleWebtoonNewViewData.ScheduleWebtoonNewData mData;

  /**
   * The argument order must match the subclass's super call exactly, since every parameter is
   * positional and several share a type. The three Guideline and two BadgeListView arguments would
   * swap silently if reordered.
   */
  protected MainScheduleWebtoonNewItemViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.obnevik.kakaowebtoon.customview.layout.BadgeListView adultBadgeListView
      , androidx.appcompat.widget.AppCompatTextView artistTextView
      , com.obnevik.kakaowebtoon.customview.widget.ScrollableImageView backgroundImageView
      , com.obnevik.kakaowebtoon.customview.layout.BadgeListView badgeListView
      , com.obnevik.kakaowebtoon.customview.widget.SideBySideView characterView
      , androidx.appcompat.widget.AppCompatTextView descriptionTextView
      , androidx.constraintlayout.widget.Guideline guideLine
      , androidx.constraintlayout.widget.Guideline guidelineTop
      , androidx.constraintlayout.widget.Guideline titleEndGuideline
      , com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView titleImageView
  ) {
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

  /**
   * Abstract, so the subclass can pair storing mData with marking the binding dirty and requesting
   * a rebind.
   */
  public abstract void setData(@Nullable MainScheduleWebtoonNewViewData.ScheduleWebtoonNewData Data);

  @Nullable
  public MainScheduleWebtoonNewViewData.ScheduleWebtoonNewData getData() {
    return mData;
  }

  @NonNull
  public static MainScheduleWebtoonNewItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static MainScheduleWebtoonNewItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are forwarded unchanged to the library's inflation of this item
    // layout, which returns the binding for the new views.
    return ViewDataBinding.<MainScheduleWebtoonNewItemViewHolderBinding>inflateInternal(inflater, R.layout.main_schedule_webtoon_new_item_view_holder, root, attachToRoot, component);
  }
  @NonNull
  public static MainScheduleWebtoonNewItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static MainScheduleWebtoonNewItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<MainScheduleWebtoonNewItemViewHolderBinding>inflateInternal(inflater, R.layout.main_schedule_webtoon_new_item_view_holder, null, false, component);
  }
  /**
   * For a view already inflated from this layout; the result is cast to this type.
   */
  public static MainScheduleWebtoonNewItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static MainScheduleWebtoonNewItemViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainScheduleWebtoonNewItemViewHolderBinding)bind(component, view, R.layout.main_schedule_webtoon_new_item_view_holder);
  }
}
