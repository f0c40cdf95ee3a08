/*
 * Declares the data-binding holder for the font test dialog layout. It exposes a header view, two
 * guidelines, a title and ten text views named testFont, all as public final fields. Static
 * inflate and bind factories resolve R.layout.font_test_dialog_fragment. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and forward to the ones that take it. A
 * subclass passes the found views into the protected constructor, which only stores them.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

public abstract class FontTestDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View gnbView;

  @NonNull
  public final Guideline guideLineLeft;

  @NonNull
  public final Guideline guideLineRight;

  /**
   * The testFont fields run 00 to 14 and then 90, with some numbers absent; each view must still
   * go to its matching constructor parameter.
   */
  @NonNull
  public final AppCompatTextView testFont00;

  @NonNull
  public final AppCompatTextView testFont01;

  @NonNull
  public final AppCompatTextView testFont03;

  @NonNull
  public final AppCompatTextView testFont04;

  @NonNull
  public final AppCompatTextView testFont05;

  @NonNull
  public final AppCompatTextView testFont10;

  @NonNull
  public final AppCompatTextView testFont12;

  @NonNull
  public final AppCompatTextView testFont13;

  @NonNull
  public final AppCompatTextView testFont14;

  @NonNull
  public final AppCompatTextView testFont90;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Parameter order must match the subclass call exactly, since each argument is stored straight
   * into its field. Swapping two AppCompatTextView arguments would compile and bind the wrong
   * views.
   */
  protected FontTestDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View gnbView, Guideline guideLineLeft, Guideline guideLineRight,
      AppCompatTextView testFont00, AppCompatTextView testFont01, AppCompatTextView testFont03,
      AppCompatTextView testFont04, AppCompatTextView testFont05, AppCompatTextView testFont10,
      AppCompatTextView testFont12, AppCompatTextView testFont13, AppCompatTextView testFont14,
      AppCompatTextView testFont90, AppCompatTextView titleTextView) {
    // _localFieldCount goes to the base class unchanged; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.gnbView = gnbView;
    this.guideLineLeft = guideLineLeft;
    this.guideLineRight = guideLineRight;
    this.testFont00 = testFont00;
    this.testFont01 = testFont01;
    this.testFont03 = testFont03;
    this.testFont04 = testFont04;
    this.testFont05 = testFont05;
    this.testFont10 = testFont10;
    this.testFont12 = testFont12;
    this.testFont13 = testFont13;
    this.testFont14 = testFont14;
    this.testFont90 = testFont90;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static FontTestDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FontTestDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FontTestDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both component-taking inflate paths end in inflateInternal; this one keeps the caller's root
    // and attachToRoot.
    return ViewDataBinding.<FontTestDialogFragmentBinding>inflateInternal(inflater, R.layout.font_test_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FontTestDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Calls inflateInternal with a null root and attachToRoot false, leaving the view unattached.
    return ViewDataBinding.<FontTestDialogFragmentBinding>inflateInternal(inflater, R.layout.font_test_dialog_fragment, null, false, component);
  }

  public static FontTestDialogFragmentBinding bind(@NonNull View view) {
    // Uses the default component; the result is whatever binding the base bind produces for this
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FontTestDialogFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from font_test_dialog_fragment.
    return (FontTestDialogFragmentBinding)bind(component, view, R.layout.font_test_dialog_fragment);
  }
}
