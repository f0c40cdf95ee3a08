/*
 * Holds typed references to the three views of the home_fragment layout and offers static
 * factories that inflate it or bind an existing view. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.home_fragment; the overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). A subclass supplies the views through the
 * protected constructor, which stores each one once in a final field.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

/**
 * Binding for home_fragment. The background colour and image sit behind the container that holds HomeWebtoonFragment.
 */
public abstract class HomeFragmentBinding extends ViewDataBinding {
  /**
   * Set once by the constructor and never reassigned; the same holds for the two fields below.
   */
  @NonNull
  public final android.view.View bgColorView;

  @NonNull
  public final com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView bgImageView;

  @NonNull
  public final android.widget.FrameLayout webtoonHomeContainerLayout;

  /**
   * The view arguments arrive in the layout's slot order: bgColorView, bgImageView, then the
   * container. _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View bgColorView, com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView bgImageView, android.widget.FrameLayout webtoonHomeContainerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgColorView = bgColorView;
    this.bgImageView = bgImageView;
    this.webtoonHomeContainerLayout = webtoonHomeContainerLayout;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged, so with attachToRoot false the root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated; component may be null.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, through the deprecated overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the new root gets no layout parameters from a parent.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, null, false, component);
  }

  public static HomeFragmentBinding bind(@NonNull View view) {
    // Uses the default component, like the non-deprecated inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view should be the root of a home_fragment layout.
    return (HomeFragmentBinding)bind(component, view, R.layout.home_fragment);
  }
}
