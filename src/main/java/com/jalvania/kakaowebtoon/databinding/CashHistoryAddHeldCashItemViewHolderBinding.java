/*
 * An abstract data binding for the held-cash header layout,
 * cash_history_add_held_cash_item_view_holder. It exposes the header's views: the balance text,
 * purchased and gift cash labels and values, a cash receipt text, an icon, a layout barrier, and
 * an expandable area holding two description texts toggled by a button image. Two variables drive
 * it: the header data, and a click holder whose callbacks a concrete subclass wires to the views.
 * Every static factory either inflates the layout or wraps an existing root via ViewDataBinding.
 * The overloads without a component use DataBindingUtil's default component.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.app.menu.cashhistory.CashHistoryHeldCashClickHolder;
import com.obnevik.kakaowebtoon.customview.layout.ExpandableLayout;
import com.obnevik.kakaowebtoon.customview.widget.DrawableLeftTopTextView;
import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.add.CashHistoryAddHeldCashViewData;

/**
 * The held-cash header of the added-cash tab: the balance, purchased and gift cash, and an expandable description.
 */
public abstract class CashHistoryAddHeldCashItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView addCash;

  @NonNull
  public final AppCompatTextView addCashTextView;

  /**
   * A ConstraintLayout Barrier only positions other views, and no data is bound to it.
   */
  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final AppCompatImageView cashIcon;

  @NonNull
  public final AppCompatTextView cashReceipt;

  /**
   * The two description lines sit inside descriptionExpandableLayout, so they are shown only while
   * that layout is expanded.
   */
  @NonNull
  public final DrawableLeftTopTextView description1TextView;

  @NonNull
  public final DrawableLeftTopTextView description2TextView;

  /**
   * The button image whose clicks are routed to the click holder.
   */
  @NonNull
  public final AppCompatImageView descriptionButtonImageView;

  @NonNull
  public final ExpandableLayout descriptionExpandableLayout;

  @NonNull
  public final AppCompatTextView giftCash;

  @NonNull
  public final AppCompatTextView giftCashTextView;

  @NonNull
  public final AppCompatTextView myCashText;

  /**
   * Holds the click callbacks for this header. It stays null until setClickHolder stores one.
   */
  protected CashHistoryHeldCashClickHolder mClickHolder;

  /**
   * The header data read by getData. It stays null until setData stores a value.
   */
  protected CashHistoryAddHeldCashViewData mData;

  /**
   * Each view argument is assigned as received, so a subclass must pass the views in this exact
   * order.
   */
  protected CashHistoryAddHeldCashItemViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView addCash, AppCompatTextView addCashTextView, Barrier barrierTop, AppCompatImageView cashIcon, AppCompatTextView cashReceipt, DrawableLeftTopTextView description1TextView, DrawableLeftTopTextView description2TextView, AppCompatImageView descriptionButtonImageView, ExpandableLayout descriptionExpandableLayout, AppCompatTextView giftCash, AppCompatTextView giftCashTextView, AppCompatTextView myCashText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCash = addCash;
    this.addCashTextView = addCashTextView;
    this.barrierTop = barrierTop;
    this.cashIcon = cashIcon;
    this.cashReceipt = cashReceipt;
    this.description1TextView = description1TextView;
    this.description2TextView = description2TextView;
    this.descriptionButtonImageView = descriptionButtonImageView;
    this.descriptionExpandableLayout = descriptionExpandableLayout;
    this.giftCash = giftCash;
    this.giftCashTextView = giftCashTextView;
    this.myCashText = myCashText;
  }

  /**
   * Abstract: a concrete subclass stores the holder and rewires the click listeners.
   */
  public abstract void setClickHolder(@Nullable CashHistoryHeldCashClickHolder clickHolder);

  @Nullable
  public CashHistoryHeldCashClickHolder getClickHolder() {
    return mClickHolder;
  }

  /**
   * Abstract: a concrete subclass stores the data and schedules the text refresh.
   */
  public abstract void setData(@Nullable CashHistoryAddHeldCashViewData data);

  @Nullable
  public CashHistoryAddHeldCashViewData getData() {
    return mData;
  }

  @NonNull
  public static CashHistoryAddHeldCashItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CashHistoryAddHeldCashItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<CashHistoryAddHeldCashItemViewHolderBinding>inflateInternal(inflater, R.layout.cash_history_add_held_cash_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static CashHistoryAddHeldCashItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CashHistoryAddHeldCashItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Leaves the header detached, so the caller must add it to a parent.
    return ViewDataBinding.<CashHistoryAddHeldCashItemViewHolderBinding>inflateInternal(inflater, R.layout.cash_history_add_held_cash_item_view_holder, null, false, component);
  }

  public static CashHistoryAddHeldCashItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CashHistoryAddHeldCashItemViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root for the cast to succeed.
    return (CashHistoryAddHeldCashItemViewHolderBinding)bind(component, view, R.layout.cash_history_add_held_cash_item_view_holder);
  }
}
