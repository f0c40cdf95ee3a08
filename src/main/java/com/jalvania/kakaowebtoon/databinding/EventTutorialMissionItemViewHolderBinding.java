/*
 * Binds the tutorial mission row of an event page to an event mission item through the data
 * binding library. The static inflate and bind methods resolve the layout resource and return the
 * concrete subclass, which implements setData to receive the mission. Each inflate and bind
 * overload without a component argument fills in the default binding component and then delegates.
 * The eight view fields are set once in the constructor and stay fixed for the life of the
 * binding.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.framework.repository.event.EventViewData;

/**
 * Callers reach the views through these public fields and pass the mission in through setData;
 * getData returns what the subclass stored.
 */
public abstract class EventTutorialMissionItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView missionCompletedImageView;

  @NonNull
  public final AppCompatTextView missionDescriptionTextView;

  @NonNull
  public final ConstraintLayout missionHeaderLayout;

  @NonNull
  public final AppCompatImageView missionImageButton;

  @NonNull
  public final AppCompatButton missionRoundButton;

  @NonNull
  public final AppCompatTextView missionTextView;

  @NonNull
  public final AppCompatTextView moduleDescriptionTextView;

  @NonNull
  public final AppCompatTextView moduleTitleTextView;

  /**
   * Bindable mission variable; null until setData stores one.
   */
  @Bindable
  protected EventViewData.EventMission mData;

  /**
   * Receives views the subclass already found, in parameter order; the local field count sets how
   * many observable fields the base class tracks.
   */
  protected EventTutorialMissionItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView missionCompletedImageView,
      AppCompatTextView missionDescriptionTextView, ConstraintLayout missionHeaderLayout,
      AppCompatImageView missionImageButton, AppCompatButton missionRoundButton,
      AppCompatTextView missionTextView, AppCompatTextView moduleDescriptionTextView,
      AppCompatTextView moduleTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.missionCompletedImageView = missionCompletedImageView;
    this.missionDescriptionTextView = missionDescriptionTextView;
    this.missionHeaderLayout = missionHeaderLayout;
    this.missionImageButton = missionImageButton;
    this.missionRoundButton = missionRoundButton;
    this.missionTextView = missionTextView;
    this.moduleDescriptionTextView = moduleDescriptionTextView;
    this.moduleTitleTextView = moduleTitleTextView;
  }

  /**
   * Implemented by the subclass, which decides whether a new mission triggers a rebind.
   */
  public abstract void setData(@Nullable EventViewData.EventMission data);

  @Nullable
  public EventViewData.EventMission getData() {
    return mData;
  }

  @NonNull
  public static EventTutorialMissionItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EventTutorialMissionItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates event_tutorial_mission_item_view_holder. With attachToRoot true the
    // view is added to root; otherwise root only supplies layout parameters.
    return ViewDataBinding.<EventTutorialMissionItemViewHolderBinding>inflateInternal(inflater, R.layout.event_tutorial_mission_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static EventTutorialMissionItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes the default component on to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EventTutorialMissionItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root to a view
    // group.
    return ViewDataBinding.<EventTutorialMissionItemViewHolderBinding>inflateInternal(inflater, R.layout.event_tutorial_mission_item_view_holder, null, false, component);
  }

  public static EventTutorialMissionItemViewHolderBinding bind(@NonNull View view) {
    // Routes to the component overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventTutorialMissionItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout resource id lets the base bind select the binding for this layout; the result is
    // cast to this type.
    return (EventTutorialMissionItemViewHolderBinding)bind(component, view, R.layout.event_tutorial_mission_item_view_holder);
  }
}
