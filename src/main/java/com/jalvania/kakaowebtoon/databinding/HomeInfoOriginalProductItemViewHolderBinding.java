/*
 * Defines the binding for the original-product row layout. It exposes seven of the row's children
 * as final fields that the constructor sets once. Instances are made by inflating the layout
 * through the static inflate overloads, or by wrapping an already inflated view with bind. The
 * overloads without a component argument supply DataBindingUtil's default component. They delegate
 * to the deprecated overloads, which alone pass the layout resource to ViewDataBinding. No
 * variables are declared, so callers fill these views directly.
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

public abstract class HomeInfoOriginalProductItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final com.obnevik.kakaowebtoon.customview.widget.AlphabetBadgeTextView connectBadgeView;

  @NonNull
  public final View gradientView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView originalProductText;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout productContentLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView serviceImageView;

  @NonNull
  public final com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView thumbnailImageView;

  @NonNull
  public final com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView titleImageView;

  /**
   * Parameters arrive in alphabetical field order, which differs from the slot order the subclass
   * maps them from. Swapping views of the same type, such as the two FitWidthImageViews, would
   * still compile but would bind the wrong views.
   */
  protected HomeInfoOriginalProductItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      com.obnevik.kakaowebtoon.customview.widget.AlphabetBadgeTextView connectBadgeView,
      View gradientView, androidx.appcompat.widget.AppCompatTextView originalProductText,
      androidx.constraintlayout.widget.ConstraintLayout productContentLayout,
      androidx.appcompat.widget.AppCompatImageView serviceImageView,
      com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView thumbnailImageView,
      com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView titleImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectBadgeView = connectBadgeView;
    this.gradientView = gradientView;
    this.originalProductText = originalProductText;
    this.productContentLayout = productContentLayout;
    this.serviceImageView = serviceImageView;
    this.thumbnailImageView = thumbnailImageView;
    this.titleImageView = titleImageView;
  }

  @NonNull
  public static HomeInfoOriginalProductItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeInfoOriginalProductItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeInfoOriginalProductItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeInfoOriginalProductItemViewHolderBinding>inflateInternal(inflater, R.layout.home_info_original_product_item_view_holder, null, false, component);
  }

  @Deprecated
  @NonNull
  public static HomeInfoOriginalProductItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Passes the caller's root and attach flag straight to inflateInternal along with this row's
    // layout id.
    return ViewDataBinding.<HomeInfoOriginalProductItemViewHolderBinding>inflateInternal(inflater, R.layout.home_info_original_product_item_view_holder, root, attachToRoot, component);
  }

  public static HomeInfoOriginalProductItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeInfoOriginalProductItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HomeInfoOriginalProductItemViewHolderBinding)bind(component, view, R.layout.home_info_original_product_item_view_holder);
  }
}
