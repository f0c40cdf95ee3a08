/*
 * Declares the binding for the next-day title row: two arrow image views and two text views from
 * the layout, with no bindable data. The subclass supplies the views to the constructor. The
 * inflate and bind methods create or attach the binding for this layout, and the shorter overloads
 * delegate using the default component.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

@SuppressWarnings("unchecked")
public abstract class MainScheduleWebtoonNextDayTitleItemViewHolderBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView currentDayTitleArrowImageView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView currentDayTitleTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView nextDayTitleArrowImageView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nextDayTitleTextView;

  /**
   * The argument order must match the subclass's super call. The two image and two text parameters
   * share types, so a swap would compile and wire the wrong views.
   */
  protected MainScheduleWebtoonNextDayTitleItemViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.appcompat.widget.AppCompatImageView currentDayTitleArrowImageView
      , androidx.appcompat.widget.AppCompatTextView currentDayTitleTextView
      , androidx.appcompat.widget.AppCompatImageView nextDayTitleArrowImageView
      , androidx.appcompat.widget.AppCompatTextView nextDayTitleTextView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentDayTitleArrowImageView = currentDayTitleArrowImageView;
    this.currentDayTitleTextView = currentDayTitleTextView;
    this.nextDayTitleArrowImageView = nextDayTitleArrowImageView;
    this.nextDayTitleTextView = nextDayTitleTextView;
  }

  @NonNull
  public static MainScheduleWebtoonNextDayTitleItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static MainScheduleWebtoonNextDayTitleItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Forwards root and attachToRoot unchanged to the library inflation of this layout.
    return ViewDataBinding.<MainScheduleWebtoonNextDayTitleItemViewHolderBinding>inflateInternal(inflater, R.layout.main_schedule_webtoon_next_day_title_item_view_holder, root, attachToRoot, component);
  }
  @NonNull
  public static MainScheduleWebtoonNextDayTitleItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static MainScheduleWebtoonNextDayTitleItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root.
    return ViewDataBinding.<MainScheduleWebtoonNextDayTitleItemViewHolderBinding>inflateInternal(inflater, R.layout.main_schedule_webtoon_next_day_title_item_view_holder, null, false, component);
  }
  /**
   * For a view already inflated from this layout; the result is cast to this type.
   */
  public static MainScheduleWebtoonNextDayTitleItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static MainScheduleWebtoonNextDayTitleItemViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainScheduleWebtoonNextDayTitleItemViewHolderBinding)bind(component, view, R.layout.main_schedule_webtoon_next_day_title_item_view_holder);
  }
}
