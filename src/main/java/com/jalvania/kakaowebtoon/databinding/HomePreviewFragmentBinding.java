/*
 * Abstract data-binding class for the home_preview_fragment layout, holding a single view, its
 * ConstraintLayout container, as a final field. The static inflate and bind overloads without a
 * component fill in DataBindingUtil's default one and forward to the deprecated overloads, which
 * pass the layout resource to ViewDataBinding. The runtime returns a concrete subclass, and
 * HomePreviewFragmentBindingImpl is the one shown.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

public abstract class HomePreviewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout previewContainerLayout;

  /**
   * Called from the subclass with the view it mapped from the layout; this class only stores it.
   */
  protected HomePreviewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout previewContainerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewContainerLayout = previewContainerLayout;
  }

  @NonNull
  public static HomePreviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomePreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomePreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<HomePreviewFragmentBinding>inflateInternal(inflater, R.layout.home_preview_fragment, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static HomePreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with no parent and attachToParent false, so the view
    // comes back detached.
    return ViewDataBinding.<HomePreviewFragmentBinding>inflateInternal(inflater, R.layout.home_preview_fragment, null, false, component);
  }

  public static HomePreviewFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePreviewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses this layout's resource id to find or create the binding for view.
    return (HomePreviewFragmentBinding)bind(component, view, R.layout.home_preview_fragment);
  }
}
