/*
 * Abstract binding type for the event title item layout, exposing its module title and description
 * text views as public final fields set once by the subclass constructor. Instances come from the
 * static inflate overloads, which create a new view tree from event_title_item_view_holder, or
 * from bind, which wraps an existing view of that layout. The overloads without a component
 * forward with DataBindingUtil.getDefaultComponent().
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
 * Base binding for event_title_item_view_holder: one final field per view with an id, set once in the constructor.
 */
public abstract class EventTitleItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView moduleDescriptionTextView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView moduleTitleTextView;

  protected EventTitleItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView moduleDescriptionTextView,
      androidx.appcompat.widget.AppCompatTextView moduleTitleTextView) {
    // The superclass is constructed first, and each final field is written only here. The
    // parameters list the description before the title, so a subclass must pass the two views in
    // that order.
    super(_bindingComponent, _root, _localFieldCount);
    this.moduleDescriptionTextView = moduleDescriptionTextView;
    this.moduleTitleTextView = moduleTitleTextView;
  }

  @NonNull
  public static EventTitleItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and keeps root and attachToRoot as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventTitleItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All four inflate overloads end in inflateInternal with
    // R.layout.event_title_item_view_holder; only root, attachToRoot and the component differ
    // between them.
    return ViewDataBinding.<EventTitleItemViewHolderBinding>inflateInternal(inflater, R.layout.event_title_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static EventTitleItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the overload below, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventTitleItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EventTitleItemViewHolderBinding>inflateInternal(inflater, R.layout.event_title_item_view_holder, null, false, component);
  }

  public static EventTitleItemViewHolderBinding bind(@NonNull View view) {
    // Wraps an existing view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventTitleItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to build, and the result is cast to
    // this type.
    return (EventTitleItemViewHolderBinding)bind(component, view, R.layout.event_title_item_view_holder);
  }
}
