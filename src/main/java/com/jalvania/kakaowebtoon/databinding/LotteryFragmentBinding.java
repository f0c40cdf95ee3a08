/*
 * Declares typed references to the lottery screen's views and the static factories that create
 * them through the data binding library. The inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.lottery_fragment. The bind overloads end in
 * ViewDataBinding.bind with the same ID. The concrete instance, and the views handed to the
 * constructor, come from the subclass the library creates for this layout. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.jalvania.kakaowebtoon.R;

public abstract class LotteryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final View gradientView;

  @NonNull
  public final AppCompatTextView notice;

  @NonNull
  public final AppCompatButton startButton;

  /**
   * A FragmentContainerView, so a nested fragment can be placed into it by its view ID.
   */
  @NonNull
  public final FragmentContainerView subContainer;

  @NonNull
  public final AppCompatTextView subTextForPresent;

  @NonNull
  public final AppCompatTextView titleTextView;

  protected LotteryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton backButton, View gradientView, AppCompatTextView notice,
      AppCompatButton startButton, FragmentContainerView subContainer,
      AppCompatTextView subTextForPresent, AppCompatTextView titleTextView) {
    // _localFieldCount goes unchanged to ViewDataBinding; each view is then stored once in its
    // final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.gradientView = gradientView;
    this.notice = notice;
    this.startButton = startButton;
    this.subContainer = subContainer;
    this.subTextForPresent = subTextForPresent;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static LotteryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends up with no parent, not attached, and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LotteryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LotteryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag go straight to the inflater; with attachToRoot true, the parent
    // must not be null.
    return ViewDataBinding.<LotteryFragmentBinding>inflateInternal(inflater, R.layout.lottery_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LotteryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LotteryFragmentBinding>inflateInternal(inflater, R.layout.lottery_fragment, null, false, component);
  }

  public static LotteryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LotteryFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The general binding from ViewDataBinding.bind is cast to this type; the view must be the
    // root of this layout.
    return (LotteryFragmentBinding)bind(component, view, R.layout.lottery_fragment);
  }
}
