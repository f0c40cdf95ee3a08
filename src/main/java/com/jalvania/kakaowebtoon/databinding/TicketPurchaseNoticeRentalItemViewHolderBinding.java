/*
 * Gives final, non-null references to the three views of
 * R.layout.ticket_purchase_notice_rental_item_view_holder: a divider View and two
 * DrawableLeftTopTextView widgets, which the concrete subclass assigns through the protected
 * constructor. Instances come from the static inflate methods, which inflate that layout, or from
 * bind, which wraps a view already inflated from it. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.widget.DrawableLeftTopTextView;

public abstract class TicketPurchaseNoticeRentalItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final View dividerView;

  @NonNull
  public final DrawableLeftTopTextView notice1;

  @NonNull
  public final DrawableLeftTopTextView notice2;

  /**
   * Parameters follow the field order dividerView, notice1, notice2. notice1 and notice2 share a
   * type, so swapped arguments would still compile and bind each text view under the other's name.
   */
  protected TicketPurchaseNoticeRentalItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerView, DrawableLeftTopTextView notice1,
      DrawableLeftTopTextView notice2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.notice1 = notice1;
    this.notice2 = notice2;
  }

  @NonNull
  public static TicketPurchaseNoticeRentalItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TicketPurchaseNoticeRentalItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates this layout id under root. A null root leaves the view without parent layout
    // params, and attachToRoot then does nothing.
    return ViewDataBinding.<TicketPurchaseNoticeRentalItemViewHolderBinding>inflateInternal(inflater, R.layout.ticket_purchase_notice_rental_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static TicketPurchaseNoticeRentalItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TicketPurchaseNoticeRentalItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: no parent and attachToRoot false, so the caller adds the view itself.
    return ViewDataBinding.<TicketPurchaseNoticeRentalItemViewHolderBinding>inflateInternal(inflater, R.layout.ticket_purchase_notice_rental_item_view_holder, null, false, component);
  }

  public static TicketPurchaseNoticeRentalItemViewHolderBinding bind(@NonNull View view) {
    // Uses the default component to wrap a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TicketPurchaseNoticeRentalItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from this layout id.
    return (TicketPurchaseNoticeRentalItemViewHolderBinding)bind(component, view, R.layout.ticket_purchase_notice_rental_item_view_holder);
  }
}
