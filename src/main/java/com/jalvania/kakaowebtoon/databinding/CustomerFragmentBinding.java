/*
 * Declares the typed view fields and the one variable, a back-click MenuClickHolder, for the
 * customer menu layout. The setter is left to a subclass. Every static inflate and bind overload
 * ends in ViewDataBinding's inflateInternal or bind with the customer_fragment layout id; the
 * non-deprecated ones supply DataBindingUtil's default component. The view fields are set once, in
 * the constructor, from views the subclass has already located.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

public abstract class CustomerFragmentBinding extends ViewDataBinding {
  // variables
  protected com.obnevik.kakaowebtoon.app.menu.MenuClickHolder mOnBackClickHolder;

  /**
   * A subclass must pass views in exactly this order. The four divider parameters all share the
   * View type, so swapping two of them still compiles but binds the wrong views.
   */
  protected CustomerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton backButton, FrameLayout containerLayout,
      AppCompatTextView customerInquiry, ConstraintLayout customerLayout, View dividerView,
      View dividerView2, View dividerView3, View dividerView4, AppCompatTextView faq,
      AppCompatTextView rightsReport, AppCompatImageView rightsReportImageView,
      AppCompatTextView serviceInfo, AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.containerLayout = containerLayout;
    this.customerInquiry = customerInquiry;
    this.customerLayout = customerLayout;
    this.dividerView = dividerView;
    this.dividerView2 = dividerView2;
    this.dividerView3 = dividerView3;
    this.dividerView4 = dividerView4;
    this.faq = faq;
    this.rightsReport = rightsReport;
    this.rightsReportImageView = rightsReportImageView;
    this.serviceInfo = serviceInfo;
    this.titleTextView = titleTextView;
  }

  /**
   * The subclass stores the holder, marks it dirty and requests a rebind.
   */
  public abstract void setOnBackClickHolder(
      @Nullable com.obnevik.kakaowebtoon.app.menu.MenuClickHolder OnBackClickHolder);

  @Nullable
  public com.obnevik.kakaowebtoon.app.menu.MenuClickHolder getOnBackClickHolder() {
    // Returns the last holder set, or null if none.
    return mOnBackClickHolder;
  }

  @NonNull
  public static CustomerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id is what selects the concrete binding; parent and attachToParent are passed
    // through.
    return ViewDataBinding.<CustomerFragmentBinding>inflateInternal(inflater, R.layout.customer_fragment, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static CustomerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<CustomerFragmentBinding>inflateInternal(inflater, R.layout.customer_fragment, null, false, component);
  }

  public static CustomerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The shared bind helper returns a general binding, which is cast to this type.
    return (CustomerFragmentBinding)bind(component, view, R.layout.customer_fragment);
  }

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final AppCompatTextView customerInquiry;

  @NonNull
  public final ConstraintLayout customerLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View dividerView2;

  @NonNull
  public final View dividerView3;

  @NonNull
  public final View dividerView4;

  @NonNull
  public final AppCompatTextView faq;

  @NonNull
  public final AppCompatTextView rightsReport;

  @NonNull
  public final AppCompatImageView rightsReportImageView;

  @NonNull
  public final AppCompatTextView serviceInfo;

  @NonNull
  public final AppCompatTextView titleTextView;
}
