/*
 * Binds the ticket charge history fragment layout, whose only exposed view is a RecyclerView, to a
 * HomeTicketChargeHistoryViewModel held in mVm. Callers get an instance in one of two ways: an
 * inflate overload creates the views from R.layout.home_ticket_charge_history_fragment, and bind
 * wraps a root that is already inflated. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() on to the overload that takes one. The view model is set
 * only through the abstract setVm, so the subclass decides what a new value triggers.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket.HomeTicketChargeHistoryViewModel;

public abstract class HomeTicketChargeHistoryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView ticketHistoryAddRecyclerView;

  /**
   * Last view model given to setVm; null until one is set, and getVm returns it unchanged.
   */
  protected HomeTicketChargeHistoryViewModel mVm;

  protected HomeTicketChargeHistoryFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView ticketHistoryAddRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ticketHistoryAddRecyclerView = ticketHistoryAddRecyclerView;
  }

  public abstract void setVm(@Nullable HomeTicketChargeHistoryViewModel vm);

  @Nullable
  public HomeTicketChargeHistoryViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static HomeTicketChargeHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeTicketChargeHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTicketChargeHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Creates the views and adds them to root only when attachToRoot is true and root is non-null;
    // otherwise root only supplies layout parameters.
    return ViewDataBinding.<HomeTicketChargeHistoryFragmentBinding>inflateInternal(inflater, R.layout.home_ticket_charge_history_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeTicketChargeHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeTicketChargeHistoryFragmentBinding>inflateInternal(inflater, R.layout.home_ticket_charge_history_fragment, null, false, component);
  }

  public static HomeTicketChargeHistoryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTicketChargeHistoryFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root inflated from the fragment layout; the result is cast down because
    // ViewDataBinding.bind returns the base type.
    return (HomeTicketChargeHistoryFragmentBinding)bind(component, view, R.layout.home_ticket_charge_history_fragment);
  }
}
