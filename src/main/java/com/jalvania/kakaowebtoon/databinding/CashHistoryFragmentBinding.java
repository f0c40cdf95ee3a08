/*
 * Gives typed access to the cash history screen's four named views, built from the
 * cash_history_fragment layout. Views come from a fresh inflate or from binding an already
 * inflated view. Each overload without a component forwards DataBindingUtil's default component to
 * the matching overload, and the inflate route ends in inflateInternal while the bind route ends
 * in bind with the layout id. Once built, the fields are final, so the same view references hold
 * for the whole life of the binding.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

/**
 * Binds the cash history screen: the back button, title, the two tabs and their pager.
 */
public abstract class CashHistoryFragmentBinding extends ViewDataBinding {

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton backButton;

  @NonNull
  public final com.obnevik.kakaowebtoon.customview.widget.IndicatorTabView cashHistoryTabLayout;

  @NonNull
  public final androidx.viewpager.widget.ViewPager cashHistoryViewPager;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleTextView;

  /**
   * The views arrive in the order they are declared here; the concrete subclass supplies them from
   * its mapped array and passes 0 as the local field count.
   */
  protected CashHistoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageButton backButton,
      com.obnevik.kakaowebtoon.customview.widget.IndicatorTabView cashHistoryTabLayout,
      androidx.viewpager.widget.ViewPager cashHistoryViewPager,
      androidx.appcompat.widget.AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.cashHistoryTabLayout = cashHistoryTabLayout;
    this.cashHistoryViewPager = cashHistoryViewPager;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static CashHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the fragment's container with attachToRoot false gives the screen its layout
    // parameters, while the container stays free to add the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CashHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view starts without layout parameters from any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CashHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding inflateInternal builds and returns.
    return ViewDataBinding.<CashHistoryFragmentBinding>inflateInternal(inflater, R.layout.cash_history_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CashHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with a null parent and attachToRoot false.
    return ViewDataBinding.<CashHistoryFragmentBinding>inflateInternal(inflater, R.layout.cash_history_fragment, null, false, component);
  }

  public static CashHistoryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CashHistoryFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from cash_history_fragment, since the library builds the binding class
    // for that layout id and the cast expects it.
    return (CashHistoryFragmentBinding)bind(component, view, R.layout.cash_history_fragment);
  }
}
