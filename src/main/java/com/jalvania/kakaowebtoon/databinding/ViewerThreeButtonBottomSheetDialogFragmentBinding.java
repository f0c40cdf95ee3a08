/*
 * Holds typed references to the views of a bottom sheet layout: a title, three description text
 * views, two action buttons and a cancel button, inside two constraint layouts. There are two ways
 * to get an instance: inflate the layout through one of the static inflate overloads, or wrap an
 * already inflated view with bind. Both paths end in ViewDataBinding, which builds the binding and
 * passes the located views to the protected constructor. The view fields are final and set once
 * there, so they stay fixed for the binding's lifetime.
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
import com.obnevik.kakaowebtoon.customview.widget.DrawableLeftTopTextView;

public abstract class ViewerThreeButtonBottomSheetDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final DrawableLeftTopTextView descriptionTextView1;

  @NonNull
  public final DrawableLeftTopTextView descriptionTextView2;

  @NonNull
  public final DrawableLeftTopTextView descriptionTextView3;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Only subclasses call this, after locating every view. Arguments follow the fields'
   * alphabetical order, not the on-screen order. firstButton and secondButton share a type, so
   * swapping them would compile and silently attach the wrong buttons.
   */
  protected ViewerThreeButtonBottomSheetDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton cancelButton,
      DrawableLeftTopTextView descriptionTextView1, DrawableLeftTopTextView descriptionTextView2,
      DrawableLeftTopTextView descriptionTextView3, AppCompatButton firstButton,
      ConstraintLayout parentLayout, ConstraintLayout rootLayout, AppCompatButton secondButton,
      AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.descriptionTextView1 = descriptionTextView1;
    this.descriptionTextView2 = descriptionTextView2;
    this.descriptionTextView3 = descriptionTextView3;
    this.firstButton = firstButton;
    this.parentLayout = parentLayout;
    this.rootLayout = rootLayout;
    this.secondButton = secondButton;
    this.titleTextView = titleTextView;
  }

  /**
   * Uses DataBindingUtil's default component. When attachToRoot is true the inflated view is added
   * to root; with false, a non-null root only supplies layout parameters.
   */
  @NonNull
  public static ViewerThreeButtonBottomSheetDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the inflated view is not attached and layout attributes that need a
   * parent are not applied until the caller adds it to one.
   */
  @NonNull
  public static ViewerThreeButtonBottomSheetDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The three-argument overload lands here. The layout resource id is fixed in this call, so every
   * inflate path yields this same layout.
   */
  @Deprecated
  @NonNull
  public static ViewerThreeButtonBottomSheetDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewerThreeButtonBottomSheetDialogFragmentBinding>inflateInternal(inflater, R.layout.viewer_three_button_bottom_sheet_dialog_fragment, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with a null parent and attachToRoot false. The one-argument
   * overload lands here.
   */
  @Deprecated
  @NonNull
  public static ViewerThreeButtonBottomSheetDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewerThreeButtonBottomSheetDialogFragmentBinding>inflateInternal(inflater, R.layout.viewer_three_button_bottom_sheet_dialog_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  public static ViewerThreeButtonBottomSheetDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewerThreeButtonBottomSheetDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base binding type. The layout id
    // tells it which binding to build for the view.
    return (ViewerThreeButtonBottomSheetDialogFragmentBinding)bind(component, view, R.layout.viewer_three_button_bottom_sheet_dialog_fragment);
  }
}
