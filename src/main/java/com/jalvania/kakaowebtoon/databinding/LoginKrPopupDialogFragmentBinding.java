/*
 * Holds typed references to the Kr login popup's views and the static factories that create them
 * through the data binding library. The inflate overloads end in ViewDataBinding.inflateInternal
 * with R.layout.login_kr_popup_dialog_fragment. The bind overloads end in ViewDataBinding.bind
 * with the same ID. The concrete instance, and the views handed to the constructor, come from the
 * subclass the library creates for this layout. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.widget.SettingUnderlineTextView;

public abstract class LoginKrPopupDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView closeTextView;

  @NonNull
  public final SettingUnderlineTextView daumIntegrationTextView;

  @NonNull
  public final AppCompatTextView kakaoDirectTextView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View kakaoLoginBtn;

  @NonNull
  public final AppCompatTextView kakaoLoginTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * A Space takes up room in the layout but draws nothing.
   */
  @NonNull
  public final Space widthGuide;

  protected LoginKrPopupDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView closeTextView,
      SettingUnderlineTextView daumIntegrationTextView, AppCompatTextView kakaoDirectTextView,
      View kakaoLoginBtn, AppCompatTextView kakaoLoginTextView, AppCompatTextView titleTextView,
      Space widthGuide) {
    // _localFieldCount goes unchanged to ViewDataBinding; each view is then stored once in its
    // final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeTextView = closeTextView;
    this.daumIntegrationTextView = daumIntegrationTextView;
    this.kakaoDirectTextView = kakaoDirectTextView;
    this.kakaoLoginBtn = kakaoLoginBtn;
    this.kakaoLoginTextView = kakaoLoginTextView;
    this.titleTextView = titleTextView;
    this.widthGuide = widthGuide;
  }

  @NonNull
  public static LoginKrPopupDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends up with no parent, not attached, and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginKrPopupDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginKrPopupDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag go straight to the inflater; with attachToRoot true, the parent
    // must not be null.
    return ViewDataBinding.<LoginKrPopupDialogFragmentBinding>inflateInternal(inflater, R.layout.login_kr_popup_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoginKrPopupDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoginKrPopupDialogFragmentBinding>inflateInternal(inflater, R.layout.login_kr_popup_dialog_fragment, null, false, component);
  }

  public static LoginKrPopupDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginKrPopupDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The general binding from ViewDataBinding.bind is cast to this type; the view must be the
    // root of this layout.
    return (LoginKrPopupDialogFragmentBinding)bind(component, view, R.layout.login_kr_popup_dialog_fragment);
  }
}
