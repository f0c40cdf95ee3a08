/*
 * Declares the abstract binding for the attendance mission item layout, made up of seven public
 * final view fields and static factories. The inflate overloads pass this layout id to
 * inflateInternal, and the bind overloads pass it to ViewDataBinding.bind. Both use the default
 * component from DataBindingUtil unless the caller gives one. The fields are filled only by the
 * subclass constructor, which passes the views in this constructor's parameter order.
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

/**
 * Base binding for event_attendance_mission_item_view_holder: one final field per view with an id, set once in the constructor.
 */
public abstract class EventAttendanceMissionItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View bottomLineView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView descriptionTextView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView missionBackgroundImageView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView missionButtonTextView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView missionCompletedImageView;

  /**
   * The subclass takes this ConstraintLayout from slot 1, the first slot after the root.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout missionLayoutView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView missionTextView;

  /**
   * The view parameters are in alphabetical order of field name, which is why the subclass passes
   * its binding slots out of numeric order.
   */
  protected EventAttendanceMissionItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      android.view.View bottomLineView,
      androidx.appcompat.widget.AppCompatTextView descriptionTextView,
      androidx.appcompat.widget.AppCompatImageView missionBackgroundImageView,
      androidx.appcompat.widget.AppCompatTextView missionButtonTextView,
      androidx.appcompat.widget.AppCompatImageView missionCompletedImageView,
      androidx.constraintlayout.widget.ConstraintLayout missionLayoutView,
      androidx.appcompat.widget.AppCompatTextView missionTextView) {
    // The count goes to ViewDataBinding, which sets aside one observer slot per local field; the
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLineView = bottomLineView;
    this.descriptionTextView = descriptionTextView;
    this.missionBackgroundImageView = missionBackgroundImageView;
    this.missionButtonTextView = missionButtonTextView;
    this.missionCompletedImageView = missionCompletedImageView;
    this.missionLayoutView = missionLayoutView;
    this.missionTextView = missionTextView;
  }

  @NonNull
  public static EventAttendanceMissionItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventAttendanceMissionItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout under root, attaching it only when attachToRoot is
    // true.
    return ViewDataBinding.<EventAttendanceMissionItemViewHolderBinding>inflateInternal(inflater, R.layout.event_attendance_mission_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static EventAttendanceMissionItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventAttendanceMissionItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the returned root view is detached.
    return ViewDataBinding.<EventAttendanceMissionItemViewHolderBinding>inflateInternal(inflater, R.layout.event_attendance_mission_item_view_holder, null, false, component);
  }

  public static EventAttendanceMissionItemViewHolderBinding bind(@NonNull View view) {
    // The view should be the root of this layout, or the cast in the overload below fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventAttendanceMissionItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the library resolves this view to a binding of this class.
    return (EventAttendanceMissionItemViewHolderBinding)bind(component, view, R.layout.event_attendance_mission_item_view_holder);
  }
}
