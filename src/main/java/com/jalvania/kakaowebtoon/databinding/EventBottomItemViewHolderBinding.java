/*
 * Holds typed references to the ten views of the event bottom item layout, plus one nullable
 * EventTopModule value. The static inflate and bind methods pass that layout resource to
 * ViewDataBinding, which returns the concrete subclass. The subclass fills the public fields
 * through the protected constructor, with the root ConstraintLayout itself exposed as
 * bottomContainerLayout, and implements setData. Callers read the views directly and keep the
 * module through setData and getData; no method here writes the module into a view. The two
 * Guideline fields are layout helpers and draw nothing themselves.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obnevik.kakaowebtoon.framework.repository.event.EventViewData;

public abstract class EventBottomItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomContainerLayout;

  @NonNull
  public final Guideline guidelineLeftPadding;

  @NonNull
  public final Guideline guidelineRightPadding;

  @NonNull
  public final AppCompatTextView joinDateTextView;

  @NonNull
  public final AppCompatTextView joinDateTitleTextView;

  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout noticeLayout;

  @NonNull
  public final AppCompatTextView noticeTitleTextView;

  @NonNull
  public final AppCompatTextView rewordTextView;

  @NonNull
  public final AppCompatTextView rewordTitleTextView;

  /**
   * Last module handed to setData, or null until one is given; getData returns it unchanged.
   */
  protected EventViewData.EventTopModule mData;

  /**
   * Each argument is stored once in a public final field, so the references stay fixed for the
   * life of the binding; the subclass must pass them in exactly this order.
   */
  protected EventBottomItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottomContainerLayout, Guideline guidelineLeftPadding,
      Guideline guidelineRightPadding, AppCompatTextView joinDateTextView,
      AppCompatTextView joinDateTitleTextView, View lineView, LinearLayout noticeLayout,
      AppCompatTextView noticeTitleTextView, AppCompatTextView rewordTextView,
      AppCompatTextView rewordTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainerLayout = bottomContainerLayout;
    this.guidelineLeftPadding = guidelineLeftPadding;
    this.guidelineRightPadding = guidelineRightPadding;
    this.joinDateTextView = joinDateTextView;
    this.joinDateTitleTextView = joinDateTitleTextView;
    this.lineView = lineView;
    this.noticeLayout = noticeLayout;
    this.noticeTitleTextView = noticeTitleTextView;
    this.rewordTextView = rewordTextView;
    this.rewordTitleTextView = rewordTitleTextView;
  }

  /**
   * Subclasses decide what storing a module involves; a null module is allowed.
   */
  public abstract void setData(@Nullable EventViewData.EventTopModule data);

  @Nullable
  public EventViewData.EventTopModule getData() {
    return mData;
  }

  @NonNull
  public static EventBottomItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, then takes the four-argument path with the same root and
    // attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EventBottomItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated view comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventBottomItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the bottom item layout; with attachToRoot true the view is added to root, otherwise
    // root only supplies layout parameters.
    return ViewDataBinding.<EventBottomItemViewHolderBinding>inflateInternal(inflater, com.jalvania.kakaowebtoon.R.layout.event_bottom_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EventBottomItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the view is neither attached nor given parent layout parameters.
    return ViewDataBinding.<EventBottomItemViewHolderBinding>inflateInternal(inflater, com.jalvania.kakaowebtoon.R.layout.event_bottom_item_view_holder, null, false, component);
  }

  public static EventBottomItemViewHolderBinding bind(@NonNull View view) {
    // Binds a view that was inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventBottomItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Asks ViewDataBinding for the binding of this layout id on the view and casts the result to
    // this type.
    return (EventBottomItemViewHolderBinding)bind(component, view, com.jalvania.kakaowebtoon.R.layout.event_bottom_item_view_holder);
  }
}
