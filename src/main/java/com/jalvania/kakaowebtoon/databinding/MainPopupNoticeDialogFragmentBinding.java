/*
 * Holds typed references to the views of the notice popup dialog layout and offers static
 * factories that inflate that layout or wrap a view tree that is already inflated. Overloads
 * without a component fetch DataBindingUtil's default component. They forward to the deprecated
 * overloads, which pass R.layout.main_popup_notice_dialog_fragment to
 * ViewDataBinding.inflateInternal or bind. The class is abstract and declares no variables. Its
 * constructor hands the component, root and local field count to ViewDataBinding and then stores
 * the views a subclass supplies.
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

public abstract class MainPopupNoticeDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatImageView kakaoWebtoonImage;

  @NonNull
  public final AppCompatImageView originalImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView subTitleTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Views are received in alphabetical field order. A subclass must follow this sequence; two
   * pairs share a type, so a swap would compile and leave references in the wrong fields.
   */
  protected MainPopupNoticeDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton cancelButton, AppCompatButton confirmButton,
      AppCompatTextView description, AppCompatImageView kakaoWebtoonImage,
      AppCompatImageView originalImage, ConstraintLayout rootLayout,
      AppCompatTextView subTitleTextView, AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.description = description;
    this.kakaoWebtoonImage = kakaoWebtoonImage;
    this.originalImage = originalImage;
    this.rootLayout = rootLayout;
    this.subTitleTextView = subTitleTextView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static MainPopupNoticeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the two-argument path, so the layout is inflated without a parent and left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainPopupNoticeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through unchanged; only the component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainPopupNoticeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainPopupNoticeDialogFragmentBinding>inflateInternal(inflater, R.layout.main_popup_notice_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainPopupNoticeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes the parent to null and attachToRoot to false, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<MainPopupNoticeDialogFragmentBinding>inflateInternal(inflater, R.layout.main_popup_notice_dialog_fragment, null, false, component);
  }

  public static MainPopupNoticeDialogFragmentBinding bind(@NonNull View view) {
    // Binds an existing view tree rather than inflating one, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainPopupNoticeDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns ViewDataBinding. The view must come from
    // main_popup_notice_dialog_fragment.
    return (MainPopupNoticeDialogFragmentBinding)bind(component, view, R.layout.main_popup_notice_dialog_fragment);
  }
}
