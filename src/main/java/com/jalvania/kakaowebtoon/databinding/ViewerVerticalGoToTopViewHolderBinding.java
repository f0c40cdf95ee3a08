/*
 * Base binding for the go-to-top row layout. It declares no view fields beyond the root that the
 * base class keeps. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * viewer_vertical_go_to_top_view_holder. bind wraps a view already inflated from that layout. The
 * overloads that take no component use DataBindingUtil.getDefaultComponent().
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
 * Binding for the scroll viewer's go-to-top row; the whole row is the button.
 */
public abstract class ViewerVerticalGoToTopViewHolderBinding extends ViewDataBinding {
  /**
   * Only the component, the root and the local field count reach the base class, because there are
   * no views to store.
   */
  protected ViewerVerticalGoToTopViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewerVerticalGoToTopViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewerVerticalGoToTopViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the row is added to root. Otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ViewerVerticalGoToTopViewHolderBinding>inflateInternal(inflater, R.layout.viewer_vertical_go_to_top_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static ViewerVerticalGoToTopViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewerVerticalGoToTopViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent and left detached.
    return ViewDataBinding.<ViewerVerticalGoToTopViewHolderBinding>inflateInternal(inflater, R.layout.viewer_vertical_go_to_top_view_holder, null, false, component);
  }

  public static ViewerVerticalGoToTopViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewerVerticalGoToTopViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (ViewerVerticalGoToTopViewHolderBinding)bind(component, view, R.layout.viewer_vertical_go_to_top_view_holder);
  }
}
