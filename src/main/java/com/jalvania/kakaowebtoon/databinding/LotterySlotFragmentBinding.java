/*
 * Data-binding base type for lottery_slot_fragment: its public final fields expose the slot
 * machine, expiry text, dividers, reward background and the nested reward layout binding. The
 * static inflate and bind overloads all pass the layout id to ViewDataBinding, which picks the
 * concrete generated subclass. The overloads without a component argument pass DataBindingUtil's
 * default component.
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
import com.obnevik.kakaowebtoon.customview.widget.SlotMachineView;

public abstract class LotterySlotFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View bottomDividerView;

  @NonNull
  public final AppCompatTextView expireTextView;

  @NonNull
  public final View rewardBackGroundLayout;

  /**
   * Typed as a separate binding for the included reward layout, so its inner views are reached
   * through that object's own fields.
   */
  @NonNull
  public final LotteryRewardLayoutBinding rewardLayout;

  @NonNull
  public final SlotMachineView slotMachineView;

  @NonNull
  public final View topDividerView;

  /**
   * _localFieldCount is the number of observable fields this binding tracks, passed straight to
   * ViewDataBinding.
   */
  protected LotterySlotFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomDividerView, AppCompatTextView expireTextView, View rewardBackGroundLayout,
      LotteryRewardLayoutBinding rewardLayout, SlotMachineView slotMachineView,
      View topDividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDividerView = bottomDividerView;
    this.expireTextView = expireTextView;
    this.rewardBackGroundLayout = rewardBackGroundLayout;
    this.rewardLayout = rewardLayout;
    this.slotMachineView = slotMachineView;
    this.topDividerView = topDividerView;
  }

  @NonNull
  public static LotterySlotFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null root and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LotterySlotFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LotterySlotFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LotterySlotFragmentBinding>inflateInternal(inflater, R.layout.lottery_slot_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LotterySlotFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LotterySlotFragmentBinding>inflateInternal(inflater, R.layout.lottery_slot_fragment, null, false, component);
  }

  public static LotterySlotFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LotterySlotFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id is fixed to lottery_slot_fragment, whose binding class
    // extends this type.
    return (LotterySlotFragmentBinding)bind(component, view, R.layout.lottery_slot_fragment);
  }
}
