/*
 * Holds the views of a centered bottom sheet dialog that has a title, a description, and cancel
 * and confirm buttons. It builds the binding from the common_bottom_sheet_center_dialog_fragment
 * layout. No data variable is declared, so any content or click handling has to be set directly on
 * these view fields. The plain inflate and bind overloads add the default data binding component
 * and forward to the deprecated ones, which call inflateInternal or the inherited bind.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

public abstract class CommonBottomSheetCenterDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatTextView descriptionTextView;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * The six views arrive sorted by field name. The two buttons share a type, as do the two text
   * views and the two layouts, so a swapped argument still compiles but wires the wrong view to a
   * field.
   */
  protected CommonBottomSheetCenterDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton cancelButton, AppCompatButton confirmButton,
      AppCompatTextView descriptionTextView, ConstraintLayout parentLayout,
      ConstraintLayout rootLayout, AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.descriptionTextView = descriptionTextView;
    this.parentLayout = parentLayout;
    this.rootLayout = rootLayout;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static CommonBottomSheetCenterDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root's XML layout params are not
    // applied and the view is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonBottomSheetCenterDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonBottomSheetCenterDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<CommonBottomSheetCenterDialogFragmentBinding>inflateInternal(inflater, R.layout.common_bottom_sheet_center_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CommonBottomSheetCenterDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CommonBottomSheetCenterDialogFragmentBinding>inflateInternal(inflater, R.layout.common_bottom_sheet_center_dialog_fragment, null, false, component);
  }

  public static CommonBottomSheetCenterDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonBottomSheetCenterDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library's result to this type; the view must come from this layout.
    return (CommonBottomSheetCenterDialogFragmentBinding)bind(component, view, R.layout.common_bottom_sheet_center_dialog_fragment);
  }
}
