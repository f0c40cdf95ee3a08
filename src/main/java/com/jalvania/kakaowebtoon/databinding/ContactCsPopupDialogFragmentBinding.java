/*
 * Holds typed references to the five views of the contact popup layout: four AppCompatTextView
 * views and one Space. Every inflate and bind overload leads to the ViewDataBinding helpers with
 * R.layout.contact_cs_popup_dialog_fragment. The non-deprecated overloads supply the default
 * binding component. The fields are final and set once by the constructor.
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

public abstract class ContactCsPopupDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView contactUsTextView;

  @NonNull
  public final AppCompatTextView contentTextView;

  @NonNull
  public final AppCompatTextView okButtonTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final Space widthGuide;

  /**
   * Stores the views in parameter order. Four of them are AppCompatTextView, so only the argument
   * order keeps each one in its right field.
   */
  protected ContactCsPopupDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView contactUsTextView, AppCompatTextView contentTextView,
      AppCompatTextView okButtonTextView, AppCompatTextView titleTextView, Space widthGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactUsTextView = contactUsTextView;
    this.contentTextView = contentTextView;
    this.okButtonTextView = okButtonTextView;
    this.titleTextView = titleTextView;
    this.widthGuide = widthGuide;
  }

  @NonNull
  public static ContactCsPopupDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment by way of the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContactCsPopupDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactCsPopupDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The one inflation path: the fixed layout id goes to inflateInternal together with the
    // caller's parent and attach flag.
    return ViewDataBinding.<ContactCsPopupDialogFragmentBinding>inflateInternal(inflater, R.layout.contact_cs_popup_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ContactCsPopupDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContactCsPopupDialogFragmentBinding>inflateInternal(inflater, R.layout.contact_cs_popup_dialog_fragment, null, false, component);
  }

  public static ContactCsPopupDialogFragmentBinding bind(@NonNull View view) {
    // Binds a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactCsPopupDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid when the view was inflated from this layout, which is the key the library
    // bind uses.
    return (ContactCsPopupDialogFragmentBinding)bind(component, view, R.layout.contact_cs_popup_dialog_fragment);
  }
}
