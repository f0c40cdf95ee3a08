/*
 * Declares typed view references for the content reservation mission item layout and the ways to
 * create or recover such a binding. The inflate overloads build a new view tree from
 * R.layout.event_content_reservation_mission_item_view_holder. The bind overloads wrap a view tree
 * that already exists, using the same layout id. Both paths end in ViewDataBinding, which creates
 * the registered subclass and passes the located views into the protected constructor. Once that
 * constructor has assigned the seven final fields, they never change.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

public abstract class EventContentReservationMissionItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final View bottomLineView;

  /**
   * In the concrete subclass this is the root of the layout, so it refers to the same view as
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout contentContainer;

  /**
   * Typed only as View, so only View methods are available without a cast.
   */
  @NonNull
  public final View contentReservationLayout;

  @NonNull
  public final AppCompatTextView missionTextView;

  @NonNull
  public final AppCompatTextView missionTextViewButton;

  @NonNull
  public final AppCompatTextView moduleDescriptionTextView;

  @NonNull
  public final AppCompatTextView moduleTitleTextView;

  /**
   * Each view argument is stored as it arrives, in parameter order. _localFieldCount tells
   * ViewDataBinding how many observable fields to watch.
   */
  protected EventContentReservationMissionItemViewHolderBinding(Object _bindingComponent,
      View _root, int _localFieldCount, View bottomLineView, ConstraintLayout contentContainer,
      View contentReservationLayout, AppCompatTextView missionTextView,
      AppCompatTextView missionTextViewButton, AppCompatTextView moduleDescriptionTextView,
      AppCompatTextView moduleTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLineView = bottomLineView;
    this.contentContainer = contentContainer;
    this.contentReservationLayout = contentReservationLayout;
    this.missionTextView = missionTextView;
    this.missionTextViewButton = missionTextViewButton;
    this.moduleDescriptionTextView = moduleDescriptionTextView;
    this.moduleTitleTextView = moduleTitleTextView;
  }

  @NonNull
  public static EventContentReservationMissionItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The shortest overload: it uses the default component and, through the next step, no parent
    // and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EventContentReservationMissionItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and fills in only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventContentReservationMissionItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root as it is created.
    return ViewDataBinding.<EventContentReservationMissionItemViewHolderBinding>inflateInternal(inflater, R.layout.event_content_reservation_mission_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EventContentReservationMissionItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same layout id, with a null parent and attach set to false.
    return ViewDataBinding.<EventContentReservationMissionItemViewHolderBinding>inflateInternal(inflater, R.layout.event_content_reservation_mission_item_view_holder, null, false, component);
  }

  public static EventContentReservationMissionItemViewHolderBinding bind(@NonNull View view) {
    // Fills in DataBindingUtil's default component for the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventContentReservationMissionItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base bind which binding class to create for this view; the result is
    // then cast to this type.
    return (EventContentReservationMissionItemViewHolderBinding)bind(component, view, R.layout.event_content_reservation_mission_item_view_holder);
  }
}
