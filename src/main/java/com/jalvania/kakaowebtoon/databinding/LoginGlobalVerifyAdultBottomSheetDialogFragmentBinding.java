/*
 * Declares the typed view fields for the adult verification bottom sheet and the static factories
 * that create them through the data binding library. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with
 * R.layout.login_global_verify_adult_bottom_sheet_dialog_fragment. Every bind overload ends in
 * ViewDataBinding.bind with the same layout ID. The library then builds the concrete subclass,
 * whose constructor passes in the located views. Overloads without a component argument fill it in
 * with DataBindingUtil.getDefaultComponent(). The fields are final and set once in the
 * constructor, so callers read them directly after creation.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

public abstract class LoginGlobalVerifyAdultBottomSheetDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View bottomBackground;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView subTitleTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding; each view argument is stored as given, in
   * the order the subclass pulled them from its bindings array.
   */
  protected LoginGlobalVerifyAdultBottomSheetDialogFragmentBinding(Object _bindingComponent,
      View _root, int _localFieldCount, View bottomBackground, AppCompatButton cancelButton,
      AppCompatButton confirmButton, DatePicker datePicker, View dividerView,
      ConstraintLayout parentLayout, ConstraintLayout rootLayout, AppCompatTextView subTitleTextView,
      AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBackground = bottomBackground;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.datePicker = datePicker;
    this.dividerView = dividerView;
    this.parentLayout = parentLayout;
    this.rootLayout = rootLayout;
    this.subTitleTextView = subTitleTextView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static LoginGlobalVerifyAdultBottomSheetDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload below, so the view is inflated with no parent and is
    // not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginGlobalVerifyAdultBottomSheetDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginGlobalVerifyAdultBottomSheetDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The parent and attach flag pass straight through to the inflater. A null parent with
    // attachToRoot false gives a detached root whose layout params are not taken from any parent.
    return ViewDataBinding.<LoginGlobalVerifyAdultBottomSheetDialogFragmentBinding>inflateInternal(inflater, R.layout.login_global_verify_adult_bottom_sheet_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoginGlobalVerifyAdultBottomSheetDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same layout ID as the other factories, so a binding made here and one made by bind on its
    // root are of the same class.
    return ViewDataBinding.<LoginGlobalVerifyAdultBottomSheetDialogFragmentBinding>inflateInternal(inflater, R.layout.login_global_verify_adult_bottom_sheet_dialog_fragment, null, false, component);
  }

  public static LoginGlobalVerifyAdultBottomSheetDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginGlobalVerifyAdultBottomSheetDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type for the layout ID, so the result is
    // cast here; the view passed in must be the root of this layout.
    return (LoginGlobalVerifyAdultBottomSheetDialogFragmentBinding)bind(component, view, R.layout.login_global_verify_adult_bottom_sheet_dialog_fragment);
  }
}
