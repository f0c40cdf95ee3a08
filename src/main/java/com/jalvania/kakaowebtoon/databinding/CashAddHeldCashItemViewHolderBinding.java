/*
 * Holds typed references to the held-cash row's balance text, a divider line and two text views
 * for the pass status, along with one bound variable that holds the row's data. setData is
 * abstract: the concrete binding stores the value in mData and requests a rebind, and getData
 * returns what was stored. The static inflate and bind methods create the binding from this row's
 * layout, and the short overloads add DataBindingUtil's default component.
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
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddHeldCashViewData;

/**
 * Held-cash row of the top-up list: the balance and the auto-pay marks.
 */
public abstract class CashAddHeldCashItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cashHeld;

  @NonNull
  public final View cashPassVipCenterLine;

  @NonNull
  public final AppCompatTextView cashPassVipInUseTextView;

  @NonNull
  public final AppCompatTextView cashPassVipTextView;

  /**
   * Null until setData runs; the concrete binding reads it in executeBindings to fill
   * cashPassVipInUseTextView.
   */
  protected CashAddHeldCashViewData mData;

  /**
   * The four views arrive from the subclass in this order; the local field count goes to
   * ViewDataBinding.
   */
  protected CashAddHeldCashItemViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView cashHeld, View cashPassVipCenterLine, AppCompatTextView cashPassVipInUseTextView, AppCompatTextView cashPassVipTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cashHeld = cashHeld;
    this.cashPassVipCenterLine = cashPassVipCenterLine;
    this.cashPassVipInUseTextView = cashPassVipInUseTextView;
    this.cashPassVipTextView = cashPassVipTextView;
  }

  /**
   * Accepts null; the rebind that follows then passes a null description to the auto-pay text view
   * instead of failing.
   */
  public abstract void setData(@Nullable CashAddHeldCashViewData data);

  @Nullable
  public CashAddHeldCashViewData getData() {
    return mData;
  }

  @NonNull
  public static CashAddHeldCashItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CashAddHeldCashItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, root becomes the parent at once; with false, only its layout
    // parameters are borrowed.
    return ViewDataBinding.<CashAddHeldCashItemViewHolderBinding>inflateInternal(inflater, R.layout.cash_add_held_cash_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static CashAddHeldCashItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CashAddHeldCashItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so layout parameters are assigned only when the row is attached.
    return ViewDataBinding.<CashAddHeldCashItemViewHolderBinding>inflateInternal(inflater, R.layout.cash_add_held_cash_item_view_holder, null, false, component);
  }

  public static CashAddHeldCashItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CashAddHeldCashItemViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from this layout.
    return (CashAddHeldCashItemViewHolderBinding)bind(component, view, R.layout.cash_add_held_cash_item_view_holder);
  }
}
