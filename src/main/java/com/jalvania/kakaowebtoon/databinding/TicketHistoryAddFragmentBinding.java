/*
 * Gives typed access to the ticket-add screen's two views, an empty-state text and a RecyclerView,
 * and to its view model variable. All the inflate overloads end in inflateInternal with the
 * ticket_history_add_fragment layout, and the short forms supply
 * DataBindingUtil.getDefaultComponent(). Storing the view model is left to the abstract setVm,
 * while getVm only reads the field.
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
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.tickethistory.TicketHistoryAddViewModel;

public abstract class TicketHistoryAddFragmentBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView emptyTextView;

  @NonNull
  public final RecyclerView ticketHistoryAddRecyclerView;

  /**
   * Returned by getVm; null until a value is stored.
   */
  protected TicketHistoryAddViewModel mVm;

  /**
   * The views arrive already located; _localFieldCount is the number of observable fields the
   * subclass tracks.
   */
  protected TicketHistoryAddFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView emptyTextView, RecyclerView ticketHistoryAddRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyTextView = emptyTextView;
    this.ticketHistoryAddRecyclerView = ticketHistoryAddRecyclerView;
  }

  public abstract void setVm(@Nullable TicketHistoryAddViewModel vm);

  @Nullable
  public TicketHistoryAddViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static TicketHistoryAddFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TicketHistoryAddFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TicketHistoryAddFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed through to inflateInternal; the non-deprecated overloads
    // fill it with the default component.
    return ViewDataBinding.<TicketHistoryAddFragmentBinding>inflateInternal(inflater, R.layout.ticket_history_add_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TicketHistoryAddFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the layout is neither attached nor given a
    // parent's layout params.
    return ViewDataBinding.<TicketHistoryAddFragmentBinding>inflateInternal(inflater, R.layout.ticket_history_add_fragment, null, false, component);
  }

  public static TicketHistoryAddFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TicketHistoryAddFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // bind wraps a view already inflated from this layout rather than inflating a new one.
    return (TicketHistoryAddFragmentBinding)bind(component, view, R.layout.ticket_history_add_fragment);
  }
}
