/*
 * Holds typed references to the four views of the viewer_alive_menu_view layout and offers static
 * factories that either inflate that layout or bind a view already inflated from it. Every
 * overload without a component argument supplies DataBindingUtil's default component and forwards
 * to its counterpart. The inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.viewer_alive_menu_view, and bind ends in ViewDataBinding.bind with the same layout id.
 * The view fields are final and are set only once, in the protected constructor, from views that a
 * subclass has already located.
 */
package com.obnevik.kakaowebtoon.customview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obnevik.kakaowebtoon.customview.R;

public abstract class ViewerAliveMenuViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton viewerAlivePlayButton;

  @NonNull
  public final View viewerButtonsDummyView;

  @NonNull
  public final AppCompatImageButton viewerCommentButton;

  @NonNull
  public final AppCompatCheckBox viewerSoundButton;

  /**
   * Subclasses pass the views in this fixed parameter order; _localFieldCount is the number of
   * observable fields the binding tracks, and it is forwarded unchanged to ViewDataBinding.
   */
  protected ViewerAliveMenuViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton viewerAlivePlayButton, View viewerButtonsDummyView,
      AppCompatImageButton viewerCommentButton, AppCompatCheckBox viewerSoundButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewerAlivePlayButton = viewerAlivePlayButton;
    this.viewerButtonsDummyView = viewerButtonsDummyView;
    this.viewerCommentButton = viewerCommentButton;
    this.viewerSoundButton = viewerSoundButton;
  }

  @NonNull
  public static ViewerAliveMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Whether the new view is added to root depends on attachToRoot; root is still used when the
    // layout parameters are resolved.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @deprecated prefer direct view inflation.
   */
  @Deprecated
  @NonNull
  public static ViewerAliveMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewerAliveMenuViewBinding>inflateInternal(inflater, R.layout.viewer_alive_menu_view, root, attachToRoot, component);
  }

  @NonNull
  public static ViewerAliveMenuViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @deprecated prefer direct view inflation.
   */
  @Deprecated
  @NonNull
  public static ViewerAliveMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view has no parent, so the caller must
    // add binding.getRoot() to a container itself.
    return ViewDataBinding.<ViewerAliveMenuViewBinding>inflateInternal(inflater, R.layout.viewer_alive_menu_view, null, false, component);
  }

  public static ViewerAliveMenuViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewerAliveMenuViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a viewer_alive_menu_view layout, because the layout
    // id passed here decides which binding is created before the cast.
    return (ViewerAliveMenuViewBinding)bind(component, view, R.layout.viewer_alive_menu_view);
  }
}
