/*
 * Gives typed access to the views of the ticker bottom sheet layout: action and close buttons,
 * title and description text views, an image view and three constraint layouts. All inflation and
 * binding overloads resolve to ViewDataBinding calls keyed by the
 * ticker_bottom_sheet_dialog_fragment layout id. DataBindingUtil's default component is filled in
 * when the caller passes none. The concrete subclass locates the views and hands them to the
 * protected constructor, which stores them in the public final fields that callers read.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

public abstract class TickerBottomSheetDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatButton closeButton;

  @NonNull
  public final AppCompatTextView recommendTickerDetailDescriptionTextView;

  @NonNull
  public final AppCompatImageView recommendTickerDetailImageView;

  @NonNull
  public final AppCompatTextView recommendTickerDetailTitleTextView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout ticketContentLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * Each view argument is stored unchanged. The subclass decides which located view goes into
   * which field, so its call must follow this parameter order.
   */
  protected TickerBottomSheetDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton actionButton, AppCompatButton closeButton,
      AppCompatTextView recommendTickerDetailDescriptionTextView,
      AppCompatImageView recommendTickerDetailImageView,
      AppCompatTextView recommendTickerDetailTitleTextView, ConstraintLayout rootLayout,
      ConstraintLayout ticketContentLayout, ConstraintLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.closeButton = closeButton;
    this.recommendTickerDetailDescriptionTextView = recommendTickerDetailDescriptionTextView;
    this.recommendTickerDetailImageView = recommendTickerDetailImageView;
    this.recommendTickerDetailTitleTextView = recommendTickerDetailTitleTextView;
    this.rootLayout = rootLayout;
    this.ticketContentLayout = ticketContentLayout;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static TickerBottomSheetDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates to the component overload, so the layout is inflated with no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TickerBottomSheetDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TickerBottomSheetDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching only when attachToRoot is true. It
    // returns the binding built for that layout id, typed as this class.
    return ViewDataBinding.<TickerBottomSheetDialogFragmentBinding>inflateInternal(inflater, R.layout.ticker_bottom_sheet_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TickerBottomSheetDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TickerBottomSheetDialogFragmentBinding>inflateInternal(inflater, R.layout.ticker_bottom_sheet_dialog_fragment, null, false, component);
  }

  public static TickerBottomSheetDialogFragmentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TickerBottomSheetDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind lookup is keyed by the layout id, and its result is cast to this class.
    return (TickerBottomSheetDialogFragmentBinding)bind(component, view, R.layout.ticker_bottom_sheet_dialog_fragment);
  }
}
