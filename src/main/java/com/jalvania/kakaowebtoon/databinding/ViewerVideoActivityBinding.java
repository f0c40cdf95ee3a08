/*
 * Typed handle for the video activity layout. inflate builds R.layout.viewer_video_activity, and
 * bind wraps an existing tree; each returns a binding whose videoView field is the layout's
 * BrowserWebView. The overloads without a component pass DataBindingUtil's default component to
 * the deprecated overloads that take one.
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
import com.obnevik.kakaowebtoon.framework.webview.BrowserWebView;

public abstract class ViewerVideoActivityBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; the concrete binding supplies it from its mapped views.
   */
  @NonNull
  public final BrowserWebView videoView;

  protected ViewerVideoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BrowserWebView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoView = videoView;
  }

  @NonNull
  public static ViewerVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false lets root, if any, lend only layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewerVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ViewerVideoActivityBinding>inflateInternal(inflater, R.layout.viewer_video_activity, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ViewerVideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewerVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Same inflation as the overload above, but with a null parent and no attaching, so the root's
    // layout parameters are not set from a parent.
    return ViewDataBinding.<ViewerVideoActivityBinding>inflateInternal(inflater, R.layout.viewer_video_activity, null, false, _bindingComponent);
  }

  public static ViewerVideoActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewerVideoActivityBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The view must be the root of viewer_video_activity.
    return (ViewerVideoActivityBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.viewer_video_activity);
  }
}
