/*
 * Binds the used-cash tab from the cash_history_used_fragment layout, exposing its RecyclerView
 * and holding a CashHistoryUsedViewModel as the vm variable. setVm is left to the concrete
 * subclass, and getVm returns the last value it stored. The inflate overloads create a new view
 * tree and the bind overloads wrap an existing one. Overloads without a component forward
 * DataBindingUtil's default component.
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
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory.CashHistoryUsedViewModel;

/**
 * The used-cash history tab: one list, bound to its view model.
 */
public abstract class CashHistoryUsedFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView historyUsedRecyclerView;

  /**
   * Written by the subclass's setVm and read back by getVm. It is null until a view model is set.
   */
  protected CashHistoryUsedViewModel mVm;

  /**
   * The concrete subclass passes the RecyclerView found at index 1 of its mapped array.
   */
  protected CashHistoryUsedFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView historyUsedRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyUsedRecyclerView = historyUsedRecyclerView;
  }

  /**
   * Implementations store the view model, mark it dirty and request a rebind.
   */
  public abstract void setVm(@Nullable CashHistoryUsedViewModel vm);

  @Nullable
  public CashHistoryUsedViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static CashHistoryUsedFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters even when attachToRoot is false; pass the fragment's
    // container here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CashHistoryUsedFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CashHistoryUsedFragmentBinding>inflateInternal(inflater, R.layout.cash_history_used_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CashHistoryUsedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CashHistoryUsedFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A parentless inflate, so the root gets no container layout parameters up front.
    return ViewDataBinding.<CashHistoryUsedFragmentBinding>inflateInternal(inflater, R.layout.cash_history_used_fragment, null, false, component);
  }

  public static CashHistoryUsedFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CashHistoryUsedFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from cash_history_used_fragment, because the layout id selects the
    // binding class that the cast expects.
    return (CashHistoryUsedFragmentBinding)bind(component, view, R.layout.cash_history_used_fragment);
  }
}
