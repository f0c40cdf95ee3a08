/*
 * Exposes typed handles to the views of the cash receipt info layout, plus two bindable values: a
 * back-click holder and the CashReceiptInfoViewData shown on screen. Instances come from the
 * inflate overloads, which inflate R.layout.cash_receipt_info_fragment, or from bind for an
 * existing view; both are resolved through ViewDataBinding. The subclass implements the two
 * setters so that storing a value also schedules a rebind. The getters return whatever was stored
 * last.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.app.menu.MenuClickHolder;
import com.obnevik.kakaowebtoon.customview.widget.DrawableLeftTopTextView;
import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.receipt.CashReceiptInfoViewData;

public abstract class CashReceiptInfoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatButton deleteButton;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final AppCompatButton modifyButton;

  @NonNull
  public final DrawableLeftTopTextView notice1;

  @NonNull
  public final DrawableLeftTopTextView notice2;

  @NonNull
  public final AppCompatTextView numberText;

  @NonNull
  public final AppCompatTextView receiptType;

  @NonNull
  public final AppCompatButton registerButton;

  @NonNull
  public final Group registerGroup;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Null until setOnBackClickHolder is called; only subclasses write it.
   */
  @Bindable
  protected MenuClickHolder mOnBackClickHolder;

  /**
   * Source of the receipt type and number texts. It is null until setData is called, and while it
   * stays null the subclass writes null into both text views.
   */
  @Bindable
  protected CashReceiptInfoViewData mData;

  protected CashReceiptInfoFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton backButton, AppCompatButton deleteButton,
      View dividerView, AppCompatTextView emptyText, AppCompatButton modifyButton,
      DrawableLeftTopTextView notice1, DrawableLeftTopTextView notice2,
      AppCompatTextView numberText, AppCompatTextView receiptType, AppCompatButton registerButton,
      Group registerGroup, AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.deleteButton = deleteButton;
    this.dividerView = dividerView;
    this.emptyText = emptyText;
    this.modifyButton = modifyButton;
    this.notice1 = notice1;
    this.notice2 = notice2;
    this.numberText = numberText;
    this.receiptType = receiptType;
    this.registerButton = registerButton;
    this.registerGroup = registerGroup;
    this.titleTextView = titleTextView;
  }

  /**
   * Abstract so the subclass can pair storing the holder with its dirty-flag bookkeeping.
   */
  public abstract void setOnBackClickHolder(@Nullable MenuClickHolder OnBackClickHolder);

  @Nullable
  public MenuClickHolder getOnBackClickHolder() {
    return mOnBackClickHolder;
  }

  /**
   * Implemented by the subclass so that new data marks the receipt text bindings dirty and
   * schedules a rebind.
   */
  public abstract void setData(@Nullable CashReceiptInfoViewData data);

  @Nullable
  public CashReceiptInfoViewData getData() {
    return mData;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller adds the view;
   * the default binding component is used.
   */
  @NonNull
  public static CashReceiptInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that inflates the info layout with an explicitly given binding component.
   */
  @Deprecated
  @NonNull
  public static CashReceiptInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CashReceiptInfoFragmentBinding>inflateInternal(inflater, R.layout.cash_receipt_info_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CashReceiptInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that inflates with no parent and an explicit binding component, so the root
   * gets no container layout parameters.
   */
  @Deprecated
  @NonNull
  public static CashReceiptInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CashReceiptInfoFragmentBinding>inflateInternal(inflater, R.layout.cash_receipt_info_fragment, null, false, component);
  }

  /**
   * The view must come from cash_receipt_info_fragment, because the base bind's result is cast to
   * this type.
   */
  public static CashReceiptInfoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CashReceiptInfoFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CashReceiptInfoFragmentBinding)bind(component, view, R.layout.cash_receipt_info_fragment);
  }
}
