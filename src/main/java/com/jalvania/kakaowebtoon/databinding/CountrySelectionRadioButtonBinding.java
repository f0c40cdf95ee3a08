/*
 * Abstract data binding for a layout whose root is a single AppCompatRadioButton. Each static
 * inflate and bind helper ends in ViewDataBinding with the country_selection_radio_button layout
 * id. The overloads without a component argument fill in DataBindingUtil's default component. The
 * actual binding logic is left to a subclass.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

public abstract class CountrySelectionRadioButtonBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatRadioButton countrySelectionRadioButton;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observed fields. The radio
   * button is stored directly because it is the only view reference this binding exposes.
   */
  protected CountrySelectionRadioButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatRadioButton countrySelectionRadioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countrySelectionRadioButton = countrySelectionRadioButton;
  }

  @NonNull
  public static CountrySelectionRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the component overload, with the default component supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CountrySelectionRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static CountrySelectionRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. root may be null only when
    // attachToRoot is false.
    return ViewDataBinding.<CountrySelectionRadioButtonBinding>inflateInternal(inflater, R.layout.country_selection_radio_button, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static CountrySelectionRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with no parent for layout params.
    return ViewDataBinding.<CountrySelectionRadioButtonBinding>inflateInternal(inflater, R.layout.country_selection_radio_button, null, false, component);
  }

  public static CountrySelectionRadioButtonBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CountrySelectionRadioButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id resolving to a binding of this type; a view from another
    // layout gives a different binding class.
    return (CountrySelectionRadioButtonBinding)bind(component, view, R.layout.country_selection_radio_button);
  }
}
