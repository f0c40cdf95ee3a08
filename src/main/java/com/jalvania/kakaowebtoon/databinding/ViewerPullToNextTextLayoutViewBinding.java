/*
 * Binding base for R.layout.viewer_pull_to_next_text_layout_view, exposing three TextViews as
 * public final fields set in constructor order. The static inflate and bind methods return an
 * instance for that layout. Overloads without a component argument use DataBindingUtil's default
 * and forward to the deprecated component-taking ones. Those call inflateInternal or the base bind
 * and cast the result.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

public abstract class ViewerPullToNextTextLayoutViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView pullToNext1Text;

  @NonNull
  public final TextView pullToNext2Text;

  @NonNull
  public final TextView pullToNext3Text;

  protected ViewerPullToNextTextLayoutViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView pullToNext1Text, TextView pullToNext2Text,
      TextView pullToNext3Text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pullToNext1Text = pullToNext1Text;
    this.pullToNext2Text = pullToNext2Text;
    this.pullToNext3Text = pullToNext3Text;
  }

  @NonNull
  public static ViewerPullToNextTextLayoutViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the component overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewerPullToNextTextLayoutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewerPullToNextTextLayoutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only supplies layout params for the new view.
    return ViewDataBinding.<ViewerPullToNextTextLayoutViewBinding>inflateInternal(inflater, R.layout.viewer_pull_to_next_text_layout_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewerPullToNextTextLayoutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false produce a detached view with no parent layout params.
    return ViewDataBinding.<ViewerPullToNextTextLayoutViewBinding>inflateInternal(inflater, R.layout.viewer_pull_to_next_text_layout_view, null, false, component);
  }

  public static ViewerPullToNextTextLayoutViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewerPullToNextTextLayoutViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a view inflated from this layout, or the cast cannot hold.
    return (ViewerPullToNextTextLayoutViewBinding)bind(component, view, R.layout.viewer_pull_to_next_text_layout_view);
  }
}
