/*
 * Holds final references to the twelve views of the my-info ticket layout, two AppCompatButtons
 * and ten AppCompatTextViews. Static factories create a binding either by inflating
 * R.layout.home_ticket_my_info_item_view_holder or by attaching to an existing view. The inflate
 * overloads end in ViewDataBinding.inflateInternal and the bind overloads in ViewDataBinding.bind.
 * Each overload fills in DataBindingUtil's default component when none is passed. Subclasses
 * supply the views through the constructor, in its parameter order.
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

public abstract class HomeTicketMyInfoItemViewHolderBinding extends ViewDataBinding {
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
  public final AppCompatButton refundButton;

  @NonNull
  public final AppCompatTextView rentalTicketCountTextView;

  @NonNull
  public final AppCompatTextView rentalTitleTextView;

  @NonNull
  public final AppCompatTextView ticketCountTextView;

  @NonNull
  public final AppCompatTextView ticketTitleTextView;

  /**
   * Parameter order is the contract with the subclass: each view must arrive in the slot of its
   * field, with the charge button first and the ticket title text view last. Swapping two text
   * views of the same type would still compile but would store the wrong view in a field.
   */
  protected HomeTicketMyInfoItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton chargeButton, AppCompatTextView gidamooTicketCountTextView,
      AppCompatTextView gidamooTitleTextView, AppCompatTextView giftTicketCountTextView,
      AppCompatTextView giftTitleTextView, AppCompatTextView possessionTicketCountTextView,
      AppCompatTextView possessionTitleTextView, AppCompatButton refundButton,
      AppCompatTextView rentalTicketCountTextView, AppCompatTextView rentalTitleTextView,
      AppCompatTextView ticketCountTextView, AppCompatTextView ticketTitleTextView) {
    // _localFieldCount is the number of observable fields the parent tracks; the implementation in
    // this package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.chargeButton = chargeButton;
    this.gidamooTicketCountTextView = gidamooTicketCountTextView;
    this.gidamooTitleTextView = gidamooTitleTextView;
    this.giftTicketCountTextView = giftTicketCountTextView;
    this.giftTitleTextView = giftTitleTextView;
    this.possessionTicketCountTextView = possessionTicketCountTextView;
    this.possessionTitleTextView = possessionTitleTextView;
    this.refundButton = refundButton;
    this.rentalTicketCountTextView = rentalTicketCountTextView;
    this.rentalTitleTextView = rentalTitleTextView;
    this.ticketCountTextView = ticketCountTextView;
    this.ticketTitleTextView = ticketTitleTextView;
  }

  @NonNull
  public static HomeTicketMyInfoItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload below, so the result is inflated with no parent and
    // is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeTicketMyInfoItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflated root is added to parent; with false, parent only
    // supplies layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTicketMyInfoItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout id given here and returns the binding made for it, typed
    // as this class.
    return ViewDataBinding.<HomeTicketMyInfoItemViewHolderBinding>inflateInternal(inflater, R.layout.home_ticket_my_info_item_view_holder, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static HomeTicketMyInfoItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeTicketMyInfoItemViewHolderBinding>inflateInternal(inflater, R.layout.home_ticket_my_info_item_view_holder, null, false, component);
  }

  public static HomeTicketMyInfoItemViewHolderBinding bind(@NonNull View view) {
    // Works on a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTicketMyInfoItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from home_ticket_my_info_item_view_holder,
    // the layout id passed for the lookup.
    return (HomeTicketMyInfoItemViewHolderBinding)bind(component, view, R.layout.home_ticket_my_info_item_view_holder);
  }
}
