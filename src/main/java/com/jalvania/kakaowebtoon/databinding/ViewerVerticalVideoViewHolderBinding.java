/*
 * Gives a typed handle on the video row layout. inflate builds the tree from
 * R.layout.viewer_vertical_video_view_holder, bind wraps an existing tree, and the result's
 * videoView field holds the BrowserWebView from that tree. Overloads without a component pass
 * DataBindingUtil's default component along to the deprecated overloads that take it.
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
 * Binding for the scroll viewer's video row, a web view that plays the episode's video.
 */
public abstract class ViewerVerticalVideoViewHolderBinding extends ViewDataBinding {
  /**
   * Assigned once from the view the concrete binding mapped; reaching the web view through this
   * field avoids a lookup by id.
   */
  @NonNull
  public final com.obnevik.kakaowebtoon.framework.webview.BrowserWebView videoView;

  protected ViewerVerticalVideoViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.obnevik.kakaowebtoon.framework.webview.BrowserWebView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoView = videoView;
  }

  @NonNull
  public static ViewerVerticalVideoViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root, if present, only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewerVerticalVideoViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewerVerticalVideoViewHolderBinding>inflateInternal(inflater, R.layout.viewer_vertical_video_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static ViewerVerticalVideoViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewerVerticalVideoViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewerVerticalVideoViewHolderBinding>inflateInternal(inflater, R.layout.viewer_vertical_video_view_holder, null, false, component);
  }

  public static ViewerVerticalVideoViewHolderBinding bind(@NonNull View view) {
    // Wraps a tree that already exists rather than inflating a new one; the view passed in should
    // be that tree's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewerVerticalVideoViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewerVerticalVideoViewHolderBinding)bind(component, view, R.layout.viewer_vertical_video_view_holder);
  }
}
