/*
 * Gives typed access to the banner row's image and two text views, built from the
 * cash_history_banner_item_view_holder layout. The inflate overloads create a new view tree, and
 * the bind overloads wrap a view that is already inflated. Overloads without a component argument
 * pass DataBindingUtil's default component to the overload that takes one, so both routes end in
 * the same library call.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.jalvania.kakaowebtoon.R;

/**
 * The auto-pay pass banner of both cash history tabs.
 */
public abstract class CashHistoryBannerItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bannerImageView;

  @NonNull
  public final AppCompatTextView bannerMainTextView;

  @NonNull
  public final AppCompatTextView bannerSubTextView;

  /**
   * Only the concrete subclass calls this, with the three views it has already looked up. The
   * local field count is handed to ViewDataBinding unchanged and tells it how many observable
   * fields to track.
   */
  protected CashHistoryBannerItemViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView bannerImageView, AppCompatTextView bannerMainTextView, AppCompatTextView bannerSubTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImageView = bannerImageView;
    this.bannerMainTextView = bannerMainTextView;
    this.bannerSubTextView = bannerSubTextView;
  }

  @NonNull
  public static CashHistoryBannerItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Even when attachToRoot is false, root still supplies the layout parameters for the inflated
    // row, so pass the list that will hold it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CashHistoryBannerItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id and returns the binding built for the
    // new root, cast to this type.
    return ViewDataBinding.<CashHistoryBannerItemViewHolderBinding>inflateInternal(inflater, R.layout.cash_history_banner_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static CashHistoryBannerItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CashHistoryBannerItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the row's root gets no layout parameters until a container adds it.
    return ViewDataBinding.<CashHistoryBannerItemViewHolderBinding>inflateInternal(inflater, R.layout.cash_history_banner_item_view_holder, null, false, component);
  }

  public static CashHistoryBannerItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CashHistoryBannerItemViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build, so the view must come from
    // cash_history_banner_item_view_holder for the cast to hold.
    return (CashHistoryBannerItemViewHolderBinding)bind(component, view, R.layout.cash_history_banner_item_view_holder);
  }
}
