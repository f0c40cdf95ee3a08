/*
 * Holds typed references to the nine views of the radio bottom sheet layout, among them a
 * RadioGroup inside a CustomMaxHeightNestedScrollView and two buttons. Both inflation and binding
 * resolve to R.layout.common_radio_bottom_sheet_dialog_fragment through the ViewDataBinding
 * helpers. The non-deprecated overloads supply the default binding component. Every field is final
 * and filled once by the constructor.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.layout.CustomMaxHeightNestedScrollView;

public abstract class CommonRadioBottomSheetDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View bottomBackground;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final CustomMaxHeightNestedScrollView radioScroll;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView subTitleTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Stores the nine views as given. parentLayout and rootLayout share a type, as do the two
   * buttons and the two text views, so a mistake in argument order would compile and mislabel the
   * views.
   */
  protected CommonRadioBottomSheetDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomBackground, AppCompatButton cancelButton,
      AppCompatButton confirmButton, ConstraintLayout parentLayout, RadioGroup radioGroup,
      CustomMaxHeightNestedScrollView radioScroll, ConstraintLayout rootLayout,
      AppCompatTextView subTitleTextView, AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBackground = bottomBackground;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.parentLayout = parentLayout;
    this.radioGroup = radioGroup;
    this.radioScroll = radioScroll;
    this.rootLayout = rootLayout;
    this.subTitleTextView = subTitleTextView;
    this.titleTextView = titleTextView;
  }

  /**
   * Inflates with no parent and no attachment by way of the component overload.
   */
  @NonNull
  public static CommonRadioBottomSheetDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Keeps the parent and attach flag and adds the default component.
   */
  @NonNull
  public static CommonRadioBottomSheetDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonRadioBottomSheetDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The single inflation path: the parent and attach flag go to inflateInternal unchanged, along
    // with the fixed layout id.
    return ViewDataBinding.<CommonRadioBottomSheetDialogFragmentBinding>inflateInternal(inflater, R.layout.common_radio_bottom_sheet_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CommonRadioBottomSheetDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses the same layout with a null parent and attach set to false, so no parent layout params
    // are applied.
    return ViewDataBinding.<CommonRadioBottomSheetDialogFragmentBinding>inflateInternal(inflater, R.layout.common_radio_bottom_sheet_dialog_fragment, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static CommonRadioBottomSheetDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonRadioBottomSheetDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the view coming from this layout, because the library bind is keyed by
    // the layout id.
    return (CommonRadioBottomSheetDialogFragmentBinding)bind(component, view, R.layout.common_radio_bottom_sheet_dialog_fragment);
  }
}
