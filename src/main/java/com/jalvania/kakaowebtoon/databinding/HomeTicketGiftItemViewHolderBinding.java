/*
 * Declares the typed binding for the gift-ticket item layout: three child views are exposed as
 * final fields, and two bindable variables, a click holder and header view data, have setters that
 * a concrete subclass supplies. Static inflate and bind methods resolve
 * R.layout.home_ticket_gift_item_view_holder through ViewDataBinding. The shorter overloads fill
 * in DataBindingUtil's default component and pass through to the deprecated forms that take a
 * component explicitly. Callers read views through the fields and variables through the getters.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.app.home.more.ticket.HomeTicketHistoryHeaderClickHolder;
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.chrage.HomeTicketChargeHistoryHeaderViewData;

public abstract class HomeTicketGiftItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView eventTitleTextView;

  @NonNull
  public final AppCompatButton giftReceiveButton;

  @NonNull
  public final AppCompatTextView giftTicketCountTextView;

  /**
   * Backing field for getClickHolder; it stays null until a setter assigns it.
   */
  protected HomeTicketHistoryHeaderClickHolder mClickHolder;

  protected HomeTicketChargeHistoryHeaderViewData mData;

  protected HomeTicketGiftItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView eventTitleTextView,
      AppCompatButton giftReceiveButton, AppCompatTextView giftTicketCountTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventTitleTextView = eventTitleTextView;
    this.giftReceiveButton = giftReceiveButton;
    this.giftTicketCountTextView = giftTicketCountTextView;
  }

  /**
   * The subclass implements this by storing the value in mClickHolder, which getClickHolder
   * returns.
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
  public static HomeTicketGiftItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root's layout_ attributes are not applied; use the
    // three-argument overload when the view goes into a parent such as a RecyclerView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeTicketGiftItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTicketGiftItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here; inflateInternal inflates the layout id and returns the
    // binding created for it, cast to this type.
    return ViewDataBinding.<HomeTicketGiftItemViewHolderBinding>inflateInternal(inflater, R.layout.home_ticket_gift_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeTicketGiftItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeTicketGiftItemViewHolderBinding>inflateInternal(inflater, R.layout.home_ticket_gift_item_view_holder, null, false, component);
  }

  public static HomeTicketGiftItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTicketGiftItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout id, because the result is cast to this class.
    return (HomeTicketGiftItemViewHolderBinding)bind(component, view, R.layout.home_ticket_gift_item_view_holder);
  }
}
