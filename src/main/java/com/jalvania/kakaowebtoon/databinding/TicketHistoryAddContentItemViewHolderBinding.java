/*
 * Abstract data binding for one row of the ticket history add list. It exposes the addNum, cash,
 * cashState, date and title text views, a container layout and a divider view. Besides the views,
 * it holds two binding variables, the row data and a click holder. These are kept in protected
 * fields that the concrete subclass writes through the abstract setters and that the getters read
 * back. Inflation and binding overloads all resolve to ViewDataBinding calls keyed by the
 * ticket_history_add_content_item_view_holder layout id, using DataBindingUtil's default component
 * when none is given.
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
import com.obnevik.kakaowebtoon.app.menu.tickethistory.TicketHistoryAddClickHolder;
import com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.add.TicketHistoryAddContentViewData;

public abstract class TicketHistoryAddContentItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView addNum;

  @NonNull
  public final AppCompatTextView cash;

  @NonNull
  public final AppCompatTextView cashState;

  @NonNull
  public final ConstraintLayout contentContainerLayout;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Row data last passed to setData. It is null until set, and setData accepts null.
   */
  protected TicketHistoryAddContentViewData mData;

  /**
   * Click holder last passed to setClickHolder; it may be null in the same way.
   */
  protected TicketHistoryAddClickHolder mClickHolder;

  protected TicketHistoryAddContentItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView addNum, AppCompatTextView cash,
      AppCompatTextView cashState, ConstraintLayout contentContainerLayout, AppCompatTextView date,
      View dividerView, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNum = addNum;
    this.cash = cash;
    this.cashState = cashState;
    this.contentContainerLayout = contentContainerLayout;
    this.date = date;
    this.dividerView = dividerView;
    this.title = title;
  }

  /**
   * Abstract, so the concrete binding decides how the value is stored in mData and applied to the
   * views.
   */
  public abstract void setData(@Nullable TicketHistoryAddContentViewData data);

  @Nullable
  public TicketHistoryAddContentViewData getData() {
    // Returns only the stored field; nothing is read back from the views.
    return mData;
  }

  public abstract void setClickHolder(@Nullable TicketHistoryAddClickHolder clickHolder);

  @Nullable
  public TicketHistoryAddClickHolder getClickHolder() {
    return mClickHolder;
  }

  @NonNull
  public static TicketHistoryAddContentItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TicketHistoryAddContentItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TicketHistoryAddContentItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the row layout into root, attaching only when asked. It returns the
    // binding built for that layout id.
    return ViewDataBinding.<TicketHistoryAddContentItemViewHolderBinding>inflateInternal(inflater, R.layout.ticket_history_add_content_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TicketHistoryAddContentItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TicketHistoryAddContentItemViewHolderBinding>inflateInternal(inflater, R.layout.ticket_history_add_content_item_view_holder, null, false, component);
  }

  public static TicketHistoryAddContentItemViewHolderBinding bind(@NonNull View view) {
    // Wraps a row view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TicketHistoryAddContentItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base lookup is keyed by the layout id, and its result is cast to this class.
    return (TicketHistoryAddContentItemViewHolderBinding)bind(component, view, R.layout.ticket_history_add_content_item_view_holder);
  }
}
