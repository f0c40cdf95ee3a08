/*
 * Binds one used-cash row from the cash_history_used_content_item_view_holder layout to a
 * view-data object. Its six text and divider views are exposed as typed fields, with the root
 * ConstraintLayout as contentContainerLayout. setData hands a row's data to the concrete subclass,
 * which copies its strings into the text views on the next binding pass. getData returns whatever
 * was last set. The inflate and bind overloads build the binding either from a new view tree or
 * from an existing view.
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
import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.used.CashHistoryUsedContentViewData;

/**
 * One used-cash entry: what it bought, how many, the cash spent, the date and its state.
 */
public abstract class CashHistoryUsedContentItemViewHolderBinding extends ViewDataBinding {
  /**
   * This is the layout's root view; the concrete binding takes it from index 0 of its mapped
   * array.
   */
  @NonNull
  public final ConstraintLayout contentContainerLayout;

  @NonNull
  public final AppCompatTextView cashState;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatTextView heldCash;

  @NonNull
  public final AppCompatTextView usedMessage;

  @NonNull
  public final AppCompatTextView usedNum;

  /**
   * The last value given to setData. A null value leaves every bound text view with no text on the
   * next pass.
   */
  protected CashHistoryUsedContentViewData mData;

  /**
   * Called only by the concrete subclass with views in this parameter order. A mismatch between
   * order and type would fail at the casts in that subclass.
   */
  protected CashHistoryUsedContentItemViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout contentContainerLayout, AppCompatTextView cashState, AppCompatTextView date, View dividerView, AppCompatTextView heldCash, AppCompatTextView usedMessage, AppCompatTextView usedNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainerLayout = contentContainerLayout;
    this.cashState = cashState;
    this.date = date;
    this.dividerView = dividerView;
    this.heldCash = heldCash;
    this.usedMessage = usedMessage;
    this.usedNum = usedNum;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind, so the text views change
   * on the next pass rather than during this call.
   */
  public abstract void setData(@Nullable CashHistoryUsedContentViewData data);

  @Nullable
  public CashHistoryUsedContentViewData getData() {
    return mData;
  }

  @NonNull
  public static CashHistoryUsedContentItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root provides layout parameters for the row even with attachToRoot false, the usual case
    // when a list attaches rows itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CashHistoryUsedContentItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CashHistoryUsedContentItemViewHolderBinding>inflateInternal(inflater, R.layout.cash_history_used_content_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static CashHistoryUsedContentItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CashHistoryUsedContentItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the row has no container layout parameters until one adds it.
    return ViewDataBinding.<CashHistoryUsedContentItemViewHolderBinding>inflateInternal(inflater, R.layout.cash_history_used_content_item_view_holder, null, false, component);
  }

  public static CashHistoryUsedContentItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CashHistoryUsedContentItemViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build, so the view must come from
    // cash_history_used_content_item_view_holder.
    return (CashHistoryUsedContentItemViewHolderBinding)bind(component, view, R.layout.cash_history_used_content_item_view_holder);
  }
}
