package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.widget.DrawableLeftTopTextView;

/**
 * Binding for the settings_user_terms_fragment layout. It holds views only and has no variables.
 */
public abstract class SettingsUserTermsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final DrawableLeftTopTextView detailText1;

  @NonNull
  public final DrawableLeftTopTextView detailText2;

  @NonNull
  public final DrawableLeftTopTextView detailText3;

  @NonNull
  public final ConstraintLayout userTermLayout;

  protected SettingsUserTermsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton backButton, RecyclerView contentRecyclerView,
      DrawableLeftTopTextView detailText1, DrawableLeftTopTextView detailText2,
      DrawableLeftTopTextView detailText3, ConstraintLayout userTermLayout) {
    // The base class is set up before these fields are assigned, so code that runs inside super
    // must not read them.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.contentRecyclerView = contentRecyclerView;
    this.detailText1 = detailText1;
    this.detailText2 = detailText2;
    this.detailText3 = detailText3;
    this.userTermLayout = userTermLayout;
  }

  /**
   * Binds the given view using the given binding component.
   *
   * @param view The view to which you wants to bind.
   * @param component The component which will help binding by providing converter functions.
   * @return The bound ViewDataBinding subclass instance.
   */
  @Deprecated
  public static SettingsUserTermsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view is the root of a settings_user_terms_fragment layout.
    return (SettingsUserTermsFragmentBinding) ViewDataBinding.bind(component, view, R.layout.settings_user_terms_fragment);
  }

  /**
   * Binds the given view using the default binding component.
   *
   * @param view The view to which you wants to bind.
   * @return The bound ViewDataBinding subclass instance.
   */
  public static SettingsUserTermsFragmentBinding bind(@NonNull View view) {
    // Uses the default component, so any converters come from the globally set component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout without a parent using the default binding component.
   *
   * @param inflater The LayoutInflater which will inflate the view.
   * @return The bound ViewDataBinding subclass instance.
   */
  @NonNull
  public static SettingsUserTermsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent; the caller must attach its root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout without a parent using the given binding component.
   *
   * @param inflater The LayoutInflater which will inflate the view.
   * @param component The component which will help binding by providing converter functions.
   * @return The bound ViewDataBinding subclass instance.
   */
  @Deprecated
  @NonNull
  public static SettingsUserTermsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means no parent layout params are applied to the root.
    return (SettingsUserTermsFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.settings_user_terms_fragment, null, false, component);
  }

  /**
   * Inflates the layout using the default binding component.
   *
   * @param inflater The LayoutInflater which will inflate the view.
   * @param root The parent onto which you wants to attach the inflated view.
   * @param attachToRoot {@code true} if the inflated view should be attached to the parent,
   * {@code false} otherwise.
   * @return The bound ViewDataBinding subclass instance.
   */
  @NonNull
  public static SettingsUserTermsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, root must not be null, because the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout using the given binding component.
   *
   * @param inflater The LayoutInflater which will inflate the view.
   * @param root The parent onto which you wants to attach the inflated view.
   * @param attachToRoot {@code true} if the inflated view should be attached to the parent,
   * {@code false} otherwise.
   * @param component The component which will help binding by providing converter functions.
   * @return The bound ViewDataBinding subclass instance.
   */
  @Deprecated
  @NonNull
  public static SettingsUserTermsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here, so the layout id and the cast are shared by every path.
    return (SettingsUserTermsFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.settings_user_terms_fragment, root, attachToRoot, component);
  }
}
