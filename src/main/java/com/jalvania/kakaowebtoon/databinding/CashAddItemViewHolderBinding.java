/*
 * Gives typed access to one cash product row: its container, a button view, text views for
 * currency, info, price and amount, a CenterLineTextView for the original price, a recommend text
 * and an underline. Two variables, the product data and a click holder, are set through abstract
 * setters that the concrete binding implements and read back through the getters. Instances are
 * made by inflating this row's layout or by binding a view already inflated from it. The short
 * overloads add DataBindingUtil's default component.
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
import com.obnevik.kakaowebtoon.app.menu.cashadd.CashClickHolder;
import com.obnevik.kakaowebtoon.customview.widget.CenterLineTextView;
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddItemViewData;

/**
 * Row of one cash product: price, amount, badge and event text, with a click holder.
 */
public abstract class CashAddItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cashAddItemContainerLayout;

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

  @NonNull
  public final AppCompatTextView recommendTextView;

  @NonNull
  public final View underLine;

  /**
   * Null until a holder is stored; getClickHolder returns it unchanged.
   */
  protected CashClickHolder mClickHolder;

  /**
   * Null until a product is stored; getData returns it unchanged.
   */
  protected CashAddItemViewData mData;

  /**
   * The nine views are passed in this parameter order and kept in the final fields;
   * _localFieldCount goes to ViewDataBinding.
   */
  protected CashAddItemViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout cashAddItemContainerLayout, View cashButton, AppCompatTextView cashCurrencyTextView, AppCompatTextView cashInfoTextView, CenterLineTextView cashOriPriceTextView, AppCompatTextView cashPriceTextView, AppCompatTextView cashTextView, AppCompatTextView recommendTextView, View underLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cashAddItemContainerLayout = cashAddItemContainerLayout;
    this.cashButton = cashButton;
    this.cashCurrencyTextView = cashCurrencyTextView;
    this.cashInfoTextView = cashInfoTextView;
    this.cashOriPriceTextView = cashOriPriceTextView;
    this.cashPriceTextView = cashPriceTextView;
    this.cashTextView = cashTextView;
    this.recommendTextView = recommendTextView;
    this.underLine = underLine;
  }

  /**
   * Abstract: the concrete binding decides how the holder reaches the row.
   */
  public abstract void setClickHolder(@Nullable CashClickHolder clickHolder);

  @Nullable
  public CashClickHolder getClickHolder() {
    return mClickHolder;
  }

  public abstract void setData(@Nullable CashAddItemViewData data);

  @Nullable
  public CashAddItemViewData getData() {
    return mData;
  }

  @NonNull
  public static CashAddItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the row is built for the caller to attach later and takes only
    // layout parameters from root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CashAddItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CashAddItemViewHolderBinding>inflateInternal(inflater, R.layout.cash_add_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static CashAddItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CashAddItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so no layout parameters are taken from one.
    return ViewDataBinding.<CashAddItemViewHolderBinding>inflateInternal(inflater, R.layout.cash_add_item_view_holder, null, false, component);
  }

  public static CashAddItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CashAddItemViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout for the cast to hold.
    return (CashAddItemViewHolderBinding)bind(component, view, R.layout.cash_add_item_view_holder);
  }
}
