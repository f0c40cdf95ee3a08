/*
 * Declares the footer text view of the terms list and the static factories for
 * agree_term_footer_viewholder. Each inflate and bind overload without a component fills in
 * DataBindingUtil's default component and ends in ViewDataBinding's inflateInternal or bind, which
 * build the concrete binding for this layout; the result is returned as this abstract type.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

/**
 * Holds the views of agree_term_footer_viewholder. The concrete subclass supplies the binding passes.
 */
public abstract class AgreeTermFooterViewholderBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the subclass found by id.
   */
  @NonNull
  public final AppCompatTextView footerPrivacyTextView;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  protected AgreeTermFooterViewholderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView footerPrivacyTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerPrivacyTextView = footerPrivacyTextView;
  }

  @NonNull
  public static AgreeTermFooterViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload with no parent, so the view is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AgreeTermFooterViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AgreeTermFooterViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id tells inflateInternal which binding to create for the inflated view.
    return ViewDataBinding.<AgreeTermFooterViewholderBinding>inflateInternal(inflater, R.layout.agree_term_footer_viewholder, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static AgreeTermFooterViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AgreeTermFooterViewholderBinding>inflateInternal(inflater, R.layout.agree_term_footer_viewholder, null, false, component);
  }

  public static AgreeTermFooterViewholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AgreeTermFooterViewholderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from agree_term_footer_viewholder.
    return (AgreeTermFooterViewholderBinding)bind(component, view, R.layout.agree_term_footer_viewholder);
  }
}
