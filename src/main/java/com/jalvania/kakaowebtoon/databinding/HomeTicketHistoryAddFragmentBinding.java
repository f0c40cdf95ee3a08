/*
 * Declares the binding for the ticket history screen, whose root is a RecyclerView. It also holds
 * a bindable view model variable and static factories that inflate or bind that layout. Factory
 * overloads without a component pass DataBindingUtil's default component to the overloads that
 * take one. Those overloads give the fixed layout id to ViewDataBinding.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket.HomeTicketHistoryAddViewModel;

/**
 * getVm returns the last view model passed to setVm, or null before that.
 */
public abstract class HomeTicketHistoryAddFragmentBinding extends ViewDataBinding {
  /**
   * The list view is supplied by the subclass constructor and never reassigned.
   */
  @NonNull
  public final RecyclerView ticketHistoryAddRecyclerView;

  @Bindable
  protected HomeTicketHistoryAddViewModel mVm;

  protected HomeTicketHistoryAddFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView ticketHistoryAddRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ticketHistoryAddRecyclerView = ticketHistoryAddRecyclerView;
  }

  public abstract void setVm(@Nullable HomeTicketHistoryAddViewModel vm);

  @Nullable
  public HomeTicketHistoryAddViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static HomeTicketHistoryAddFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; with false, root is used only
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTicketHistoryAddFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeTicketHistoryAddFragmentBinding>inflateInternal(inflater, R.layout.home_ticket_history_add_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HomeTicketHistoryAddFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTicketHistoryAddFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given: the layout is inflated without parent layout parameters and returned
    // unattached.
    return ViewDataBinding.<HomeTicketHistoryAddFragmentBinding>inflateInternal(inflater, R.layout.home_ticket_history_add_fragment, null, false, component);
  }

  public static HomeTicketHistoryAddFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTicketHistoryAddFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout; the result of the base bind is cast to this type.
    return (HomeTicketHistoryAddFragmentBinding)bind(component, view, R.layout.home_ticket_history_add_fragment);
  }
}
