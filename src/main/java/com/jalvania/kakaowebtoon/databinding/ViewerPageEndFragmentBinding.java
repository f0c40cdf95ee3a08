/*
 * Declares the two views of viewer_page_end_fragment and the static ways to get a binding for it.
 * The inflate overloads without a component pass DataBindingUtil's default component to the
 * deprecated ones, which call inflateInternal with the layout id, while bind works on a view that
 * is already inflated. The protected constructor takes the views a generated subclass has found
 * and stores them in the final fields.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.layout.ScalableScrollView;

/**
 * Base binding for the page viewer's end page. The root is scalableScrollView, and the row
 * container is the only other view with an id.
 */
public abstract class ViewerPageEndFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ScalableScrollView scalableScrollView;

  @NonNull
  public final LinearLayout viewerPageEndContainerLayout;

  /**
   * _localFieldCount is how many observable fields the base class tracks;
   * ViewerPageEndFragmentBindingImpl passes 0.
   */
  protected ViewerPageEndFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ScalableScrollView scalableScrollView,
      LinearLayout viewerPageEndContainerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scalableScrollView = scalableScrollView;
    this.viewerPageEndContainerLayout = viewerPageEndContainerLayout;
  }

  @NonNull
  public static ViewerPageEndFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the view is not attached and gets no layout params from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewerPageEndFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewerPageEndFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<ViewerPageEndFragmentBinding>inflateInternal(inflater, R.layout.viewer_page_end_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewerPageEndFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewerPageEndFragmentBinding>inflateInternal(inflater, R.layout.viewer_page_end_fragment, null, false, component);
  }

  public static ViewerPageEndFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewerPageEndFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type, so the result is cast to this class.
    return (ViewerPageEndFragmentBinding)bind(component, view, R.layout.viewer_page_end_fragment);
  }
}
