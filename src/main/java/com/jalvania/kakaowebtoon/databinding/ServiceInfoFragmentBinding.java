/*
 * Describes the binding for the service_info_fragment layout: eleven final view handles, the
 * back-click holder variable, and static factories. Each inflate overload funnels into
 * ViewDataBinding.inflateInternal and each bind overload into ViewDataBinding.bind, supplying
 * DataBindingUtil's default component when the caller gives none. The views are fixed at
 * construction, while the holder changes only through the abstract setter, which
 * ServiceInfoFragmentBindingImpl implements to store it and schedule a rebind.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.app.menu.MenuClickHolder;

public abstract class ServiceInfoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatTextView business;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final View dividerView1;

  @NonNull
  public final View dividerView2;

  @NonNull
  public final View dividerView3;

  @NonNull
  public final AppCompatTextView openlicense;

  @NonNull
  public final ConstraintLayout serviceInfoLayout;

  @NonNull
  public final AppCompatTextView terms;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final AppCompatTextView version;

  protected MenuClickHolder mOnBackClickHolder;

  /**
   * Takes views already located in the inflated hierarchy and stores them; _localFieldCount goes
   * to ViewDataBinding, and ServiceInfoFragmentBindingImpl passes 0.
   */
  protected ServiceInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton backButton, AppCompatTextView business, FrameLayout containerLayout,
      View dividerView1, View dividerView2, View dividerView3, AppCompatTextView openlicense,
      ConstraintLayout serviceInfoLayout, AppCompatTextView terms, AppCompatTextView titleTextView,
      AppCompatTextView version) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.business = business;
    this.containerLayout = containerLayout;
    this.dividerView1 = dividerView1;
    this.dividerView2 = dividerView2;
    this.dividerView3 = dividerView3;
    this.openlicense = openlicense;
    this.serviceInfoLayout = serviceInfoLayout;
    this.terms = terms;
    this.titleTextView = titleTextView;
    this.version = version;
  }

  /**
   * The implementation stores the holder, raises dirty bit 0x1 and requests a rebind; null is
   * accepted and makes back clicks do nothing.
   */
  public abstract void setOnBackClickHolder(@Nullable MenuClickHolder onBackClickHolder);

  @Nullable
  public MenuClickHolder getOnBackClickHolder() {
    // Returns whatever the setter last stored, or null before any call.
    return mOnBackClickHolder;
  }

  @NonNull
  public static ServiceInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated component overload with no parent and no attach, so the root
    // comes back detached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ServiceInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation for this layout ends here; the layout id decides which XML is inflated.
    return ViewDataBinding.<ServiceInfoFragmentBinding>inflateInternal(inflater, R.layout.service_info_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ServiceInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ServiceInfoFragmentBinding>inflateInternal(inflater, R.layout.service_info_fragment, null, false, component);
  }

  public static ServiceInfoFragmentBinding bind(@NonNull View view) {
    // Binds an existing view hierarchy instead of inflating a new one, using the default
    // component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceInfoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from service_info_fragment; the layout id is what
    // ViewDataBinding.bind receives to pick the binding.
    return (ServiceInfoFragmentBinding)bind(component, view, R.layout.service_info_fragment);
  }
}
