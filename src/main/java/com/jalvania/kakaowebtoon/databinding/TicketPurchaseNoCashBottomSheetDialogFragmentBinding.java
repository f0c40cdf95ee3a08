/*
 * Holds final references to the views of
 * R.layout.ticket_purchase_no_cash_bottom_sheet_dialog_fragment: two AppCompatButtons, one plain
 * View, seven AppCompatTextViews and the ConstraintLayout root. A caller obtains an instance by
 * inflating that layout with a static inflate method or by wrapping an existing view with bind.
 * The data binding library then supplies the concrete subclass, whose constructor fills the
 * fields. Overloads without a component argument add DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated ones.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

public abstract class TicketPurchaseNoCashBottomSheetDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton confirmButton;

  /**
   * Typed only as View, so text or button methods are not available on it without a cast.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatTextView heldCash;

  @NonNull
  public final AppCompatTextView heldCashText;

  @NonNull
  public final AppCompatTextView invoiceText;

  @NonNull
  public final AppCompatTextView noCash;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView ticketPrice;

  @NonNull
  public final AppCompatTextView ticketPriceText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Arguments follow the alphabetical order of the field names, cancelButton first and titleText
   * last. The subclass passes views by position, so reordering fields or parameters can silently
   * misassign views of the same type; for example, swapping heldCash and heldCashText would
   * compile and show each value in the other's place.
   */
  protected TicketPurchaseNoCashBottomSheetDialogFragmentBinding(Object _bindingComponent,
      View _root, int _localFieldCount, AppCompatButton cancelButton, AppCompatButton confirmButton,
      View dividerView, AppCompatTextView heldCash, AppCompatTextView heldCashText,
      AppCompatTextView invoiceText, AppCompatTextView noCash, ConstraintLayout rootLayout,
      AppCompatTextView ticketPrice, AppCompatTextView ticketPriceText,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.dividerView = dividerView;
    this.heldCash = heldCash;
    this.heldCashText = heldCashText;
    this.invoiceText = invoiceText;
    this.noCash = noCash;
    this.rootLayout = rootLayout;
    this.ticketPrice = ticketPrice;
    this.ticketPriceText = ticketPriceText;
    this.titleText = titleText;
  }

  @NonNull
  public static TicketPurchaseNoCashBottomSheetDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the library's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TicketPurchaseNoCashBottomSheetDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // All parented inflation ends in inflateInternal with this layout id. root and attachToRoot
    // behave as in LayoutInflater, so a null root gives a view without parent layout params.
    return ViewDataBinding.<TicketPurchaseNoCashBottomSheetDialogFragmentBinding>inflateInternal(inflater, R.layout.ticket_purchase_no_cash_bottom_sheet_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TicketPurchaseNoCashBottomSheetDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TicketPurchaseNoCashBottomSheetDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation with no parent and attachToRoot false; the caller attaches the returned
    // root itself.
    return ViewDataBinding.<TicketPurchaseNoCashBottomSheetDialogFragmentBinding>inflateInternal(inflater, R.layout.ticket_purchase_no_cash_bottom_sheet_dialog_fragment, null, false, component);
  }

  public static TicketPurchaseNoCashBottomSheetDialogFragmentBinding bind(@NonNull View view) {
    // Binds an existing view from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TicketPurchaseNoCashBottomSheetDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout id.
    return (TicketPurchaseNoCashBottomSheetDialogFragmentBinding)bind(component, view, R.layout.ticket_purchase_no_cash_bottom_sheet_dialog_fragment);
  }
}
