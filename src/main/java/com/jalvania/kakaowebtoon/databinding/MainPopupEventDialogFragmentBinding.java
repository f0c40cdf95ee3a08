/*
 * Holds typed references to the views of the event popup dialog layout and offers static factories
 * that either inflate that layout or bind a view tree that is already inflated. Each overload
 * without a component argument fetches DataBindingUtil's default component and forwards to the
 * overload that takes one. That overload calls ViewDataBinding.inflateInternal or bind with
 * R.layout.main_popup_event_dialog_fragment. The class is abstract, and a subclass does the
 * binding work. The constructor only hands the component, root and local field count to
 * ViewDataBinding and then stores each view in a final field.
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

public abstract class MainPopupEventDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View backGroundTopView;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final View gradientBottomView;

  @NonNull
  public final View gradientGuideLine;

  @NonNull
  public final View gradientTopView;

  @NonNull
  public final View guideLine;

  /**
   * rootLayout is the layout's root ConstraintLayout; the subclass fills it from slot 0 of its
   * bindings array.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView showAgain;

  @NonNull
  public final AppCompatImageView thumbnailImageView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Views arrive in alphabetical field order, not layout order. A subclass must pass them in
   * exactly this sequence. Several parameters are plain View, so a swap would still compile and
   * put references in the wrong fields.
   */
  protected MainPopupEventDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View backGroundTopView, AppCompatButton cancelButton,
      AppCompatButton confirmButton, AppCompatTextView description, View gradientBottomView,
      View gradientGuideLine, View gradientTopView, View guideLine, ConstraintLayout rootLayout,
      AppCompatTextView showAgain, AppCompatImageView thumbnailImageView,
      AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backGroundTopView = backGroundTopView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.description = description;
    this.gradientBottomView = gradientBottomView;
    this.gradientGuideLine = gradientGuideLine;
    this.gradientTopView = gradientTopView;
    this.guideLine = guideLine;
    this.rootLayout = rootLayout;
    this.showAgain = showAgain;
    this.thumbnailImageView = thumbnailImageView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static MainPopupEventDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the layout is inflated with a null parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainPopupEventDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The caller's parent and attach flag pass through unchanged; only the default component is
    // added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainPopupEventDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null and is handed to inflateInternal as is.
    return ViewDataBinding.<MainPopupEventDialogFragmentBinding>inflateInternal(inflater, R.layout.main_popup_event_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainPopupEventDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainPopupEventDialogFragmentBinding>inflateInternal(inflater, R.layout.main_popup_event_dialog_fragment, null, false, component);
  }

  public static MainPopupEventDialogFragmentBinding bind(@NonNull View view) {
    // Wraps an existing view tree instead of inflating a new one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainPopupEventDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the result is cast back. The view must have been
    // inflated from main_popup_event_dialog_fragment.
    return (MainPopupEventDialogFragmentBinding)bind(component, view, R.layout.main_popup_event_dialog_fragment);
  }
}
