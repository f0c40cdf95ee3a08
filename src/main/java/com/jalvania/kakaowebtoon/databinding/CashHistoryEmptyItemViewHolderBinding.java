/*
 * Gives typed access to the single text view of the empty row, built from the
 * cash_history_empty_item_view_holder layout. The inflate overloads create a new view tree and the
 * bind overloads wrap an existing one. Overloads without a component argument pass
 * DataBindingUtil's default component along, so every route ends in one library call.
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

/**
 * The empty row of both cash history tabs.
 */
public abstract class CashHistoryEmptyItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView emptyTextView;

  /**
   * Called only by the concrete subclass, which supplies the text view it found. The local field
   * count is passed to ViewDataBinding as is.
   */
  protected CashHistoryEmptyItemViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView emptyTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyTextView = emptyTextView;
  }

  @NonNull
  public static CashHistoryEmptyItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters even when attachToRoot is false. When it is true, the row is
    // also added to root right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CashHistoryEmptyItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CashHistoryEmptyItemViewHolderBinding>inflateInternal(inflater, R.layout.cash_history_empty_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static CashHistoryEmptyItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CashHistoryEmptyItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflating without a parent leaves the root without container layout parameters until it is
    // added somewhere.
    return ViewDataBinding.<CashHistoryEmptyItemViewHolderBinding>inflateInternal(inflater, R.layout.cash_history_empty_item_view_holder, null, false, component);
  }

  public static CashHistoryEmptyItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CashHistoryEmptyItemViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from cash_history_empty_item_view_holder; the layout id
    // picks the binding class to build.
    return (CashHistoryEmptyItemViewHolderBinding)bind(component, view, R.layout.cash_history_empty_item_view_holder);
  }
}
