/*
 * Gives typed access to the empty-state item layout of the ticket charge history. It exposes one
 * text view, emptyText, and a data variable that the subclass stores. The inflate overloads
 * delegate to ViewDataBinding.inflateInternal with
 * R.layout.home_ticket_charge_history_empty_item_view_holder. The bind overloads wrap an existing
 * view.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.chrage.HomeTicketChargeHistoryEmptyViewData;

/**
 * Holds one view field set once by the constructor. Behaviour for the data variable comes from the
 * subclass.
 */
public abstract class HomeTicketChargeHistoryEmptyItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView emptyText;

  /**
   * Written by setData and returned unchanged by getData. No view in this binding reads it.
   */
  protected HomeTicketChargeHistoryEmptyViewData mData;

  protected HomeTicketChargeHistoryEmptyItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
  }

  /**
   * Implementations may accept null.
   */
  public abstract void setData(@Nullable HomeTicketChargeHistoryEmptyViewData Data);

  @Nullable
  public HomeTicketChargeHistoryEmptyViewData getData() {
    return mData;
  }

  /**
   * Inflates with no parent and the default component.
   */
  @NonNull
  public static HomeTicketChargeHistoryEmptyItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeTicketChargeHistoryEmptyItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeTicketChargeHistoryEmptyItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Every inflate path ends here or in the next overload, both using this item's layout id.
    return ViewDataBinding.<HomeTicketChargeHistoryEmptyItemViewHolderBinding>inflateInternal(inflater, R.layout.home_ticket_charge_history_empty_item_view_holder, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeTicketChargeHistoryEmptyItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeTicketChargeHistoryEmptyItemViewHolderBinding>inflateInternal(inflater, R.layout.home_ticket_charge_history_empty_item_view_holder, null, false, component);
  }

  /**
   * Wraps an item view that was inflated elsewhere, using the default component.
   */
  public static HomeTicketChargeHistoryEmptyItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTicketChargeHistoryEmptyItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HomeTicketChargeHistoryEmptyItemViewHolderBinding)bind(component, view, R.layout.home_ticket_charge_history_empty_item_view_holder);
  }
}
