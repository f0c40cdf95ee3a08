/*
 * Gives typed access to the views of the three-button bottom sheet layout: a cancel button, two
 * action buttons and two constraint layouts. Every static inflate and bind overload ends in a
 * ViewDataBinding call keyed by the three_button_bottom_sheet_dialog_fragment layout id. When the
 * caller gives no component, DataBindingUtil's default component is passed. The concrete subclass
 * that comes back fills the final view fields through the protected constructor.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

public abstract class ThreeButtonBottomSheetDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatButton secondButton;

  /**
   * The subclass locates the views and passes them in. _localFieldCount tells the base class how
   * many observable fields it must watch.
   */
  protected ThreeButtonBottomSheetDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton cancelButton, AppCompatButton firstButton,
      ConstraintLayout parentLayout, ConstraintLayout rootLayout, AppCompatButton secondButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.firstButton = firstButton;
    this.parentLayout = parentLayout;
    this.rootLayout = rootLayout;
    this.secondButton = secondButton;
  }

  @NonNull
  public static ThreeButtonBottomSheetDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ThreeButtonBottomSheetDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeButtonBottomSheetDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout id into root, attaching only when asked. It returns the
    // binding built for that layout, typed as this class.
    return ViewDataBinding.<ThreeButtonBottomSheetDialogFragmentBinding>inflateInternal(inflater, R.layout.three_button_bottom_sheet_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ThreeButtonBottomSheetDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ThreeButtonBottomSheetDialogFragmentBinding>inflateInternal(inflater, R.layout.three_button_bottom_sheet_dialog_fragment, null, false, component);
  }

  public static ThreeButtonBottomSheetDialogFragmentBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeButtonBottomSheetDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind call is keyed by the layout id, and its result is cast to this class.
    return (ThreeButtonBottomSheetDialogFragmentBinding)bind(component, view, R.layout.three_button_bottom_sheet_dialog_fragment);
  }
}
