/*
 * Declares the views of a terms sheet — a title, a close button, a list and a join button — and
 * the static factories for agree_terms_popup_dialog_fragment. Overloads without a component supply
 * DataBindingUtil's default one, and all of them end in ViewDataBinding's inflateInternal or bind,
 * which build the concrete binding for this layout; this class only holds the four references that
 * binding passes in.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

/**
 * Views of the sign-up terms sheet: its title, close button, list of terms and join button.
 */
public abstract class AgreeTermsPopupDialogFragmentBinding extends ViewDataBinding {
  /**
   * Like the other three views, assigned once in the constructor and not null.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton closeImageButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView joinButtonTextView;

  /**
   * Holds the list of terms; its adapter is not set here.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleTextView;

  /**
   * The four views follow the constructor's parameter order, which differs from the order the
   * fields are declared in; the subclass must pass them in this order.
   */
  protected AgreeTermsPopupDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.appcompat.widget.AppCompatImageButton closeImageButton, androidx.appcompat.widget.AppCompatTextView joinButtonTextView, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.appcompat.widget.AppCompatTextView titleTextView) {
    // _localFieldCount is the number of observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImageButton = closeImageButton;
    this.joinButtonTextView = joinButtonTextView;
    this.recyclerView = recyclerView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static AgreeTermsPopupDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, not attached, default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AgreeTermsPopupDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AgreeTermsPopupDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which concrete binding to create.
    return ViewDataBinding.<AgreeTermsPopupDialogFragmentBinding>inflateInternal(inflater, R.layout.agree_terms_popup_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AgreeTermsPopupDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<AgreeTermsPopupDialogFragmentBinding>inflateInternal(inflater, R.layout.agree_terms_popup_dialog_fragment, null, false, component);
  }

  public static AgreeTermsPopupDialogFragmentBinding bind(@NonNull View view) {
    // Binds with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AgreeTermsPopupDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The returned binding is cast to this type, so the view must belong to
    // agree_terms_popup_dialog_fragment.
    return (AgreeTermsPopupDialogFragmentBinding)bind(component, view, R.layout.agree_terms_popup_dialog_fragment);
  }
}
