/*
 * Binding base for R.layout.viewer_page_video_fragment, exposing its BrowserWebView as a public
 * final field filled by the constructor. Instances come from the static inflate and bind methods.
 * Those without a component argument supply DataBindingUtil's default component and forward to the
 * deprecated overloads, which run inflateInternal or the base bind for this layout and cast the
 * result to this type.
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

public abstract class ViewerPageVideoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final BrowserWebView videoView;

  protected ViewerPageVideoFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BrowserWebView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoView = videoView;
  }

  @NonNull
  public static ViewerPageVideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewerPageVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root and attach flag pass straight through; only the default component is added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewerPageVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewerPageVideoFragmentBinding>inflateInternal(inflater, R.layout.viewer_page_video_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewerPageVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attach false, the inflated view is returned detached and without parent
    // layout params.
    return ViewDataBinding.<ViewerPageVideoFragmentBinding>inflateInternal(inflater, R.layout.viewer_page_video_fragment, null, false, component);
  }

  public static ViewerPageVideoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewerPageVideoFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a view inflated from this layout for the cast to this type to hold.
    return (ViewerPageVideoFragmentBinding)bind(component, view, R.layout.viewer_page_video_fragment);
  }
}
