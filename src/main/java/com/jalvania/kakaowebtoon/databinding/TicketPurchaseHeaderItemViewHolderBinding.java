/*
 * Gives typed, non-null access to the ten views of the
 * R.layout.ticket_purchase_header_item_view_holder layout: nine AppCompatTextViews and the
 * ConstraintLayout that holds them. Callers get an instance either by inflating the layout through
 * a static inflate method or by wrapping an already inflated view with bind. Both routes end in
 * the data binding library, which builds the concrete subclass, and that subclass's constructor
 * fills every final field. The overloads without a component argument only add
 * DataBindingUtil.getDefaultComponent() and forward to their deprecated counterparts, so all
 * inflation passes through those two.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

public abstract class TicketPurchaseHeaderItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView balanceCashTextView;

  @NonNull
  public final AppCompatTextView balanceCashValueTextView;

  @NonNull
  public final AppCompatTextView balancePossessionTextView;

  @NonNull
  public final AppCompatTextView balancePossessionValueTextView;

  @NonNull
  public final AppCompatTextView balanceRentalTextView;

  @NonNull
  public final AppCompatTextView balanceRentalValueTextView;

  @NonNull
  public final AppCompatTextView epUnreadTextView;

  @NonNull
  public final AppCompatTextView epUnreadValueTextView;

  @NonNull
  public final ConstraintLayout ticketPurchaseHeaderItemConstraintLayout;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Stores each view the subclass has already looked up, once and for good. Parameters follow the
   * alphabetical order of the field names, balanceCashTextView first and titleText last. A
   * subclass must pass them in exactly that order: the text views share one type, so swapped
   * arguments would still compile and put views under the wrong names. _localFieldCount goes to
   * ViewDataBinding, which sizes its table of observed objects from it.
   */
  protected TicketPurchaseHeaderItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView balanceCashTextView,
      AppCompatTextView balanceCashValueTextView, AppCompatTextView balancePossessionTextView,
      AppCompatTextView balancePossessionValueTextView, AppCompatTextView balanceRentalTextView,
      AppCompatTextView balanceRentalValueTextView, AppCompatTextView epUnreadTextView,
      AppCompatTextView epUnreadValueTextView,
      ConstraintLayout ticketPurchaseHeaderItemConstraintLayout, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceCashTextView = balanceCashTextView;
    this.balanceCashValueTextView = balanceCashValueTextView;
    this.balancePossessionTextView = balancePossessionTextView;
    this.balancePossessionValueTextView = balancePossessionValueTextView;
    this.balanceRentalTextView = balanceRentalTextView;
    this.balanceRentalValueTextView = balanceRentalValueTextView;
    this.epUnreadTextView = epUnreadTextView;
    this.epUnreadValueTextView = epUnreadValueTextView;
    this.ticketPurchaseHeaderItemConstraintLayout = ticketPurchaseHeaderItemConstraintLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static TicketPurchaseHeaderItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the library's default component. A null root gives the view no parent layout
    // params, and attachToRoot then has no effect, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TicketPurchaseHeaderItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every parented inflate ends here. The layout id fixes which XML is inflated, and the library
    // must map that id to this binding type for the returned instance to be one.
    return ViewDataBinding.<TicketPurchaseHeaderItemViewHolderBinding>inflateInternal(inflater, R.layout.ticket_purchase_header_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static TicketPurchaseHeaderItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TicketPurchaseHeaderItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the item view comes back detached and
    // without parent layout params, and the caller must add it to a container.
    return ViewDataBinding.<TicketPurchaseHeaderItemViewHolderBinding>inflateInternal(inflater, R.layout.ticket_purchase_header_item_view_holder, null, false, component);
  }

  public static TicketPurchaseHeaderItemViewHolderBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TicketPurchaseHeaderItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the library found a binding for this layout id on the view; a view inflated
    // from another layout does not yield this type.
    return (TicketPurchaseHeaderItemViewHolderBinding)bind(component, view, R.layout.ticket_purchase_header_item_view_holder);
  }
}
