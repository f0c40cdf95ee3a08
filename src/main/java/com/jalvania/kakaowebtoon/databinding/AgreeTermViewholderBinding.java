/*
 * Declares the check box and text view of one terms-list row and the static factories for
 * agree_term_viewholder. Overloads without a component use DataBindingUtil's default one, and
 * every path ends in ViewDataBinding's inflateInternal or bind with this layout id, which create
 * the concrete subclass; the result reaches callers as this abstract type.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

/**
 * Holds the views of agree_term_viewholder. The concrete subclass supplies the binding passes.
 */
public abstract class AgreeTermViewholderBinding extends ViewDataBinding {
  /**
   * Passed in by the subclass from the id lookup and fixed after construction.
   */
  @NonNull
  public final AppCompatCheckBox termCheckBox;

  @NonNull
  public final AppCompatTextView termTextView;

  /**
   * The subclass must pass the check box before the text view, matching this parameter order.
   */
  protected AgreeTermViewholderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox termCheckBox,
      AppCompatTextView termTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.termCheckBox = termCheckBox;
    this.termTextView = termTextView;
  }

  @NonNull
  public static AgreeTermViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Not attached to any parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AgreeTermViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent adds the inflated row to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AgreeTermViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal picks the binding class by this layout id.
    return ViewDataBinding.<AgreeTermViewholderBinding>inflateInternal(inflater, R.layout.agree_term_viewholder, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static AgreeTermViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AgreeTermViewholderBinding>inflateInternal(inflater, R.layout.agree_term_viewholder, null, false, component);
  }

  /**
   * Uses the default component; the view must be inflated from agree_term_viewholder for the cast
   * below to succeed.
   */
  public static AgreeTermViewholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AgreeTermViewholderBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class's generic result is cast to this type.
    return (AgreeTermViewholderBinding)bind(component, view, R.layout.agree_term_viewholder);
  }
}
