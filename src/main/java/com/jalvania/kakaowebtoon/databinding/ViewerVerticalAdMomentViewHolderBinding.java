/*
 * Holds typed references to the views of an ad item layout. Under an outer ad layout it contains a
 * NativeAdTemplateLayout and a separate default layout with title, thumbnail and description
 * views. The root view gets no field here. Callers inflate the layout through the static inflate
 * overloads or wrap an inflated view with bind. ViewDataBinding then builds the binding and passes
 * the found views to the protected constructor, which stores them in final fields.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kakao.adfit.ads.media.NativeAdTemplateLayout;
import com.jalvania.kakaowebtoon.R;

public abstract class ViewerVerticalAdMomentViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout adDefaultLayout;

  @NonNull
  public final ConstraintLayout adLayout;

  @NonNull
  public final AppCompatTextView adTitleTextView;

  @NonNull
  public final NativeAdTemplateLayout contentAdLayout;

  @NonNull
  public final AppCompatTextView descriptionTextView;

  @NonNull
  public final AppCompatImageView thumbnailImageView;

  /**
   * Subclasses pass views in this alphabetical field order. adDefaultLayout and adLayout are both
   * ConstraintLayout, so swapping them would compile and assign the wrong views.
   */
  protected ViewerVerticalAdMomentViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout adDefaultLayout, ConstraintLayout adLayout,
      AppCompatTextView adTitleTextView, NativeAdTemplateLayout contentAdLayout,
      AppCompatTextView descriptionTextView, AppCompatImageView thumbnailImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adDefaultLayout = adDefaultLayout;
    this.adLayout = adLayout;
    this.adTitleTextView = adTitleTextView;
    this.contentAdLayout = contentAdLayout;
    this.descriptionTextView = descriptionTextView;
    this.thumbnailImageView = thumbnailImageView;
  }

  /**
   * Uses the default component. When attachToRoot is true the view is added to root; with false, a
   * non-null root only supplies layout parameters.
   */
  @NonNull
  public static ViewerVerticalAdMomentViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the view is not attached and parent-dependent layout attributes are not
   * applied.
   */
  @NonNull
  public static ViewerVerticalAdMomentViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout resource id is fixed here, so every inflate path yields this layout.
   */
  @Deprecated
  @NonNull
  public static ViewerVerticalAdMomentViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewerVerticalAdMomentViewHolderBinding>inflateInternal(inflater, R.layout.viewer_vertical_ad_moment_view_holder, root, attachToRoot, component);
  }

  /**
   * Equivalent to the four-argument form with a null parent and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ViewerVerticalAdMomentViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewerVerticalAdMomentViewHolderBinding>inflateInternal(inflater, R.layout.viewer_vertical_ad_moment_view_holder, null, false, component);
  }

  /**
   * Wraps an existing view of this layout instead of inflating one, using the default component.
   */
  public static ViewerVerticalAdMomentViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewerVerticalAdMomentViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type. The layout id selects
    // the binding to build.
    return (ViewerVerticalAdMomentViewHolderBinding)bind(component, view, R.layout.viewer_vertical_ad_moment_view_holder);
  }
}
