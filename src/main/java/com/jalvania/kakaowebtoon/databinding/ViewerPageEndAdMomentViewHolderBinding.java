/*
 * Exposes the six views of the end-of-page ad item layout as public final fields, with inflate and
 * bind entry points for building an instance. The inflate overloads create the tree from
 * R.layout.viewer_page_end_ad_moment_view_holder, while bind wraps a view that has already been
 * inflated. Overloads without a component argument fill in DataBindingUtil.getDefaultComponent()
 * and delegate to the deprecated overloads that take one. Those hand the work to ViewDataBinding
 * and cast its result to this type. The class is abstract, so the object returned is always a
 * concrete subclass built by the library.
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

public abstract class ViewerPageEndAdMomentViewHolderBinding extends ViewDataBinding {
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
   * Assigns each view reference once, so a binding stays tied to the views it was built with.
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged.
   */
  protected ViewerPageEndAdMomentViewHolderBinding(Object _bindingComponent, View _root,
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

  @NonNull
  public static ViewerPageEndAdMomentViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload below, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewerPageEndAdMomentViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewerPageEndAdMomentViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through as given, so attaching is left to the library call.
    return ViewDataBinding.<ViewerPageEndAdMomentViewHolderBinding>inflateInternal(inflater, R.layout.viewer_page_end_ad_moment_view_holder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewerPageEndAdMomentViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewerPageEndAdMomentViewHolderBinding>inflateInternal(inflater, R.layout.viewer_page_end_ad_moment_view_holder, null, false, component);
  }

  /**
   * Wraps an existing view using the default component, with no inflation.
   */
  public static ViewerPageEndAdMomentViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewerPageEndAdMomentViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds the view against this layout's id and casts the ViewDataBinding result to this class.
    return (ViewerPageEndAdMomentViewHolderBinding)bind(component, view, R.layout.viewer_page_end_ad_moment_view_holder);
  }
}
