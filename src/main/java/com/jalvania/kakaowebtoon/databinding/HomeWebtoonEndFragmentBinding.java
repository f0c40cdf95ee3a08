/*
 * Holds typed references to the views of the home webtoon end layout and offers static ways to
 * inflate that layout or bind a view that is already inflated. Each overload without a component
 * argument fills in DataBindingUtil's default component. All inflate paths end in inflateInternal
 * with the same layout id, so every path yields a binding for home_webtoon_end_fragment.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.widget.EllipsizeTextView;

public abstract class HomeWebtoonEndFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout endContainer;

  @NonNull
  public final AppCompatTextView labelTextView;

  @NonNull
  public final EllipsizeTextView title1TextView;

  @NonNull
  public final EllipsizeTextView title2TextView;

  @NonNull
  public final Space topSpace;

  protected HomeWebtoonEndFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout endContainer, AppCompatTextView labelTextView,
      EllipsizeTextView title1TextView, EllipsizeTextView title2TextView, Space topSpace) {
    // Each field is final and set only here, so the view references never change after the binding
    // is built.
    super(_bindingComponent, _root, _localFieldCount);
    this.endContainer = endContainer;
    this.labelTextView = labelTextView;
    this.title1TextView = title1TextView;
    this.title2TextView = title2TextView;
    this.topSpace = topSpace;
  }

  @NonNull
  public static HomeWebtoonEndFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeWebtoonEndFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeWebtoonEndFragmentBinding>inflateInternal(inflater, R.layout.home_webtoon_end_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HomeWebtoonEndFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeWebtoonEndFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag inflate the layout unattached and without parent layout
    // parameters.
    return ViewDataBinding.<HomeWebtoonEndFragmentBinding>inflateInternal(inflater, R.layout.home_webtoon_end_fragment, null, false, component);
  }

  public static HomeWebtoonEndFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeWebtoonEndFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view inflated from home_webtoon_end_fragment and casts it to this
    // type.
    return (HomeWebtoonEndFragmentBinding)bind(component, view, R.layout.home_webtoon_end_fragment);
  }
}
