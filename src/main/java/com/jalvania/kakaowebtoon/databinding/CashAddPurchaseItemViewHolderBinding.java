/*
 * An abstract data binding for the purchase notice row layout, cash_add_purchase_item_view_holder.
 * It keeps direct references to the row's container and title views, plus the last data value.
 * That value is stored by a concrete subclass through setData and read back through getData. Every
 * static factory either inflates the layout or wraps an already inflated view, passing through
 * ViewDataBinding. The overloads without a component delegate to the ones with a component,
 * supplying DataBindingUtil's default component.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddPurchaseViewData;

/**
 * Purchase policy notice row: a title and a container for its lines.
 */
public abstract class CashAddPurchaseItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final AppCompatTextView noticeTitleTextView;

  /**
   * Read by getData. It stays null until a subclass stores a value in it.
   */
  protected CashAddPurchaseViewData mData;

  protected CashAddPurchaseItemViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout containerLayout, AppCompatTextView noticeTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.noticeTitleTextView = noticeTitleTextView;
  }

  /**
   * Abstract: a concrete subclass decides how the value is kept and applied to the views.
   */
  public abstract void setData(@Nullable CashAddPurchaseViewData data);

  @Nullable
  public CashAddPurchaseViewData getData() {
    return mData;
  }

  @NonNull
  public static CashAddPurchaseItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CashAddPurchaseItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.<CashAddPurchaseItemViewHolderBinding>inflateInternal(inflater, R.layout.cash_add_purchase_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static CashAddPurchaseItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CashAddPurchaseItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated row stays detached, so the caller
    // must add it to a parent itself.
    return ViewDataBinding.<CashAddPurchaseItemViewHolderBinding>inflateInternal(inflater, R.layout.cash_add_purchase_item_view_holder, null, false, component);
  }

  public static CashAddPurchaseItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CashAddPurchaseItemViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; otherwise the cast or the bind lookup cannot yield
    // this binding type.
    return (CashAddPurchaseItemViewHolderBinding)bind(component, view, R.layout.cash_add_purchase_item_view_holder);
  }
}
