/*
 * An abstract data binding for the added-cash fragment layout, cash_history_add_fragment. It
 * exposes the layout's single RecyclerView and holds the view model last given through setVm.
 * Every static factory either inflates the layout or wraps an existing view via ViewDataBinding.
 * The overloads without a component pass DataBindingUtil's default component to the ones with a
 * component.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory.CashHistoryAddViewModel;

/**
 * The added-cash history tab: one list, bound to its view model.
 */
public abstract class CashHistoryAddFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView historyAddRecyclerView;

  /**
   * Read by getVm. It stays null until a subclass stores a view model in it.
   */
  protected CashHistoryAddViewModel mVm;

  protected CashHistoryAddFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView historyAddRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyAddRecyclerView = historyAddRecyclerView;
  }

  /**
   * Abstract: a concrete subclass stores the view model and schedules a rebind.
   */
  public abstract void setVm(@Nullable CashHistoryAddViewModel vm);

  @Nullable
  public CashHistoryAddViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static CashHistoryAddFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CashHistoryAddFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<CashHistoryAddFragmentBinding>inflateInternal(inflater, R.layout.cash_history_add_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CashHistoryAddFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CashHistoryAddFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attachment, the caller must add the returned root to a view
    // hierarchy.
    return ViewDataBinding.<CashHistoryAddFragmentBinding>inflateInternal(inflater, R.layout.cash_history_add_fragment, null, false, component);
  }

  public static CashHistoryAddFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CashHistoryAddFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root for the cast to succeed.
    return (CashHistoryAddFragmentBinding)bind(component, view, R.layout.cash_history_add_fragment);
  }
}
