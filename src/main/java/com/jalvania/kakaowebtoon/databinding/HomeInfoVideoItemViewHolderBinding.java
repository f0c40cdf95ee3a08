/*
 * Declares the binding for the video item layout, giving typed, non-null access to screenView and
 * the BrowserWebView named videoView. Each inflate overload ends in
 * ViewDataBinding.inflateInternal, and each bind overload in ViewDataBinding.bind, keyed by
 * R.layout.home_info_video_item_view_holder. The library uses that key to choose the subclass
 * instance returned. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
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

public abstract class HomeInfoVideoItemViewHolderBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View members are available on it without a cast.
   */
  @NonNull
  public final View screenView;

  @NonNull
  public final BrowserWebView videoView;

  /**
   * Takes the two views already resolved by a subclass, in the order screen then video. They stay
   * fixed for the binding's lifetime.
   */
  protected HomeInfoVideoItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View screenView, BrowserWebView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.screenView = screenView;
    this.videoView = videoView;
  }

  @NonNull
  public static HomeInfoVideoItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeInfoVideoItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // If attachToRoot is true, the inflated tree is added to root; otherwise root only provides
    // layout parameters.
    return ViewDataBinding.<HomeInfoVideoItemViewHolderBinding>inflateInternal(inflater, R.layout.home_info_video_item_view_holder, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static HomeInfoVideoItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeInfoVideoItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // A null parent means no parent-derived layout parameters and no attaching.
    return ViewDataBinding.<HomeInfoVideoItemViewHolderBinding>inflateInternal(inflater, R.layout.home_info_video_item_view_holder, null, false, _bindingComponent);
  }

  public static HomeInfoVideoItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeInfoVideoItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The cast depends on view being the root of this layout, so that the binding found for it
    // belongs to this class.
    return (HomeInfoVideoItemViewHolderBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.home_info_video_item_view_holder);
  }
}
