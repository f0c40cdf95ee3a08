/*
 * Declares the typed view handles and bindable variables for a ticket-history row with four text
 * views and a cancel button, plus static factories that inflate or bind the row layout. Each
 * inflate or bind overload without a component fills in DataBindingUtil's default component and
 * forwards to the overload that takes one. Those overloads call ViewDataBinding with the fixed
 * layout id. The setters are abstract: the concrete subclass stores the values, flags them dirty
 * and writes them to the views.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.app.home.more.ticket.HomeTicketCancelClickHolder;
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.historyadd.HomeTicketHistoryAddContentViewData;

/**
 * Subclasses must supply setData and setCancelClickHolder. The getters return whatever was last
 * stored in mData and mCancelClickHolder, and both are null until set.
 */
public abstract class HomeTicketHistoryAddContentItemViewHolderBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so it refers to the same view
   * for the life of the binding.
   */
  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatTextView ticketNum;

  @NonNull
  public final AppCompatTextView ticketState;

  @NonNull
  public final AppCompatTextView type;

  @Bindable
  protected HomeTicketHistoryAddContentViewData mData;

  @Bindable
  protected HomeTicketCancelClickHolder mCancelClickHolder;

  /**
   * Takes views in the order cancel button, date, ticket number, state, type. A subclass must pass
   * its bindings-array entries in this same order, or the fields point at the wrong views.
   */
  protected HomeTicketHistoryAddContentItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton cancelButton, AppCompatTextView date,
      AppCompatTextView ticketNum, AppCompatTextView ticketState, AppCompatTextView type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.date = date;
    this.ticketNum = ticketNum;
    this.ticketState = ticketState;
    this.type = type;
  }

  public abstract void setData(@Nullable HomeTicketHistoryAddContentViewData data);

  @Nullable
  public HomeTicketHistoryAddContentViewData getData() {
    return mData;
  }

  public abstract void setCancelClickHolder(@Nullable HomeTicketCancelClickHolder cancelClickHolder);

  @Nullable
  public HomeTicketCancelClickHolder getCancelClickHolder() {
    return mCancelClickHolder;
  }

  @NonNull
  public static HomeTicketHistoryAddContentItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the row is returned
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTicketHistoryAddContentItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id is fixed here, so this method only ever inflates the ticket history row
    // layout.
    return ViewDataBinding.<HomeTicketHistoryAddContentItemViewHolderBinding>inflateInternal(inflater, R.layout.home_ticket_history_add_content_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static HomeTicketHistoryAddContentItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTicketHistoryAddContentItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and unattached, so the returned root gets no layout parameters from
    // a parent.
    return ViewDataBinding.<HomeTicketHistoryAddContentItemViewHolderBinding>inflateInternal(inflater, R.layout.home_ticket_history_add_content_item_view_holder, null, false, component);
  }

  public static HomeTicketHistoryAddContentItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTicketHistoryAddContentItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout; the result of the base bind is cast to this type.
    return (HomeTicketHistoryAddContentItemViewHolderBinding)bind(component, view, R.layout.home_ticket_history_add_content_item_view_holder);
  }
}
