/*
 * Holds typed references to the five views of the event button item layout and creates instances
 * by inflating that layout or by binding an existing view. Unlike the other item bindings, it
 * carries no data value: there is no setData or getData. The static methods pass the layout
 * resource to ViewDataBinding, which returns the concrete subclass that fills the fields through
 * the protected constructor. Callers drive every view directly.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class EventButtonItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final View bottomLineView;

  @NonNull
  public final View missionButtonLayout;

  @NonNull
  public final AppCompatImageView missionCompletedImageView;

  @NonNull
  public final AppCompatTextView missionTextView;

  @NonNull
  public final Space topSpace;

  /**
   * Every view argument is kept in a public final field, so the references never change; the
   * subclass supplies them in this exact order.
   */
  protected EventButtonItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomLineView, View missionButtonLayout,
      AppCompatImageView missionCompletedImageView, AppCompatTextView missionTextView,
      Space topSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLineView = bottomLineView;
    this.missionButtonLayout = missionButtonLayout;
    this.missionCompletedImageView = missionCompletedImageView;
    this.missionTextView = missionTextView;
    this.topSpace = topSpace;
  }

  @NonNull
  public static EventButtonItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and keeps the caller's root and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EventButtonItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventButtonItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the button item layout; a true attachToRoot adds the view to root, otherwise root
    // only supplies layout parameters.
    return ViewDataBinding.<EventButtonItemViewHolderBinding>inflateInternal(inflater, com.jalvania.kakaowebtoon.R.layout.event_button_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EventButtonItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the view is neither attached nor given parent layout parameters.
    return ViewDataBinding.<EventButtonItemViewHolderBinding>inflateInternal(inflater, com.jalvania.kakaowebtoon.R.layout.event_button_item_view_holder, null, false, component);
  }

  public static EventButtonItemViewHolderBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventButtonItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Asks ViewDataBinding for the binding of this layout id on the view and casts the result to
    // this type.
    return (EventButtonItemViewHolderBinding)bind(component, view, com.jalvania.kakaowebtoon.R.layout.event_button_item_view_holder);
  }
}
