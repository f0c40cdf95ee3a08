/*
 * Holds typed references to the seven views of the event attendance reservation mission item
 * layout, plus one nullable EventMission value. The static inflate and bind methods pass the
 * layout resource to ViewDataBinding, which returns the concrete subclass. That subclass fills the
 * public view fields through the protected constructor and implements setData. Callers read the
 * views directly and keep the mission through setData and getData; no method here writes mission
 * values into any view.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obnevik.kakaowebtoon.framework.repository.event.EventViewData;

public abstract class EventAttendanceReservationMissionItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final View bottomLineView;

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

  @NonNull
  public final Space topSpace;

  /**
   * Last mission handed to the subclass's setData, or null until one is given; getData returns it
   * unchanged.
   */
  protected EventViewData.EventMission mData;

  /**
   * Each view argument is stored once in a public final field, so the references never change for
   * the life of the binding; the subclass supplies them in this parameter order, not in its slot
   * order.
   */
  protected EventAttendanceReservationMissionItemViewHolderBinding(Object _bindingComponent,
      View _root, int _localFieldCount, View bottomLineView, View contentReservationLayout,
      AppCompatTextView missionTextView, AppCompatTextView missionTextViewButton,
      AppCompatTextView moduleDescriptionTextView, AppCompatTextView moduleTitleTextView,
      Space topSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLineView = bottomLineView;
    this.contentReservationLayout = contentReservationLayout;
    this.missionTextView = missionTextView;
    this.missionTextViewButton = missionTextViewButton;
    this.moduleDescriptionTextView = moduleDescriptionTextView;
    this.moduleTitleTextView = moduleTitleTextView;
    this.topSpace = topSpace;
  }

  /**
   * Subclasses decide what storing a mission involves; a null mission is allowed.
   */
  public abstract void setData(@Nullable EventViewData.EventMission data);

  @Nullable
  public EventViewData.EventMission getData() {
    return mData;
  }

  @NonNull
  public static EventAttendanceReservationMissionItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, then takes the four-argument path with the
    // same root and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EventAttendanceReservationMissionItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated view comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventAttendanceReservationMissionItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the reservation mission layout and returns its binding; with attachToRoot true the
    // new view is added to root, otherwise root only supplies layout parameters.
    return ViewDataBinding.<EventAttendanceReservationMissionItemViewHolderBinding>inflateInternal(inflater, com.jalvania.kakaowebtoon.R.layout.event_attendance_reservation_mission_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EventAttendanceReservationMissionItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false mean the view is neither attached nor given parent layout parameters.
    return ViewDataBinding.<EventAttendanceReservationMissionItemViewHolderBinding>inflateInternal(inflater, com.jalvania.kakaowebtoon.R.layout.event_attendance_reservation_mission_item_view_holder, null, false, component);
  }

  public static EventAttendanceReservationMissionItemViewHolderBinding bind(@NonNull View view) {
    // Binds a view that was inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventAttendanceReservationMissionItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Asks ViewDataBinding for the binding of this layout id on the view and casts the result to
    // this type.
    return (EventAttendanceReservationMissionItemViewHolderBinding)bind(component, view, com.jalvania.kakaowebtoon.R.layout.event_attendance_reservation_mission_item_view_holder);
  }
}
