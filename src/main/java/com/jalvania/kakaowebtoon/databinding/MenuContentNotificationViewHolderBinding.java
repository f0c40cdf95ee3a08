/*
 * Declares the typed binding for menu_content_notification_view_holder, with three final view
 * fields: two ConstraintLayouts and one AppCompatTextView. The constructor stores the views that
 * the subclass pulls from its mapped array. The inflate overloads resolve to
 * ViewDataBinding.inflateInternal with this layout's id, and the bind overloads to the superclass
 * bind with that id plus a cast. Where no component is given,
 * DataBindingUtil.getDefaultComponent() is used.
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
 * Binds the menu's notification rows: the content and wait-free toggles, or the login prompt in their place.
 */
public abstract class MenuContentNotificationViewHolderBinding extends ViewDataBinding {

  /**
   * The three fields receive slots 1, 2 and 3 of the array mapped by
   * MenuContentNotificationViewHolderBindingImpl, in declaration order. They are final, so a
   * different set of views needs a new binding.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentNotificationContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView contentNotificationNeedLoginTextView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout gidamooNotificationContainer;

  protected MenuContentNotificationViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout contentNotificationContainer,
      androidx.appcompat.widget.AppCompatTextView contentNotificationNeedLoginTextView,
      androidx.constraintlayout.widget.ConstraintLayout gidamooNotificationContainer) {
    // The superclass gets the root and the local field count before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentNotificationContainer = contentNotificationContainer;
    this.contentNotificationNeedLoginTextView = contentNotificationNeedLoginTextView;
    this.gidamooNotificationContainer = gidamooNotificationContainer;
  }

  @NonNull
  public static MenuContentNotificationViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MenuContentNotificationViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and with attachToRoot false, so the returned root is not yet in
    // any hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuContentNotificationViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MenuContentNotificationViewHolderBinding>inflateInternal(inflater, R.layout.menu_content_notification_view_holder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MenuContentNotificationViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MenuContentNotificationViewHolderBinding>inflateInternal(inflater, R.layout.menu_content_notification_view_holder, null, false, component);
  }

  public static MenuContentNotificationViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuContentNotificationViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is fixed, so the view must come from this layout for the cast to hold.
    return (MenuContentNotificationViewHolderBinding)bind(component, view, R.layout.menu_content_notification_view_holder);
  }
}
