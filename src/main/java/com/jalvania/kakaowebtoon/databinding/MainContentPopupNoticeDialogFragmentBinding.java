/*
 * Exposes the views of a notice popup layout as final fields: a title, a subtitle, a scrollable
 * description and confirm and cancel buttons. It also offers static bind and inflate entry points.
 * Each non-deprecated overload fills in DataBindingUtil's default component and forwards to a
 * deprecated overload. That overload hands the layout resource to ViewDataBinding's bind or
 * inflateInternal and casts the result to this type. The concrete subclass in
 * MainContentPopupNoticeDialogFragmentBindingImpl locates the views and passes them into the
 * protected constructor.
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
import com.obnevik.kakaowebtoon.customview.layout.CustomMaxHeightNestedScrollView;

public abstract class MainContentPopupNoticeDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatTextView descriptionTextView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CustomMaxHeightNestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView subTitleTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Stores views that the subclass has already found; _localFieldCount goes to ViewDataBinding as
   * the number of observed fields, and the subclass passes 0.
   */
  protected MainContentPopupNoticeDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton cancelButton, AppCompatButton confirmButton,
      AppCompatTextView descriptionTextView, ConstraintLayout rootLayout,
      CustomMaxHeightNestedScrollView scrollView, AppCompatTextView subTitleTextView,
      AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.descriptionTextView = descriptionTextView;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.subTitleTextView = subTitleTextView;
    this.titleTextView = titleTextView;
  }

  /**
   * Uses the default component, so callers that set none get the same result as the two-argument
   * form with that component.
   */
  public static MainContentPopupNoticeDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainContentPopupNoticeDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the data binding library which binding to build for the given view; the
    // returned base binding is then cast to this class.
    return (MainContentPopupNoticeDialogFragmentBinding)bind(component, view, R.layout.main_content_popup_notice_dialog_fragment);
  }

  @NonNull
  public static MainContentPopupNoticeDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainContentPopupNoticeDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root with attachToRoot false lets the inflater use the parent's layout params
    // without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainContentPopupNoticeDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // All inflate overloads end here or in the parentless form below, so the layout id is named in
    // one place per path.
    return (MainContentPopupNoticeDialogFragmentBinding)inflateInternal(inflater, R.layout.main_content_popup_notice_dialog_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainContentPopupNoticeDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return (MainContentPopupNoticeDialogFragmentBinding)inflateInternal(inflater, R.layout.main_content_popup_notice_dialog_fragment, null, false, component);
  }
}
