/*
 * Exposes typed handles to the views of the cash receipt consent layout, plus one bindable
 * back-click holder. Callers get an instance from one of the inflate overloads, which inflate
 * R.layout.cash_receipt_consent_fragment, or from bind for a view that is already inflated. Both
 * paths end in ViewDataBinding, and the data binding library resolves the concrete subclass there.
 * The view fields are fixed at construction, while the holder is supplied later through the
 * abstract setter that the subclass implements.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.app.menu.MenuClickHolder;

public abstract class CashReceiptConsentFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton agreeButton;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatTextView content1Text;

  @NonNull
  public final AppCompatTextView content2Text;

  @NonNull
  public final AppCompatTextView content3Text;

  @NonNull
  public final AppCompatTextView content4Text;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatTextView subTitleText;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Backing field for the back-click holder. Only subclasses write it, through
   * setOnBackClickHolder, and it stays null until that setter is called.
   */
  @Bindable
  protected MenuClickHolder mOnBackClickHolder;

  protected CashReceiptConsentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton agreeButton, AppCompatImageButton backButton, AppCompatTextView content1Text,
      AppCompatTextView content2Text, AppCompatTextView content3Text, AppCompatTextView content4Text,
      AppCompatTextView contentText, View dividerView, AppCompatTextView subTitleText,
      AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeButton = agreeButton;
    this.backButton = backButton;
    this.content1Text = content1Text;
    this.content2Text = content2Text;
    this.content3Text = content3Text;
    this.content4Text = content4Text;
    this.contentText = contentText;
    this.dividerView = dividerView;
    this.subTitleText = subTitleText;
    this.titleTextView = titleTextView;
  }

  /**
   * Abstract so the subclass can combine storing the holder with marking it dirty and requesting a
   * rebind.
   */
  public abstract void setOnBackClickHolder(@Nullable MenuClickHolder OnBackClickHolder);

  @Nullable
  public MenuClickHolder getOnBackClickHolder() {
    return mOnBackClickHolder;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters, and the caller adds the view itself.
   */
  @NonNull
  public static CashReceiptConsentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that takes an explicit binding component and inflates the consent layout
   * with it.
   */
  @Deprecated
  @NonNull
  public static CashReceiptConsentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CashReceiptConsentFragmentBinding>inflateInternal(inflater, R.layout.cash_receipt_consent_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until the
   * caller adds it somewhere.
   */
  @NonNull
  public static CashReceiptConsentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CashReceiptConsentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CashReceiptConsentFragmentBinding>inflateInternal(inflater, R.layout.cash_receipt_consent_fragment, null, false, component);
  }

  /**
   * Wraps a view that was inflated elsewhere. The view must come from the
   * cash_receipt_consent_fragment layout, because the base bind's result is cast to this type.
   */
  public static CashReceiptConsentFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CashReceiptConsentFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CashReceiptConsentFragmentBinding)bind(component, view, R.layout.cash_receipt_consent_fragment);
  }
}
