/*
 * Declares the check box and text view of a terms-list title row and the static factories for
 * agree_term_title_viewholder. Overloads without a component pass DataBindingUtil's default one,
 * and all of them reach ViewDataBinding's inflateInternal or bind with this layout id, which
 * create the concrete subclass; callers only see this abstract type and its two public view
 * fields.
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
 * Holds the views of agree_term_title_viewholder. The concrete subclass supplies the binding passes.
 */
public abstract class AgreeTermTitleViewholderBinding extends ViewDataBinding {
  /**
   * Filled in by the subclass from the view found by id and never reassigned.
   */
  @NonNull
  public final AppCompatCheckBox termTitleCheckBox;

  @NonNull
  public final AppCompatTextView termTitleTextView;

  /**
   * Parameter order matters: the subclass passes the check box first, then the text view.
   */
  protected AgreeTermTitleViewholderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox termTitleCheckBox,
      AppCompatTextView termTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.termTitleCheckBox = termTitleCheckBox;
    this.termTitleTextView = termTitleTextView;
  }

  @NonNull
  public static AgreeTermTitleViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AgreeTermTitleViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the inflated view is added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AgreeTermTitleViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id decides which binding class inflateInternal creates.
    return ViewDataBinding.<AgreeTermTitleViewholderBinding>inflateInternal(inflater, R.layout.agree_term_title_viewholder, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static AgreeTermTitleViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AgreeTermTitleViewholderBinding>inflateInternal(inflater, R.layout.agree_term_title_viewholder, null, false, component);
  }

  /**
   * Uses the default component; the view must come from agree_term_title_viewholder, or the cast
   * in the overload below fails.
   */
  public static AgreeTermTitleViewholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AgreeTermTitleViewholderBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class's result to this type.
    return (AgreeTermTitleViewholderBinding)bind(component, view, R.layout.agree_term_title_viewholder);
  }
}
