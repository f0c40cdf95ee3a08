package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.layout.BadgeListView;
import com.obnevik.kakaowebtoon.customview.widget.AdultBadgeView;
import com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView;
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData;

/**
 * Binding for the viewer_vertical_recommendation_image_item_view layout. It holds that layout's
 * views and the Content currently bound to them.
 */
public abstract class ViewerVerticalRecommendationImageItemViewBinding extends ViewDataBinding {
  @NonNull
  public final AdultBadgeView adultBadgeView;

  @NonNull
  public final BadgeListView badgeListView;

  @NonNull
  public final ImageView characterImageView;

  @NonNull
  public final ImageView recommendImageView;

  @NonNull
  public final FitWidthImageView recommendTitleImageView;

  /**
   * Holds the last value passed to setData. getData only reads it back.
   */
  @Bindable
  protected ViewerWebtoonViewData.MostSimilarRecommendation.Content mData;

  protected ViewerVerticalRecommendationImageItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdultBadgeView adultBadgeView, BadgeListView badgeListView,
      ImageView characterImageView, ImageView recommendImageView,
      FitWidthImageView recommendTitleImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adultBadgeView = adultBadgeView;
    this.badgeListView = badgeListView;
    this.characterImageView = characterImageView;
    this.recommendImageView = recommendImageView;
    this.recommendTitleImageView = recommendTitleImageView;
  }

  /**
   * Null is accepted. With null, no URLs are read, so the image views are given null URLs and the
   * badge gets false.
   */
  public abstract void setData(@Nullable ViewerWebtoonViewData.MostSimilarRecommendation.Content data);

  @Nullable
  public ViewerWebtoonViewData.MostSimilarRecommendation.Content getData() {
    return mData;
  }

  @NonNull
  public static ViewerVerticalRecommendationImageItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. The other arguments pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors in projects that
   * don't use Data Binding. These projects must use an Object type as the underlying
   * implementation does not actually use the argument at all.
   */
  @Deprecated
  @NonNull
  public static ViewerVerticalRecommendationImageItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout resource is fixed here. When attachToRoot is true, the inflated root is added to
    // root.
    return ViewDataBinding.<ViewerVerticalRecommendationImageItemViewBinding>inflateInternal(inflater, R.layout.viewer_vertical_recommendation_image_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static ViewerVerticalRecommendationImageItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the overload below, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors in projects that
   * don't use Data Binding. These projects must use an Object type as the underlying
   * implementation does not actually use the argument at all.
   */
  @Deprecated
  @NonNull
  public static ViewerVerticalRecommendationImageItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching. The caller must add the root view itself.
    return ViewDataBinding.<ViewerVerticalRecommendationImageItemViewBinding>inflateInternal(inflater, R.layout.viewer_vertical_recommendation_image_item_view, null, false, component);
  }

  public static ViewerVerticalRecommendationImageItemViewBinding bind(@NonNull View view) {
    // Binds views that already exist instead of inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors in projects that
   * don't use Data Binding. These projects must use an Object type as the underlying
   * implementation does not actually use the argument at all.
   */
  @Deprecated
  public static ViewerVerticalRecommendationImageItemViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects a view inflated from viewer_vertical_recommendation_image_item_view.
    return (ViewerVerticalRecommendationImageItemViewBinding)bind(component, view, R.layout.viewer_vertical_recommendation_image_item_view);
  }
}
