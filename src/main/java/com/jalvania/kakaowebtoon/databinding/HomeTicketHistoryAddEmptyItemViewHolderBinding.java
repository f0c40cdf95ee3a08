/*
 * Declares the binding for an empty-state row in the ticket history list: one text view handle, a
 * bindable data variable, and static factories that inflate or bind the empty-row layout.
 * Overloads without a component fill in DataBindingUtil's default component and forward to the
 * overloads that take one. Those call ViewDataBinding with the fixed layout id.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.historyadd.HomeTicketHistoryAddEmptyViewData;

/**
 * setData is left to a subclass, which decides how the data reaches emptyText. getData just
 * returns the stored reference, which is null until set.
 */
public abstract class HomeTicketHistoryAddEmptyItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView emptyText;

  @Bindable
  protected HomeTicketHistoryAddEmptyViewData mData;

  /**
   * _localFieldCount tells the base class how many observable fields a subclass tracks.
   */
  protected HomeTicketHistoryAddEmptyItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
  }

  public abstract void setData(@Nullable HomeTicketHistoryAddEmptyViewData data);

  @Nullable
  public HomeTicketHistoryAddEmptyViewData getData() {
    return mData;
  }

  @NonNull
  public static HomeTicketHistoryAddEmptyItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the row is returned
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTicketHistoryAddEmptyItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<HomeTicketHistoryAddEmptyItemViewHolderBinding>inflateInternal(inflater, R.layout.home_ticket_history_add_empty_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static HomeTicketHistoryAddEmptyItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTicketHistoryAddEmptyItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the row is inflated without parent layout parameters.
    return ViewDataBinding.<HomeTicketHistoryAddEmptyItemViewHolderBinding>inflateInternal(inflater, R.layout.home_ticket_history_add_empty_item_view_holder, null, false, component);
  }

  public static HomeTicketHistoryAddEmptyItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTicketHistoryAddEmptyItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated empty-row layout; the result of the base bind is
    // cast to this type.
    return (HomeTicketHistoryAddEmptyItemViewHolderBinding)bind(component, view, R.layout.home_ticket_history_add_empty_item_view_holder);
  }
}
