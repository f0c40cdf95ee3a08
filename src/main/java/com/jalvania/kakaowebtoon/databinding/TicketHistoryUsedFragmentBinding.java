/*
 * Exposes the used-ticket history screen's empty-state text view and recycler view, plus a
 * view-model variable whose setter is left abstract for a concrete binding. Inflate overloads
 * build the binding from the ticket_history_used_fragment layout through inflateInternal. The bind
 * overloads attach it to a view already inflated from that layout. Forms without a component use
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
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.tickethistory.TicketHistoryUsedViewModel;

public abstract class TicketHistoryUsedFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView emptyTextView;

  @NonNull
  public final RecyclerView ticketHistoryUsedRecyclerView;

  /**
   * Holds the view model last given to setVm; getVm returns it, and it stays null until set.
   */
  protected TicketHistoryUsedViewModel mVm;

  /**
   * Both views arrive already resolved by the caller and are stored unchanged in final fields.
   */
  protected TicketHistoryUsedFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView emptyTextView,
      RecyclerView ticketHistoryUsedRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyTextView = emptyTextView;
    this.ticketHistoryUsedRecyclerView = ticketHistoryUsedRecyclerView;
  }

  public abstract void setVm(@Nullable TicketHistoryUsedViewModel vm);

  @Nullable
  public TicketHistoryUsedViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static TicketHistoryUsedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TicketHistoryUsedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TicketHistoryUsedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<TicketHistoryUsedFragmentBinding>inflateInternal(inflater, R.layout.ticket_history_used_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TicketHistoryUsedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TicketHistoryUsedFragmentBinding>inflateInternal(inflater, R.layout.ticket_history_used_fragment, null, false, component);
  }

  public static TicketHistoryUsedFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TicketHistoryUsedFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from ticket_history_used_fragment, whose
    // resource id is passed alongside it.
    return (TicketHistoryUsedFragmentBinding)bind(component, view, R.layout.ticket_history_used_fragment);
  }
}
