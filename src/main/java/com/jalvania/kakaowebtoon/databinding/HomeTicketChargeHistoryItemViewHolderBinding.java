/*
 * Declares the views and variables of one charge history entry row: a cancel button, date, state
 * and title text views and a divider view, plus a cancel click holder, the entry data, first and
 * last flags and a top margin. Each variable sits in a protected field that only an abstract
 * setter writes and a getter returns unchanged, so any effect on the views comes from the
 * subclass's setter. Instances come from inflate on
 * R.layout.home_ticket_charge_history_item_view_holder or from bind on an existing root. When no
 * component is given, the default component is used.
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
import com.obnevik.kakaowebtoon.app.home.more.ticket.HomeTicketCancelClickHolder;
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.chrage.HomeTicketChargeHistoryContentViewData;

public abstract class HomeTicketChargeHistoryItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton chargeCancelButton;

  @NonNull
  public final AppCompatTextView dateTextView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final AppCompatTextView ticketStateTextView;

  @NonNull
  public final AppCompatTextView ticketTitleTextView;

  protected HomeTicketCancelClickHolder mCancelClickHolder;

  protected HomeTicketChargeHistoryContentViewData mData;

  /**
   * Each of these boxed values is null, not false or 0, until its setter runs, so unboxing a
   * getter result before then throws NullPointerException.
   */
  protected Boolean mIsFirst;

  protected Boolean mIsLast;

  protected Integer mTopMargin;

  protected HomeTicketChargeHistoryItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton chargeCancelButton, AppCompatTextView dateTextView,
      View lineView, AppCompatTextView ticketStateTextView, AppCompatTextView ticketTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chargeCancelButton = chargeCancelButton;
    this.dateTextView = dateTextView;
    this.lineView = lineView;
    this.ticketStateTextView = ticketStateTextView;
    this.ticketTitleTextView = ticketTitleTextView;
  }

  @Nullable
  public Boolean getIsLast() {
    return mIsLast;
  }

  /**
   * Abstract, like every setter here, so the subclass decides whether a change marks dirty bits
   * and requests a rebind.
   */
  public abstract void setIsLast(@Nullable Boolean isLast);

  public abstract void setIsFirst(@Nullable Boolean isFirst);

  @Nullable
  public Boolean getIsFirst() {
    return mIsFirst;
  }

  public abstract void setTopMargin(@Nullable Integer topMargin);

  @Nullable
  public Integer getTopMargin() {
    return mTopMargin;
  }

  public abstract void setCancelClickHolder(@Nullable HomeTicketCancelClickHolder cancelClickHolder);

  @Nullable
  public HomeTicketCancelClickHolder getCancelClickHolder() {
    return mCancelClickHolder;
  }

  public abstract void setData(@Nullable HomeTicketChargeHistoryContentViewData data);

  @Nullable
  public HomeTicketChargeHistoryContentViewData getData() {
    return mData;
  }

  @NonNull
  public static HomeTicketChargeHistoryItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeTicketChargeHistoryItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTicketChargeHistoryItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The row is added to root only when attachToRoot is true and root is non-null; otherwise root
    // only supplies layout parameters and the caller must attach the row.
    return ViewDataBinding.<HomeTicketChargeHistoryItemViewHolderBinding>inflateInternal(inflater, R.layout.home_ticket_charge_history_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeTicketChargeHistoryItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeTicketChargeHistoryItemViewHolderBinding>inflateInternal(inflater, R.layout.home_ticket_charge_history_item_view_holder, null, false, component);
  }

  public static HomeTicketChargeHistoryItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTicketChargeHistoryItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root inflated from the entry row layout; the base result is cast to
    // this type.
    return (HomeTicketChargeHistoryItemViewHolderBinding)bind(component, view, R.layout.home_ticket_charge_history_item_view_holder);
  }
}
