package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.widget.FitHeightImageView;
import com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView;
import com.obnevik.kakaowebtoon.customview.widget.SideBySideView;
import com.obnevik.kakaowebtoon.customview.widget.gl.ShaderMovieView;
import com.obnevik.kakaowebtoon.framework.repository.main.bridge.MainSpecialBridgeNPageViewData;

/**
 * Binding for the special_bridge_n_page_item_view_holder layout. It holds six views and one
 * data variable.
 */
public abstract class SpecialBridgeNPageItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final SideBySideView backAlphaVideoView;

  @NonNull
  public final FitWidthImageView backImageView;

  @NonNull
  public final ShaderMovieView backVideoView;

  @NonNull
  public final SideBySideView frontAlphaVideoView;

  @NonNull
  public final FitHeightImageView frontImageView;

  @NonNull
  public final ShaderMovieView frontVideoView;

  /**
   * The item's view data. It is null until setData is called.
   */
  protected MainSpecialBridgeNPageViewData mData;

  protected SpecialBridgeNPageItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SideBySideView backAlphaVideoView, FitWidthImageView backImageView, ShaderMovieView backVideoView, SideBySideView frontAlphaVideoView, FitHeightImageView frontImageView, ShaderMovieView frontVideoView) {
    // The base class is set up before the view fields are assigned, so code that runs inside super
    // must not read them.
    super(_bindingComponent, _root, _localFieldCount);
    this.backAlphaVideoView = backAlphaVideoView;
    this.backImageView = backImageView;
    this.backVideoView = backVideoView;
    this.frontAlphaVideoView = frontAlphaVideoView;
    this.frontImageView = frontImageView;
    this.frontVideoView = frontVideoView;
  }

  /**
   * Abstract so the subclass can store the value and also schedule a rebind.
   */
  public abstract void setData(@Nullable MainSpecialBridgeNPageViewData data);

  @Nullable
  public MainSpecialBridgeNPageViewData getData() {
    return mData;
  }

  /**
   * Binds the given view using the given binding component.
   *
   * @param view The view to which you wants to bind.
   * @param component The component which will help binding by providing converter functions.
   * @return The bound ViewDataBinding subclass instance.
   */
  @Deprecated
  public static SpecialBridgeNPageItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view is the root of a special_bridge_n_page_item_view_holder
    // layout.
    return (SpecialBridgeNPageItemViewHolderBinding) ViewDataBinding.bind(component, view, R.layout.special_bridge_n_page_item_view_holder);
  }

  /**
   * Binds the given view using the default binding component.
   *
   * @param view The view to which you wants to bind.
   * @return The bound ViewDataBinding subclass instance.
   */
  public static SpecialBridgeNPageItemViewHolderBinding bind(@NonNull View view) {
    // Uses the default component, so any converters come from the globally set component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout without a parent using the default binding component.
   *
   * @param inflater The LayoutInflater which will inflate the view.
   * @return The bound ViewDataBinding subclass instance.
   */
  @NonNull
  public static SpecialBridgeNPageItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent; the caller must attach its root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout without a parent using the given binding component.
   *
   * @param inflater The LayoutInflater which will inflate the view.
   * @param component The component which will help binding by providing converter functions.
   * @return The bound ViewDataBinding subclass instance.
   */
  @Deprecated
  @NonNull
  public static SpecialBridgeNPageItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means no parent layout params are applied to the root.
    return (SpecialBridgeNPageItemViewHolderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.special_bridge_n_page_item_view_holder, null, false, component);
  }

  /**
   * Inflates the layout using the default binding component.
   *
   * @param inflater The LayoutInflater which will inflate the view.
   * @param root The parent onto which you wants to attach the inflated view.
   * @param attachToRoot {@code true} if the inflated view should be attached to the parent,
   * {@code false} otherwise.
   * @return The bound ViewDataBinding subclass instance.
   */
  @NonNull
  public static SpecialBridgeNPageItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, root must not be null, because the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout using the given binding component.
   *
   * @param inflater The LayoutInflater which will inflate the view.
   * @param root The parent onto which you wants to attach the inflated view.
   * @param attachToRoot {@code true} if the inflated view should be attached to the parent,
   * {@code false} otherwise.
   * @param component The component which will help binding by providing converter functions.
   * @return The bound ViewDataBinding subclass instance.
   */
  @Deprecated
  @NonNull
  public static SpecialBridgeNPageItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here, so the layout id and the cast are shared by every path.
    return (SpecialBridgeNPageItemViewHolderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.special_bridge_n_page_item_view_holder, root, attachToRoot, component);
  }
}
