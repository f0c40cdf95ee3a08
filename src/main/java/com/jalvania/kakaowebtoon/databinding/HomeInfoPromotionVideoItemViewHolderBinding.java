/*
 * Declares typed references to the two views of the home_info_promotion_video_item_view_holder
 * layout, plus static factories that produce a binding for it. A factory either inflates the
 * layout or wraps a view already inflated from it. The short overloads supply
 * DataBindingUtil.getDefaultComponent() and delegate to the component-taking forms. Those forms
 * call ViewDataBinding.inflateInternal or bind with this layout id and return the result as this
 * type.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView;

public abstract class HomeInfoPromotionVideoItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView promotionVideoTitle;

  @NonNull
  public final FitWidthImageView thumbnailImageView;

  /**
   * Takes views already found in the inflated tree. The fields are final, so a subclass must
   * supply both references here and they stay fixed for the life of the binding.
   */
  protected HomeInfoPromotionVideoItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView promotionVideoTitle,
      FitWidthImageView thumbnailImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.promotionVideoTitle = promotionVideoTitle;
    this.thumbnailImageView = thumbnailImageView;
  }

  @NonNull
  public static HomeInfoPromotionVideoItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeInfoPromotionVideoItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeInfoPromotionVideoItemViewHolderBinding>inflateInternal(inflater, R.layout.home_info_promotion_video_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static HomeInfoPromotionVideoItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeInfoPromotionVideoItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned view has no parent layout parameters until
    // the caller adds it somewhere.
    return ViewDataBinding.<HomeInfoPromotionVideoItemViewHolderBinding>inflateInternal(inflater, R.layout.home_info_promotion_video_item_view_holder, null, false, component);
  }

  /**
   * Expects a view inflated from home_info_promotion_video_item_view_holder, because the lookup is
   * keyed by that layout id.
   */
  public static HomeInfoPromotionVideoItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeInfoPromotionVideoItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HomeInfoPromotionVideoItemViewHolderBinding)bind(component, view, R.layout.home_info_promotion_video_item_view_holder);
  }
}
