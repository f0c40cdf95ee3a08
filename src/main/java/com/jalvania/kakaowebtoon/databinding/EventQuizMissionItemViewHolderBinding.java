/*
 * Declares the eight typed view handles for event_quiz_mission_item_view_holder: titles, a hint
 * badge and hint text, an answer layout with its edit text, a send button, and a bottom line. All
 * eight are final and are assigned once by the protected constructor, which a concrete subclass
 * calls after locating the views. Instances are obtained through inflate, which creates the
 * layout, or bind, which wraps an already inflated view. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones that take it.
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
 * Base binding for event_quiz_mission_item_view_holder: one final field per view with an id, set once in the constructor.
 */
public abstract class EventQuizMissionItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View bottomLineView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView contentTitleTextView;

  @NonNull
  public final android.view.View hintBadgeView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView hintTextView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText inputEditTextView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout quizAnswerLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView quizTitleTextView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView sendButton;

  /**
   * Parameters run in field-name order; the subclass decides which found view fills each
   * parameter.
   */
  protected EventQuizMissionItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      android.view.View bottomLineView,
      androidx.appcompat.widget.AppCompatTextView contentTitleTextView,
      android.view.View hintBadgeView,
      androidx.appcompat.widget.AppCompatTextView hintTextView,
      androidx.appcompat.widget.AppCompatEditText inputEditTextView,
      androidx.constraintlayout.widget.ConstraintLayout quizAnswerLayout,
      androidx.appcompat.widget.AppCompatTextView quizTitleTextView,
      androidx.appcompat.widget.AppCompatTextView sendButton) {
    // _localFieldCount sets how many observable fields the base class tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLineView = bottomLineView;
    this.contentTitleTextView = contentTitleTextView;
    this.hintBadgeView = hintBadgeView;
    this.hintTextView = hintTextView;
    this.inputEditTextView = inputEditTextView;
    this.quizAnswerLayout = quizAnswerLayout;
    this.quizTitleTextView = quizTitleTextView;
    this.sendButton = sendButton;
  }

  @NonNull
  public static EventQuizMissionItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventQuizMissionItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates event_quiz_mission_item_view_holder with the caller's root and attach choice, and
    // returns its binding.
    return ViewDataBinding.<EventQuizMissionItemViewHolderBinding>inflateInternal(inflater, R.layout.event_quiz_mission_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static EventQuizMissionItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventQuizMissionItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root and no attachment, the view comes back detached and has no parent layout
    // params.
    return ViewDataBinding.<EventQuizMissionItemViewHolderBinding>inflateInternal(inflater, R.layout.event_quiz_mission_item_view_holder, null, false, component);
  }

  public static EventQuizMissionItemViewHolderBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventQuizMissionItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be an inflated event_quiz_mission_item_view_holder root; the cast
    // assumes the binding found for it is of this type.
    return (EventQuizMissionItemViewHolderBinding)bind(component, view, R.layout.event_quiz_mission_item_view_holder);
  }
}
