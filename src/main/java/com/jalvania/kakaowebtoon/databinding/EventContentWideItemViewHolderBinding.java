/*
 * Holds the two references for the wide event content item layout: the scrollable container and a
 * nested binding for an included layout. Construction happens only through the inflate and bind
 * paths, which pass R.layout.event_content_wide_item_view_holder to ViewDataBinding.
 * ViewDataBinding then creates the concrete subclass for that layout. The overloads without a
 * component fill in DataBindingUtil's default component and then forward to the fuller overload.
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
import com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout;

public abstract class EventContentWideItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final ScrollableConstraintLayout contentContainer;

  /**
   * Not a view but another binding, so the views inside the included layout are reached through
   * its fields.
   */
  @NonNull
  public final CommonContentWideItemViewBinding contentLayout;

  /**
   * Called by a subclass with the container and the nested binding it has already created.
   * _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected EventContentWideItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ScrollableConstraintLayout contentContainer,
      CommonContentWideItemViewBinding contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public static EventContentWideItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends with no parent and no attach, through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EventContentWideItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component; the parent and attach flag pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventContentWideItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates event_content_wide_item_view_holder under root, adding it to root only when
    // attachToRoot is true.
    return ViewDataBinding.<EventContentWideItemViewHolderBinding>inflateInternal(inflater, R.layout.event_content_wide_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EventContentWideItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false yields a detached view tree with no layout parameters from a parent.
    return ViewDataBinding.<EventContentWideItemViewHolderBinding>inflateInternal(inflater, R.layout.event_content_wide_item_view_holder, null, false, component);
  }

  public static EventContentWideItemViewHolderBinding bind(@NonNull View view) {
    // The view must already be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventContentWideItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base result to this type, which relies on the layout id mapping to this binding's
    // subclass.
    return (EventContentWideItemViewHolderBinding)bind(component, view, R.layout.event_content_wide_item_view_holder);
  }
}
