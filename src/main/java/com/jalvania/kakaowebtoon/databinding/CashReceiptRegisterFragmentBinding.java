/*
 * Exposes typed handles to the views of the cash receipt registration layout, including a phone
 * number input, a radio group, an agree toggle and an OK button. It also holds two bindable click
 * holders, one for the back action and one for the OK action. Instances come from the inflate
 * overloads, which inflate R.layout.cash_receipt_register_fragment, or from bind for an existing
 * view. A subclass passes the resolved views to the constructor and implements the two abstract
 * setters; the getters return the protected fields mOnBackClickHolder and mOnOkClickHolder.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.app.menu.MenuClickHolder;
import com.obnevik.kakaowebtoon.customview.widget.DrawableLeftTopTextView;

public abstract class CashReceiptRegisterFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatToggleButton agreeButton;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final View bottomDividerView;

  @NonNull
  public final DrawableLeftTopTextView notice1;

  @NonNull
  public final DrawableLeftTopTextView notice2;

  @NonNull
  public final AppCompatButton okButton;

  @NonNull
  public final AppCompatEditText phoneEditText;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatTextView registerAgree;

  @NonNull
  public final AppCompatTextView showText;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final View underlineView;

  /**
   * Null until setOnBackClickHolder is called, and getOnBackClickHolder returns it unchanged.
   */
  @Bindable
  protected MenuClickHolder mOnBackClickHolder;

  /**
   * Holder for the OK action. It has its own getter and setter, separate from the back holder, and
   * stays null until set.
   */
  @Bindable
  protected MenuClickHolder mOnOkClickHolder;

  protected CashReceiptRegisterFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatToggleButton agreeButton, AppCompatImageButton backButton,
      View bottomDividerView, DrawableLeftTopTextView notice1, DrawableLeftTopTextView notice2,
      AppCompatButton okButton, AppCompatEditText phoneEditText, RadioGroup radioGroup,
      AppCompatTextView registerAgree, AppCompatTextView showText, AppCompatTextView titleTextView,
      View underlineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeButton = agreeButton;
    this.backButton = backButton;
    this.bottomDividerView = bottomDividerView;
    this.notice1 = notice1;
    this.notice2 = notice2;
    this.okButton = okButton;
    this.phoneEditText = phoneEditText;
    this.radioGroup = radioGroup;
    this.registerAgree = registerAgree;
    this.showText = showText;
    this.titleTextView = titleTextView;
    this.underlineView = underlineView;
  }

  /**
   * Abstract so the subclass decides how setting the back holder updates its bindings.
   */
  public abstract void setOnBackClickHolder(@Nullable MenuClickHolder OnBackClickHolder);

  @Nullable
  public MenuClickHolder getOnBackClickHolder() {
    return mOnBackClickHolder;
  }

  /**
   * Abstract for the same reason as the back setter; the subclass controls what storing the OK
   * holder triggers.
   */
  public abstract void setOnOkClickHolder(@Nullable MenuClickHolder OnOkClickHolder);

  @Nullable
  public MenuClickHolder getOnOkClickHolder() {
    return mOnOkClickHolder;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the view;
   * the default binding component is used.
   */
  @NonNull
  public static CashReceiptRegisterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant taking an explicit binding component; otherwise it is the same as the
   * three-argument inflate.
   */
  @Deprecated
  @NonNull
  public static CashReceiptRegisterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CashReceiptRegisterFragmentBinding>inflateInternal(inflater, R.layout.cash_receipt_register_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no layout parameters come from a container until the view is
   * added.
   */
  @NonNull
  public static CashReceiptRegisterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CashReceiptRegisterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CashReceiptRegisterFragmentBinding>inflateInternal(inflater, R.layout.cash_receipt_register_fragment, null, false, component);
  }

  /**
   * Wraps a view that was inflated elsewhere, using the default binding component.
   */
  public static CashReceiptRegisterFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant taking an explicit component. The base bind's result is cast, so the view
   * must come from cash_receipt_register_fragment.
   */
  @Deprecated
  public static CashReceiptRegisterFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CashReceiptRegisterFragmentBinding)bind(component, view, R.layout.cash_receipt_register_fragment);
  }
}
