/*
 * Declares the typed view handles for event_notification_item_view_holder and the static entry
 * points that return a bound instance. The five view fields are final and are filled once by the
 * protected constructor, which a concrete subclass calls after locating the views. The inflate
 * overloads create the layout through ViewDataBinding.inflateInternal, and bind wraps an already
 * inflated view. The overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated overloads that take one.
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
 * Base binding for event_notification_item_view_holder: one final field per view with an id, set once in the constructor.
 */
public abstract class EventNotificationItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View bottomLineView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout nightPushLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView nightPushRoundButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout pushLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView pushRoundButton;

  /**
   * Parameters are in field-name order, which differs from the order the views are found in; each
   * subclass maps its own slots onto them.
   */
  protected EventNotificationItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      android.view.View bottomLineView,
      androidx.constraintlayout.widget.ConstraintLayout nightPushLayout,
      androidx.appcompat.widget.AppCompatTextView nightPushRoundButton,
      androidx.constraintlayout.widget.ConstraintLayout pushLayout,
      androidx.appcompat.widget.AppCompatTextView pushRoundButton) {
    // _localFieldCount tells the base class how many observable fields it must track.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLineView = bottomLineView;
    this.nightPushLayout = nightPushLayout;
    this.nightPushRoundButton = nightPushRoundButton;
    this.pushLayout = pushLayout;
    this.pushRoundButton = pushRoundButton;
  }

  @NonNull
  public static EventNotificationItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root and attachToRoot arguments are used as LayoutInflater uses them; a null root is
    // allowed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventNotificationItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument types the result, and the layout id fixes which layout is
    // inflated.
    return ViewDataBinding.<EventNotificationItemViewHolderBinding>inflateInternal(inflater, R.layout.event_notification_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static EventNotificationItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventNotificationItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view that has no parent layout
    // params.
    return ViewDataBinding.<EventNotificationItemViewHolderBinding>inflateInternal(inflater, R.layout.event_notification_item_view_holder, null, false, component);
  }

  public static EventNotificationItemViewHolderBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventNotificationItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be an inflated event_notification_item_view_holder root; the cast
    // assumes the binding returned for it is of this type.
    return (EventNotificationItemViewHolderBinding)bind(component, view, R.layout.event_notification_item_view_holder);
  }
}
