/*
 * Declares the abstract data binding for guardian_term_viewholder, with three view fields: a
 * base-line text view, a check box and the term text view. A subclass finds these views and passes
 * them to the constructor. The static inflate and bind overloads fix the layout id, fill in the
 * default component when none is given, and cast the library's result to this type.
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

public abstract class GuardianTermViewholderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView guardianTermBaseLineDummyTextView;

  @NonNull
  public final AppCompatCheckBox guardianTermCheckBox;

  @NonNull
  public final AppCompatTextView guardianTermTextView;

  protected GuardianTermViewholderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView guardianTermBaseLineDummyTextView,
      AppCompatCheckBox guardianTermCheckBox, AppCompatTextView guardianTermTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guardianTermBaseLineDummyTextView = guardianTermBaseLineDummyTextView;
    this.guardianTermCheckBox = guardianTermCheckBox;
    this.guardianTermTextView = guardianTermTextView;
  }

  @NonNull
  public static GuardianTermViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GuardianTermViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the default component and delegates to the four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GuardianTermViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The library inflates the layout and builds its binding, attaching to parent only when
    // attachToParent is true.
    return ViewDataBinding.<GuardianTermViewholderBinding>inflateInternal(inflater, R.layout.guardian_term_viewholder, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static GuardianTermViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GuardianTermViewholderBinding>inflateInternal(inflater, R.layout.guardian_term_viewholder, null, false, component);
  }

  public static GuardianTermViewholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuardianTermViewholderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create for the given view.
    return (GuardianTermViewholderBinding)bind(component, view, R.layout.guardian_term_viewholder);
  }
}
