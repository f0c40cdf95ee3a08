/*
 * Declares the five views of lottery_reward_fragment that code reaches directly, among them
 * formLayout, a LinearLayout container, and postButton. It also provides the static methods that
 * inflate or bind that layout. Concrete bindings call the protected constructor with views that
 * are already cast. inflate and bind pass R.layout.lottery_reward_fragment to the base library,
 * which returns the binding it builds for that layout.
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
 * Views of the prize entry form: the prize image and name, its expiry, the rows of form fields and the send button.
 */
public abstract class LotteryRewardFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView expiresTextView;

  /**
   * formLayout is typed as LinearLayout, so children added to it are stacked in the orientation
   * that layout declares.
   */
  @NonNull
  public final android.widget.LinearLayout formLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView itemNameTextView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton postButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView winningImageView;

  protected LotteryRewardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView expiresTextView,
      android.widget.LinearLayout formLayout,
      androidx.appcompat.widget.AppCompatTextView itemNameTextView,
      androidx.appcompat.widget.AppCompatButton postButton,
      androidx.appcompat.widget.AppCompatImageView winningImageView) {
    // The base call comes first, as Java requires, and only then are the five views stored in
    // parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.expiresTextView = expiresTextView;
    this.formLayout = formLayout;
    this.itemNameTextView = itemNameTextView;
    this.postButton = postButton;
    this.winningImageView = winningImageView;
  }

  @NonNull
  public static LotteryRewardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives layout parameters, and attachToRoot true also adds the tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LotteryRewardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, typed by the explicit type
    // argument.
    return ViewDataBinding.<LotteryRewardFragmentBinding>inflateInternal(inflater, R.layout.lottery_reward_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LotteryRewardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component and no parent, so the returned root is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LotteryRewardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the caller decides where the root is added.
    return ViewDataBinding.<LotteryRewardFragmentBinding>inflateInternal(inflater, R.layout.lottery_reward_fragment, null, false, component);
  }

  public static LotteryRewardFragmentBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate methods.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LotteryRewardFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for this view and layout id, cast here to this type.
    return (LotteryRewardFragmentBinding)bind(component, view, R.layout.lottery_reward_fragment);
  }
}
