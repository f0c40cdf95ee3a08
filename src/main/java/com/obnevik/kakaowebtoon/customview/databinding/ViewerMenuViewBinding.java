/*
 * Holds typed references to the seven views of the viewer_menu_view layout: two image buttons for
 * previous and next, a comment button, two Lottie animation views, a ConstraintLayout Group and a
 * plain View. It offers static factories that inflate that layout or bind an existing view from
 * it. Each overload that takes no component supplies DataBindingUtil's default component and
 * delegates to its counterpart, which calls inflateInternal or bind with
 * R.layout.viewer_menu_view. The fields are final and are assigned only once, in the protected
 * constructor.
 */
package com.obnevik.kakaowebtoon.customview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obnevik.kakaowebtoon.customview.R;

public abstract class ViewerMenuViewBinding extends ViewDataBinding {
  @NonNull
  public final View viewerButtonsDummyView;

  @NonNull
  public final AppCompatImageButton viewerCommentButton;

  /**
   * A LottieAnimationView, so callers drive it through animation playback rather than through
   * image-button state.
   */
  @NonNull
  public final LottieAnimationView viewerListButton;

  /**
   * A ConstraintLayout Group applies visibility and elevation changes to every view it references,
   * so showing or hiding this one field toggles several buttons at once.
   */
  @NonNull
  public final Group viewerMenuButtonsGroup;

  @NonNull
  public final AppCompatImageButton viewerNextButton;

  @NonNull
  public final AppCompatImageButton viewerPrevButton;

  @NonNull
  public final LottieAnimationView viewerRunButton;

  /**
   * Concrete subclasses must supply the seven views in exactly this order, because the parameters
   * are positional and several of them share the same type.
   */
  protected ViewerMenuViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View viewerButtonsDummyView, AppCompatImageButton viewerCommentButton,
      LottieAnimationView viewerListButton, Group viewerMenuButtonsGroup,
      AppCompatImageButton viewerNextButton, AppCompatImageButton viewerPrevButton,
      LottieAnimationView viewerRunButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewerButtonsDummyView = viewerButtonsDummyView;
    this.viewerCommentButton = viewerCommentButton;
    this.viewerListButton = viewerListButton;
    this.viewerMenuButtonsGroup = viewerMenuButtonsGroup;
    this.viewerNextButton = viewerNextButton;
    this.viewerPrevButton = viewerPrevButton;
    this.viewerRunButton = viewerRunButton;
  }

  @NonNull
  public static ViewerMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or only uses root for its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @deprecated prefer direct view inflation.
   */
  @Deprecated
  @NonNull
  public static ViewerMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewerMenuViewBinding>inflateInternal(inflater, R.layout.viewer_menu_view, root, attachToRoot, component);
  }

  @NonNull
  public static ViewerMenuViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @deprecated prefer direct view inflation.
   */
  @Deprecated
  @NonNull
  public static ViewerMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the root view to a container itself.
    return ViewDataBinding.<ViewerMenuViewBinding>inflateInternal(inflater, R.layout.viewer_menu_view, null, false, component);
  }

  public static ViewerMenuViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewerMenuViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from viewer_menu_view, because the layout id chooses
    // which binding class is created.
    return (ViewerMenuViewBinding)bind(component, view, R.layout.viewer_menu_view);
  }
}
