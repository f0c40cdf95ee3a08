/*
 * Declares twelve final view handles for event_reward_item_view_holder and the static methods that
 * produce a bound instance. The handles cover an attendance block with two text views, two
 * guidelines, mission text with a progress view and progress text, reward images and reward text,
 * and a bottom line. The protected constructor assigns every handle once, and a concrete subclass
 * supplies the views it located. inflate creates the layout through
 * ViewDataBinding.inflateInternal, and bind wraps an already inflated view. The overloads without
 * a component pass DataBindingUtil's default component to the deprecated overloads that take one.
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
 * Base binding for event_reward_item_view_holder: one final field per view with an id, set once in the constructor.
 */
public abstract class EventRewardItemViewHolderBinding extends ViewDataBinding {
  /**
   * The container that holds the two attendance text views declared below it.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout attendanceLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView attendanceResultTextView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView attendanceStatusTextView;

  @NonNull
  public final android.view.View bottomLineView;

  /**
   * guidelineLeftPadding and guidelineRightPadding are ConstraintLayout guides; they are exposed
   * so code can read or move them.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineLeftPadding;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineRightPadding;

  /**
   * Typed as the custom ProgressTextView, so a subclass must pass a view of that type or the cast
   * fails.
   */
  @NonNull
  public final com.obnevik.kakaowebtoon.customview.widget.ProgressTextView missionProgressView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView missionTextView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView progressTextView;

  /**
   * rewardCropImageView and rewardImageView share the same type; which one is shown is left to
   * callers.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView rewardCropImageView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView rewardImageView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView rewardTextView;

  /**
   * Parameters follow field-name order, not the order the views appear in the layout; each of the
   * twelve must be passed in this exact position.
   */
  protected EventRewardItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout attendanceLayout,
      androidx.appcompat.widget.AppCompatTextView attendanceResultTextView,
      androidx.appcompat.widget.AppCompatTextView attendanceStatusTextView,
      android.view.View bottomLineView,
      androidx.constraintlayout.widget.Guideline guidelineLeftPadding,
      androidx.constraintlayout.widget.Guideline guidelineRightPadding,
      com.obnevik.kakaowebtoon.customview.widget.ProgressTextView missionProgressView,
      androidx.appcompat.widget.AppCompatTextView missionTextView,
      androidx.appcompat.widget.AppCompatTextView progressTextView,
      androidx.appcompat.widget.AppCompatImageView rewardCropImageView,
      androidx.appcompat.widget.AppCompatImageView rewardImageView,
      androidx.appcompat.widget.AppCompatTextView rewardTextView) {
    // _localFieldCount is forwarded so the base class knows how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.attendanceLayout = attendanceLayout;
    this.attendanceResultTextView = attendanceResultTextView;
    this.attendanceStatusTextView = attendanceStatusTextView;
    this.bottomLineView = bottomLineView;
    this.guidelineLeftPadding = guidelineLeftPadding;
    this.guidelineRightPadding = guidelineRightPadding;
    this.missionProgressView = missionProgressView;
    this.missionTextView = missionTextView;
    this.progressTextView = progressTextView;
    this.rewardCropImageView = rewardCropImageView;
    this.rewardImageView = rewardImageView;
    this.rewardTextView = rewardTextView;
  }

  @NonNull
  public static EventRewardItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventRewardItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates event_reward_item_view_holder with the caller's root and attach choice and returns
    // the binding.
    return ViewDataBinding.<EventRewardItemViewHolderBinding>inflateInternal(inflater, R.layout.event_reward_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static EventRewardItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventRewardItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a detached view that has no parent layout params.
    return ViewDataBinding.<EventRewardItemViewHolderBinding>inflateInternal(inflater, R.layout.event_reward_item_view_holder, null, false, component);
  }

  public static EventRewardItemViewHolderBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventRewardItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be an inflated event_reward_item_view_holder root; the cast assumes
    // the binding found for it is of this type.
    return (EventRewardItemViewHolderBinding)bind(component, view, R.layout.event_reward_item_view_holder);
  }
}
