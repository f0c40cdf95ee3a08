/*
 * Typed handle on the home_first_preview_image_view_holder layout. It exposes three views,
 * homePreviewImageLayout, homePreviewImageView (a ViewerImageView) and homePreviewReloadImageView,
 * along with two nullable Boolean variables, isFirst and isLast. The getters return the stored
 * values, and the setters are abstract, so storing a value and marking it dirty is left to the
 * subclass. The static factories resolve a missing component to DataBindingUtil's default and pass
 * this layout's id to inflateInternal or bind.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

/**
 * Binding for home_first_preview_image_view_holder.
 */
public abstract class HomeFirstPreviewImageViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout homePreviewImageLayout;

  @NonNull
  public final com.obnevik.kakaowebtoon.customview.widget.ViewerImageView homePreviewImageView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView homePreviewReloadImageView;

  @Bindable
  protected java.lang.Boolean mIsFirst;

  @Bindable
  protected java.lang.Boolean mIsLast;

  /**
   * Subclass-only. The three views come in field order, and _localFieldCount goes to the base
   * class.
   */
  protected HomeFirstPreviewImageViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout homePreviewImageLayout, com.obnevik.kakaowebtoon.customview.widget.ViewerImageView homePreviewImageView, androidx.appcompat.widget.AppCompatImageView homePreviewReloadImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homePreviewImageLayout = homePreviewImageLayout;
    this.homePreviewImageView = homePreviewImageView;
    this.homePreviewReloadImageView = homePreviewReloadImageView;
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind; null is accepted.
   */
  public abstract void setIsFirst(@Nullable java.lang.Boolean isFirst);

  @Nullable
  public java.lang.Boolean getIsFirst() {
    // Returns whatever was last set, including null, so callers that unbox must check for null
    // first.
    return mIsFirst;
  }

  public abstract void setIsLast(@Nullable java.lang.Boolean isLast);

  @Nullable
  public java.lang.Boolean getIsLast() {
    // Like getIsFirst, this may return null if setIsLast has not been called or was given null.
    return mIsLast;
  }

  @NonNull
  public static HomeFirstPreviewImageViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFirstPreviewImageViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null component is passed through along with the image layout id.
    return ViewDataBinding.<HomeFirstPreviewImageViewHolderBinding>inflateInternal(inflater, R.layout.home_first_preview_image_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFirstPreviewImageViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFirstPreviewImageViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must place the returned root.
    return ViewDataBinding.<HomeFirstPreviewImageViewHolderBinding>inflateInternal(inflater, R.layout.home_first_preview_image_view_holder, null, false, component);
  }

  public static HomeFirstPreviewImageViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFirstPreviewImageViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (HomeFirstPreviewImageViewHolderBinding)bind(component, view, R.layout.home_first_preview_image_view_holder);
  }
}
