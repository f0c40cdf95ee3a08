/*
 * Declares the typed binding for the menu activity layout, exposing one FrameLayout field that is
 * set once in the constructor. The inflate overloads all reach ViewDataBinding.inflateInternal
 * with R.layout.menu_activity. The bind overloads reach the superclass bind with the same id and
 * then cast. Overloads without a component substitute DataBindingUtil.getDefaultComponent().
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
 * Binds the menu activity: the container the menu fragment goes in.
 */
public abstract class MenuActivityBinding extends ViewDataBinding {

  /**
   * Final and non-null: filled from the mapped view array by the subclass and never reassigned.
   */
  @NonNull
  public final android.widget.FrameLayout menuActivityContainer;

  protected MenuActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout menuActivityContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuActivityContainer = menuActivityContainer;
  }

  @NonNull
  public static MenuActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MenuActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated detached, with no parent and attachToRoot false, so the caller must add the root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MenuActivityBinding>inflateInternal(inflater, R.layout.menu_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MenuActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MenuActivityBinding>inflateInternal(inflater, R.layout.menu_activity, null, false, component);
  }

  public static MenuActivityBinding bind(@NonNull View view) {
    // The view must come from menu_activity, since the layout id passed on is fixed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (MenuActivityBinding)bind(component, view, R.layout.menu_activity);
  }
}
