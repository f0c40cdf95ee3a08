/*
 * Declares the three fields exposed by the gift box layout and the static methods that create a
 * binding for R.layout.lottery_giftbox_fragment. The inflate methods build the view tree and its
 * binding together. The bind methods attach a binding to a tree that already exists. Each method
 * without a component argument forwards to its deprecated twin, passing
 * DataBindingUtil.getDefaultComponent().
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
 * Views of the gift box child of the lucky draw: the box image, the expired text and the included reward layout.
 */
public abstract class LotteryGiftboxFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView giftBoxExpiredText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView giftBoxImageView;

  /**
   * rewardLayout is itself a binding for a nested layout, not a view; its views are reached
   * through that binding's own fields.
   */
  @NonNull
  public final com.jalvania.kakaowebtoon.databinding.LotteryRewardLayoutBinding rewardLayout;

  protected LotteryGiftboxFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView giftBoxExpiredText,
      androidx.appcompat.widget.AppCompatImageView giftBoxImageView,
      com.jalvania.kakaowebtoon.databinding.LotteryRewardLayoutBinding rewardLayout) {
    // _localFieldCount is the number of observables the base class tracks;
    // LotteryGiftboxFragmentBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.giftBoxExpiredText = giftBoxExpiredText;
    this.giftBoxImageView = giftBoxImageView;
    this.rewardLayout = rewardLayout;
  }

  @NonNull
  public static LotteryGiftboxFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout parameters, and with attachToRoot true the new tree is also added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LotteryGiftboxFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates lottery_giftbox_fragment and returns the binding for it, typed by
    // the explicit type argument.
    return ViewDataBinding.<LotteryGiftboxFragmentBinding>inflateInternal(inflater, R.layout.lottery_giftbox_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LotteryGiftboxFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LotteryGiftboxFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned root has no layout parameters from a parent
    // until it is added somewhere.
    return ViewDataBinding.<LotteryGiftboxFragmentBinding>inflateInternal(inflater, R.layout.lottery_giftbox_fragment, null, false, component);
  }

  public static LotteryGiftboxFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LotteryGiftboxFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for this layout id, which is cast to this type.
    return (LotteryGiftboxFragmentBinding)bind(component, view, R.layout.lottery_giftbox_fragment);
  }
}
