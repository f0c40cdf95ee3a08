/*
 * Holds typed references for the event image item layout: a bottom line, a constraint container, a
 * fit-width image view and a top Space. The static inflate overloads create a new view tree from
 * R.layout.event_image_item_view_holder. The bind overloads wrap an existing tree of that layout.
 * Both paths use ViewDataBinding, which builds the concrete subclass and calls the protected
 * constructor with the views it found. Overloads without a component fall back to
 * DataBindingUtil's default component.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView;

public abstract class EventImageItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final View bottomLineView;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final FitWidthImageView operationImageView;

  /**
   * An android.widget.Space view, which takes up layout room but draws nothing.
   */
  @NonNull
  public final Space topSpace;

  /**
   * Assigns the four views once. _localFieldCount is passed to ViewDataBinding as the number of
   * observable fields to track.
   */
  protected EventImageItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomLineView, ConstraintLayout imageLayout,
      FitWidthImageView operationImageView, Space topSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLineView = bottomLineView;
    this.imageLayout = imageLayout;
    this.operationImageView = operationImageView;
    this.topSpace = topSpace;
  }

  @NonNull
  public static EventImageItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to inflateInternal with no parent and attach set to false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EventImageItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's parent and attach flag through and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventImageItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters.
    return ViewDataBinding.<EventImageItemViewHolderBinding>inflateInternal(inflater, R.layout.event_image_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EventImageItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Produces a detached tree with no layout parameters from a parent.
    return ViewDataBinding.<EventImageItemViewHolderBinding>inflateInternal(inflater, R.layout.event_image_item_view_holder, null, false, component);
  }

  public static EventImageItemViewHolderBinding bind(@NonNull View view) {
    // The view passed in must be the root of an inflated event_image_item_view_holder layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventImageItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the base bind returning the subclass registered for this layout id.
    return (EventImageItemViewHolderBinding)bind(component, view, R.layout.event_image_item_view_holder);
  }
}
