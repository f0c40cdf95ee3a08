/*
 * Abstract binding type for the event share item layout, holding its four id'd views as public
 * final fields that the subclass constructor fills once. Callers get an instance from the static
 * inflate overloads, which build a new view tree from a LayoutInflater, or from bind, which wraps
 * a view already inflated from this layout. The overloads that take no component all forward with
 * DataBindingUtil.getDefaultComponent().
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
 * Base binding for event_share_item_view_holder: one final field per view with an id, set once in the constructor.
 */
public abstract class EventShareItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View bottomLineView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout missionButtonLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView missionTextView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView moduleTitleTextView;

  protected EventShareItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      android.view.View bottomLineView,
      androidx.constraintlayout.widget.ConstraintLayout missionButtonLayout,
      androidx.appcompat.widget.AppCompatTextView missionTextView,
      androidx.appcompat.widget.AppCompatTextView moduleTitleTextView) {
    // The superclass is constructed before the view fields are assigned; the fields are final, so
    // these four assignments are their only writes.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLineView = bottomLineView;
    this.missionButtonLayout = missionButtonLayout;
    this.missionTextView = missionTextView;
    this.moduleTitleTextView = moduleTitleTextView;
  }

  @NonNull
  public static EventShareItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventShareItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.event_share_item_view_holder through ViewDataBinding.inflateInternal,
    // passing root, attachToRoot and the caller's component through unchanged.
    return ViewDataBinding.<EventShareItemViewHolderBinding>inflateInternal(inflater, R.layout.event_share_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static EventShareItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: this path ends in the overload that passes a null root and false
    // for attachToRoot.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventShareItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the new view tree is added to no parent; the
    // caller must place the binding's root itself.
    return ViewDataBinding.<EventShareItemViewHolderBinding>inflateInternal(inflater, R.layout.event_share_item_view_holder, null, false, component);
  }

  public static EventShareItemViewHolderBinding bind(@NonNull View view) {
    // Same as the two-argument bind, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventShareItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind receives the expected layout id, and the result is cast to this type,
    // which relies on the view coming from event_share_item_view_holder.
    return (EventShareItemViewHolderBinding)bind(component, view, R.layout.event_share_item_view_holder);
  }
}
