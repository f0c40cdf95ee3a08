/*
 * Declares the typed binding for menu_fragment, exposing six final view fields: an ImageButton,
 * two AppCompatImageButtons, two ConstraintLayouts and a ScrollHelperRecyclerView. The constructor
 * hands the root and the local field count to the superclass, then stores the six views in
 * parameter order. The inflate overloads reach ViewDataBinding.inflateInternal with
 * R.layout.menu_fragment. The bind overloads reach the superclass bind with the same id plus a
 * cast, using DataBindingUtil.getDefaultComponent() when no component is passed.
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
 * Binds the menu screen: the news list, the top bar with back and setting buttons, and the side container.
 */
public abstract class MenuFragmentBinding extends ViewDataBinding {

  /**
   * The fields are final and set only in the constructor, so each binding refers to one set of
   * views for its whole lifetime.
   */
  @NonNull
  public final android.widget.ImageButton TestButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton backButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout gnbContainerLayout;

  /**
   * Typed as ScrollHelperRecyclerView, so whatever creates the binding must supply a view of that
   * type for this id.
   */
  @NonNull
  public final androidx.recyclerview.widget.ScrollHelperRecyclerView newsRecyclerView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton settingButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout sideMenuContainerLayout;

  protected MenuFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageButton TestButton,
      androidx.appcompat.widget.AppCompatImageButton backButton,
      androidx.constraintlayout.widget.ConstraintLayout gnbContainerLayout,
      androidx.recyclerview.widget.ScrollHelperRecyclerView newsRecyclerView,
      androidx.appcompat.widget.AppCompatImageButton settingButton,
      androidx.constraintlayout.widget.ConstraintLayout sideMenuContainerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.TestButton = TestButton;
    this.backButton = backButton;
    this.gnbContainerLayout = gnbContainerLayout;
    this.newsRecyclerView = newsRecyclerView;
    this.settingButton = settingButton;
    this.sideMenuContainerLayout = sideMenuContainerLayout;
  }

  @NonNull
  public static MenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's parent and attach flag through, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MenuFragmentBinding>inflateInternal(inflater, R.layout.menu_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false inflate the view detached.
    return ViewDataBinding.<MenuFragmentBinding>inflateInternal(inflater, R.layout.menu_fragment, null, false, component);
  }

  public static MenuFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the fixed menu_fragment id, so the view must come from that layout.
    return (MenuFragmentBinding)bind(component, view, R.layout.menu_fragment);
  }
}
