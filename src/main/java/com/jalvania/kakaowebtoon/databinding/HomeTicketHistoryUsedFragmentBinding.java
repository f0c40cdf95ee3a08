/*
 * Declares the typed binding for the used-ticket history list: an empty-state text view and a
 * RecyclerView are exposed as final fields, plus one bindable variable holding the view model.
 * Subclasses implement setVm, and getVm returns the stored value. The static inflate and bind
 * methods resolve R.layout.home_ticket_history_used_fragment, with the shorter overloads supplying
 * DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket.HomeTicketUseHistoryViewModel;

public abstract class HomeTicketHistoryUsedFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView emptyTextView;

  @NonNull
  public final RecyclerView ticketHistoryUsedRecyclerView;

  /**
   * Stays null until setVm assigns it, so callers of getVm must handle null.
   */
  protected HomeTicketUseHistoryViewModel mVm;

  protected HomeTicketHistoryUsedFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView emptyTextView,
      RecyclerView ticketHistoryUsedRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyTextView = emptyTextView;
    this.ticketHistoryUsedRecyclerView = ticketHistoryUsedRecyclerView;
  }

  public abstract void setVm(@Nullable HomeTicketUseHistoryViewModel vm);

  @Nullable
  public HomeTicketUseHistoryViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static HomeTicketHistoryUsedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped; the three-argument form keeps
    // them.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeTicketHistoryUsedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTicketHistoryUsedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here, returning the binding created for this layout id cast to this
    // class.
    return ViewDataBinding.<HomeTicketHistoryUsedFragmentBinding>inflateInternal(inflater, R.layout.home_ticket_history_used_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeTicketHistoryUsedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeTicketHistoryUsedFragmentBinding>inflateInternal(inflater, R.layout.home_ticket_history_used_fragment, null, false, component);
  }

  public static HomeTicketHistoryUsedFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTicketHistoryUsedFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from this layout, because the result is cast to this class.
    return (HomeTicketHistoryUsedFragmentBinding)bind(component, view, R.layout.home_ticket_history_used_fragment);
  }
}
