/*
 * Abstract binding type for the event top item layout, exposing five views as public final fields,
 * among them a BadgeListView and a ConstraintLayout, that the subclass constructor fills once.
 * Callers get a binding from the static inflate overloads, which build a new view tree from
 * event_top_item_view_holder, or from bind on a view already inflated from that layout. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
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
 * Base binding for event_top_item_view_holder: one final field per view with an id, set once in the constructor.
 */
public abstract class EventTopItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final com.obnevik.kakaowebtoon.customview.layout.BadgeListView badgeListView;

  @NonNull
  public final android.view.View bottomLineView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView copyrightTextView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleTextView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout topLayout;

  protected EventTopItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      com.obnevik.kakaowebtoon.customview.layout.BadgeListView badgeListView,
      android.view.View bottomLineView,
      androidx.appcompat.widget.AppCompatTextView copyrightTextView,
      androidx.appcompat.widget.AppCompatTextView titleTextView,
      androidx.constraintlayout.widget.ConstraintLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeListView = badgeListView;
    this.bottomLineView = bottomLineView;
    this.copyrightTextView = copyrightTextView;
    this.titleTextView = titleTextView;
    this.topLayout = topLayout;
  }

  @NonNull
  public static EventTopItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventTopItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates event_top_item_view_holder through inflateInternal, passing root, attachToRoot and
    // the component through unchanged.
    return ViewDataBinding.<EventTopItemViewHolderBinding>inflateInternal(inflater, R.layout.event_top_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static EventTopItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent by forwarding to the overload that passes a null root and false
    // for attachToRoot.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventTopItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is attached to no parent, so the caller must add its root view to one.
    return ViewDataBinding.<EventTopItemViewHolderBinding>inflateInternal(inflater, R.layout.event_top_item_view_holder, null, false, component);
  }

  public static EventTopItemViewHolderBinding bind(@NonNull View view) {
    // Wraps an already-inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventTopItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to build; the cast to this type
    // relies on the view coming from event_top_item_view_holder.
    return (EventTopItemViewHolderBinding)bind(component, view, R.layout.event_top_item_view_holder);
  }
}
