/*
 * Holds the two view handles of event_padding_item_view_holder, paddingLayout and bottomLineView,
 * both typed as plain View and set once by the protected constructor. Instances come from the
 * static inflate and bind methods: inflate creates the layout, and bind wraps a view that is
 * already inflated. The overloads without a component forward DataBindingUtil's default component
 * to the deprecated overloads that accept one.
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
 * Base binding for event_padding_item_view_holder: one final field per view with an id, set once in the constructor.
 */
public abstract class EventPaddingItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View bottomLineView;

  @NonNull
  public final android.view.View paddingLayout;

  /**
   * The subclass supplies both views after locating them by id; _localFieldCount is forwarded to
   * the base class unchanged.
   */
  protected EventPaddingItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      android.view.View bottomLineView,
      android.view.View paddingLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLineView = bottomLineView;
    this.paddingLayout = paddingLayout;
  }

  @NonNull
  public static EventPaddingItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventPaddingItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the padding layout and returns its binding, typed by the explicit type argument.
    return ViewDataBinding.<EventPaddingItemViewHolderBinding>inflateInternal(inflater, R.layout.event_padding_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static EventPaddingItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventPaddingItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false attachToRoot, so the returned view is not attached to any
    // parent.
    return ViewDataBinding.<EventPaddingItemViewHolderBinding>inflateInternal(inflater, R.layout.event_padding_item_view_holder, null, false, component);
  }

  public static EventPaddingItemViewHolderBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventPaddingItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be an inflated event_padding_item_view_holder root; the cast assumes
    // the binding found for it is of this type.
    return (EventPaddingItemViewHolderBinding)bind(component, view, R.layout.event_padding_item_view_holder);
  }
}
