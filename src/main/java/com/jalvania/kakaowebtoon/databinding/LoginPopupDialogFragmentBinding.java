/*
 * Holds typed references to the login popup's views and the static factories that build them
 * through the data binding library. The inflate overloads end in ViewDataBinding.inflateInternal
 * with R.layout.login_popup_dialog_fragment. The bind overloads end in ViewDataBinding.bind with
 * the same ID. The concrete instance comes from the subclass the library creates for this layout,
 * which passes the located views to the constructor. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.widget.SettingUnderlineTextView;

public abstract class LoginPopupDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView closeTextView;

  /**
   * A LinearLayout, so children added to it stack along a single axis.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final SettingUnderlineTextView signinOtherTextView;

  @NonNull
  public final AppCompatTextView subTitleTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * A Space takes up room in the layout but draws nothing.
   */
  @NonNull
  public final Space widthGuide;

  protected LoginPopupDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView closeTextView, LinearLayout containerLayout,
      SettingUnderlineTextView signinOtherTextView, AppCompatTextView subTitleTextView,
      AppCompatTextView titleTextView, Space widthGuide) {
    // _localFieldCount goes unchanged to ViewDataBinding; each view is then stored once in its
    // final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeTextView = closeTextView;
    this.containerLayout = containerLayout;
    this.signinOtherTextView = signinOtherTextView;
    this.subTitleTextView = subTitleTextView;
    this.titleTextView = titleTextView;
    this.widthGuide = widthGuide;
  }

  @NonNull
  public static LoginPopupDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends up with no parent, not attached, and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginPopupDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginPopupDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag go straight to the inflater; with attachToRoot true, the parent
    // must not be null.
    return ViewDataBinding.<LoginPopupDialogFragmentBinding>inflateInternal(inflater, R.layout.login_popup_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoginPopupDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoginPopupDialogFragmentBinding>inflateInternal(inflater, R.layout.login_popup_dialog_fragment, null, false, component);
  }

  public static LoginPopupDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginPopupDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The general binding from ViewDataBinding.bind is cast to this type; the view must be the
    // root of this layout.
    return (LoginPopupDialogFragmentBinding)bind(component, view, R.layout.login_popup_dialog_fragment);
  }
}
