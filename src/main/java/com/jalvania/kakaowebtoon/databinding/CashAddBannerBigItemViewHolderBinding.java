/*
 * Holds typed references to one list row's discount animation and two text views, and creates
 * instances by inflating the row layout or by binding a view already inflated from it. Each short
 * overload fills in DataBindingUtil's default component and forwards to the overload that takes
 * one. That overload calls the data binding library with this row's layout resource id. The
 * subclass supplies the constructor arguments and runs the binding cycle.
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
import com.airbnb.lottie.LottieAnimationView;
import com.jalvania.kakaowebtoon.R;

/**
 * Title row of the top-up list: the title, the remaining discount time and its animation.
 */
public abstract class CashAddBannerBigItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView discountLottieAnimationView;

  @NonNull
  public final AppCompatTextView mainTitleTextView;

  @NonNull
  public final AppCompatTextView remainDateTextView;

  /**
   * _localFieldCount is passed on to ViewDataBinding; the three views arrive already looked up, so
   * these fields are assigned once here.
   */
  protected CashAddBannerBigItemViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView discountLottieAnimationView, AppCompatTextView mainTitleTextView, AppCompatTextView remainDateTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discountLottieAnimationView = discountLottieAnimationView;
    this.mainTitleTextView = mainTitleTextView;
    this.remainDateTextView = remainDateTextView;
  }

  @NonNull
  public static CashAddBannerBigItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CashAddBannerBigItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CashAddBannerBigItemViewHolderBinding>inflateInternal(inflater, R.layout.cash_add_banner_big_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static CashAddBannerBigItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CashAddBannerBigItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the row takes no layout parameters from one until it is
    // attached.
    return ViewDataBinding.<CashAddBannerBigItemViewHolderBinding>inflateInternal(inflater, R.layout.cash_add_banner_big_item_view_holder, null, false, component);
  }

  public static CashAddBannerBigItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CashAddBannerBigItemViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view that is already inflated; the cast holds only if
    // that view came from this same layout.
    return (CashAddBannerBigItemViewHolderBinding)bind(component, view, R.layout.cash_add_banner_big_item_view_holder);
  }
}
