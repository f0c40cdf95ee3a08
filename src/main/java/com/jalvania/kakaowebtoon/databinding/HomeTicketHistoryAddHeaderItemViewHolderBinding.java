/*
 * Holds typed references to the views of the ticket-history add header layout, plus the two
 * bindable variables the concrete binding reads: a click holder and the header view data.
 * Instances come only from the static inflate and bind factories, and all of them pass the
 * home_ticket_history_add_header_item_view_holder layout to ViewDataBinding. The overloads without
 * a component argument supply DataBindingUtil's default component. Writes to either variable go
 * through abstract setters, which the subclass implements to mark state dirty and schedule a
 * rebind; the getters only return the stored field.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.app.home.more.ticket.HomeTicketHistoryHeaderClickHolder;
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.historyadd.HomeTicketHistoryAddHeaderViewData;

public abstract class HomeTicketHistoryAddHeaderItemViewHolderBinding extends ViewDataBinding {
  /**
   * Non-null and final, so it is set once in the constructor from the inflated layout; the
   * subclass attaches the purchase click listener to this button.
   */
  @NonNull
  public final AppCompatButton buyButton;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View dividerView2;

  @NonNull
  public final AppCompatTextView gift;

  @NonNull
  public final AppCompatTextView giftText;

  @NonNull
  public final AppCompatTextView possession;

  @NonNull
  public final AppCompatTextView possessionText;

  @NonNull
  public final AppCompatTextView rental;

  @NonNull
  public final AppCompatTextView rentalText;

  @NonNull
  public final AppCompatImageView ticketIcon;

  @NonNull
  public final AppCompatTextView ticketNum;

  @NonNull
  public final AppCompatTextView waitForFree;

  /**
   * The second clickable view: the subclass sends its clicks, together with the current data, to
   * the click holder's wait handler.
   */
  @NonNull
  public final AppCompatTextView waitForFreeText;

  /**
   * Protected so the subclass setter can store it. It may stay null, and clicks then reach no
   * handler.
   */
  @Bindable
  protected HomeTicketHistoryHeaderClickHolder mClickHolder;

  /**
   * Read at click time rather than copied into views, so replacing it changes what the wait
   * handler receives on the next click.
   */
  @Bindable
  protected HomeTicketHistoryAddHeaderViewData mData;

  protected HomeTicketHistoryAddHeaderItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton buyButton, View dividerView, View dividerView2,
      AppCompatTextView gift, AppCompatTextView giftText, AppCompatTextView possession,
      AppCompatTextView possessionText, AppCompatTextView rental, AppCompatTextView rentalText,
      AppCompatImageView ticketIcon, AppCompatTextView ticketNum, AppCompatTextView waitForFree,
      AppCompatTextView waitForFreeText) {
    // Only stores the views passed in. The subclass passes each view by its slot in the mapped
    // bindings array, so the parameter order here must match those casts one for one.
    super(_bindingComponent, _root, _localFieldCount);
    this.buyButton = buyButton;
    this.dividerView = dividerView;
    this.dividerView2 = dividerView2;
    this.gift = gift;
    this.giftText = giftText;
    this.possession = possession;
    this.possessionText = possessionText;
    this.rental = rental;
    this.rentalText = rentalText;
    this.ticketIcon = ticketIcon;
    this.ticketNum = ticketNum;
    this.waitForFree = waitForFree;
    this.waitForFreeText = waitForFreeText;
  }

  /**
   * The implementation stores the holder, flags it dirty and requests a rebind; callers should use
   * this setter rather than write the field.
   */
  public abstract void setClickHolder(@Nullable HomeTicketHistoryHeaderClickHolder clickHolder);

  @Nullable
  public HomeTicketHistoryHeaderClickHolder getClickHolder() {
    return mClickHolder;
  }

  public abstract void setData(@Nullable HomeTicketHistoryAddHeaderViewData data);

  @Nullable
  public HomeTicketHistoryAddHeaderViewData getData() {
    return mData;
  }

  @NonNull
  public static HomeTicketHistoryAddHeaderItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form that fills in DataBindingUtil's default component and returns a detached
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTicketHistoryAddHeaderItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the new root is not added to any ViewGroup and
    // gets no layout params from a parent.
    return ViewDataBinding.<HomeTicketHistoryAddHeaderItemViewHolderBinding>inflateInternal(
        inflater, R.layout.home_ticket_history_add_header_item_view_holder, null, false, component
        );
  }

  @NonNull
  public static HomeTicketHistoryAddHeaderItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this form when a parent is known, so the root's layout params are resolved against it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTicketHistoryAddHeaderItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<HomeTicketHistoryAddHeaderItemViewHolderBinding>inflateInternal(
        inflater, R.layout.home_ticket_history_add_header_item_view_holder, root, attachToRoot, component
        );
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static HomeTicketHistoryAddHeaderItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTicketHistoryAddHeaderItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for this layout id; the result is cast to this abstract
    // type.
    return (HomeTicketHistoryAddHeaderItemViewHolderBinding)bind(component, view, R.layout.home_ticket_history_add_header_item_view_holder);
  }
}
