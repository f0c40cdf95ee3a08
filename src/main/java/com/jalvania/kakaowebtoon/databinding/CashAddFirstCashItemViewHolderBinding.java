/*
 * Gives typed access to the first-purchase product row: a button view, text views for currency,
 * info, price and amount, and a CenterLineTextView for the original price. It carries two
 * variables, the product data and a click holder. Callers set them through abstract setters that
 * the concrete binding implements and read them back through the getters. Instances come from
 * inflating this row's layout or from binding an existing view of it, and each short overload adds
 * DataBindingUtil's default component before it forwards.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.app.menu.cashadd.CashClickHolder;
import com.obnevik.kakaowebtoon.customview.widget.CenterLineTextView;
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddFirstCashViewData;

/**
 * Row of the first-purchase cash product, with a click holder.
 */
public abstract class CashAddFirstCashItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final View cashButton;

  @NonNull
  public final AppCompatTextView cashCurrencyTextView;

  @NonNull
  public final AppCompatTextView cashInfoTextView;

  @NonNull
  public final CenterLineTextView cashOriPriceTextView;

  @NonNull
  public final AppCompatTextView cashPriceTextView;

  @NonNull
  public final AppCompatTextView cashTextView;

  /**
   * Backing field for getClickHolder; it is protected so the concrete binding can set it.
   */
  protected CashClickHolder mClickHolder;

  /**
   * Backing field for getData; it stays null until setData stores a value.
   */
  protected CashAddFirstCashViewData mData;

  /**
   * The six views are passed in this parameter order and kept in the final fields;
   * _localFieldCount goes to ViewDataBinding.
   */
  protected CashAddFirstCashItemViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount, View cashButton, AppCompatTextView cashCurrencyTextView, AppCompatTextView cashInfoTextView, CenterLineTextView cashOriPriceTextView, AppCompatTextView cashPriceTextView, AppCompatTextView cashTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cashButton = cashButton;
    this.cashCurrencyTextView = cashCurrencyTextView;
    this.cashInfoTextView = cashInfoTextView;
    this.cashOriPriceTextView = cashOriPriceTextView;
    this.cashPriceTextView = cashPriceTextView;
    this.cashTextView = cashTextView;
  }

  /**
   * The annotation allows null; what the row does with a null holder is up to the concrete
   * binding.
   */
  public abstract void setClickHolder(@Nullable CashClickHolder clickHolder);

  @Nullable
  public CashClickHolder getClickHolder() {
    return mClickHolder;
  }

  public abstract void setData(@Nullable CashAddFirstCashViewData data);

  @Nullable
  public CashAddFirstCashViewData getData() {
    return mData;
  }

  @NonNull
  public static CashAddFirstCashItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CashAddFirstCashItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the row layout and returns its binding. With attachToRoot false the row is built
    // but left for the caller to attach, as a RecyclerView adapter needs.
    return ViewDataBinding.<CashAddFirstCashItemViewHolderBinding>inflateInternal(inflater, R.layout.cash_add_first_cash_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static CashAddFirstCashItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CashAddFirstCashItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so no layout parameters are taken from one.
    return ViewDataBinding.<CashAddFirstCashItemViewHolderBinding>inflateInternal(inflater, R.layout.cash_add_first_cash_item_view_holder, null, false, component);
  }

  public static CashAddFirstCashItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CashAddFirstCashItemViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this same layout for the cast to hold.
    return (CashAddFirstCashItemViewHolderBinding)bind(component, view, R.layout.cash_add_first_cash_item_view_holder);
  }
}
