/*
 * Declares the views and variables of the header row of the ticket charge history list: a charge
 * button, title and count text views for each ticket group, a click holder and the header view
 * data. An instance comes from an inflate overload using
 * R.layout.home_ticket_charge_history_header_item_view_holder or from bind on an existing root.
 * Overloads without a component forward DataBindingUtil.getDefaultComponent(). Only the abstract
 * setters write mClickHolder and mData, so the subclass decides how each assignment reaches the
 * views.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.app.home.more.ticket.HomeTicketHistoryHeaderClickHolder;
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.chrage.HomeTicketChargeHistoryHeaderViewData;

public abstract class HomeTicketChargeHistoryHeaderItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton chargeButton;

  @NonNull
  public final AppCompatTextView gidamooTicketCountTextView;

  @NonNull
  public final AppCompatTextView gidamooTitleTextView;

  @NonNull
  public final AppCompatTextView giftTicketCountTextView;

  @NonNull
  public final AppCompatTextView giftTitleTextView;

  @NonNull
  public final AppCompatTextView possessionTicketCountTextView;

  @NonNull
  public final AppCompatTextView possessionTitleTextView;

  @NonNull
  public final AppCompatTextView rentalTicketCountTextView;

  @NonNull
  public final AppCompatTextView rentalTitleTextView;

  @NonNull
  public final AppCompatTextView ticketCountTextView;

  /**
   * Receives the purchase and wait clicks; getClickHolder returns whatever the setter last stored,
   * and null before any call.
   */
  protected HomeTicketHistoryHeaderClickHolder mClickHolder;

  /**
   * Header data that is handed to the click holder on a wait click; null until setData runs.
   */
  protected HomeTicketChargeHistoryHeaderViewData mData;

  protected HomeTicketChargeHistoryHeaderItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton chargeButton,
      AppCompatTextView gidamooTicketCountTextView, AppCompatTextView gidamooTitleTextView,
      AppCompatTextView giftTicketCountTextView, AppCompatTextView giftTitleTextView,
      AppCompatTextView possessionTicketCountTextView, AppCompatTextView possessionTitleTextView,
      AppCompatTextView rentalTicketCountTextView, AppCompatTextView rentalTitleTextView,
      AppCompatTextView ticketCountTextView) {
    // _localFieldCount is the number of observable fields the binding tracks; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.chargeButton = chargeButton;
    this.gidamooTicketCountTextView = gidamooTicketCountTextView;
    this.gidamooTitleTextView = gidamooTitleTextView;
    this.giftTicketCountTextView = giftTicketCountTextView;
    this.giftTitleTextView = giftTitleTextView;
    this.possessionTicketCountTextView = possessionTicketCountTextView;
    this.possessionTitleTextView = possessionTitleTextView;
    this.rentalTicketCountTextView = rentalTicketCountTextView;
    this.rentalTitleTextView = rentalTitleTextView;
    this.ticketCountTextView = ticketCountTextView;
  }

  /**
   * Abstract so the subclass can mark the click holder dirty and request a rebind when it changes.
   */
  public abstract void setClickHolder(@Nullable HomeTicketHistoryHeaderClickHolder clickHolder);

  @Nullable
  public HomeTicketHistoryHeaderClickHolder getClickHolder() {
    return mClickHolder;
  }

  public abstract void setData(@Nullable HomeTicketChargeHistoryHeaderViewData data);

  @Nullable
  public HomeTicketChargeHistoryHeaderViewData getData() {
    return mData;
  }

  @NonNull
  public static HomeTicketChargeHistoryHeaderItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeTicketChargeHistoryHeaderItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTicketChargeHistoryHeaderItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Views come from the header layout and are added to root only when attachToRoot is true and
    // root is non-null; otherwise root only supplies layout parameters.
    return ViewDataBinding.<HomeTicketChargeHistoryHeaderItemViewHolderBinding>inflateInternal(inflater, R.layout.home_ticket_charge_history_header_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeTicketChargeHistoryHeaderItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument overload with a null root and attachToRoot false, so the views are
    // left unattached.
    return ViewDataBinding.<HomeTicketChargeHistoryHeaderItemViewHolderBinding>inflateInternal(inflater, R.layout.home_ticket_charge_history_header_item_view_holder, null, false, component);
  }

  public static HomeTicketChargeHistoryHeaderItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTicketChargeHistoryHeaderItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root inflated from the header layout; the base result is cast to this
    // type.
    return (HomeTicketChargeHistoryHeaderItemViewHolderBinding)bind(component, view, R.layout.home_ticket_charge_history_header_item_view_holder);
  }
}
