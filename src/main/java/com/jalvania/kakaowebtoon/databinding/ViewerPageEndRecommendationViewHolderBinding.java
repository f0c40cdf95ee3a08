/*
 * Declares typed view references for the recommendation view-holder layout, along with static
 * factories that inflate or bind that layout. It holds no binding variables, so a subclass only
 * supplies the ten views through the constructor, and the factories return an instance whose
 * fields are ready to use. Each inflate or bind overload without a component argument passes
 * DataBindingUtil's default component to its deprecated counterpart. That counterpart does the
 * actual work against R.layout.viewer_page_end_recommendation_view_holder.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView;

public abstract class ViewerPageEndRecommendationViewHolderBinding extends ViewDataBinding {
  /**
   * The three recommendation slots each expose the same trio of views: a character image, a main
   * image and a FitWidthImageView title image. All fields are final and set once in the
   * constructor.
   */
  @NonNull
  public final ImageView recommendFirstCharacterImageView;

  @NonNull
  public final ImageView recommendFirstImageView;

  @NonNull
  public final FitWidthImageView recommendFirstTitleImageView;

  @NonNull
  public final ImageView recommendSecondCharacterImageView;

  @NonNull
  public final ImageView recommendSecondImageView;

  @NonNull
  public final FitWidthImageView recommendSecondTitleImageView;

  @NonNull
  public final ImageView recommendThirdCharacterImageView;

  @NonNull
  public final ImageView recommendThirdImageView;

  @NonNull
  public final FitWidthImageView recommendThirdTitleImageView;

  @NonNull
  public final TextView recommendationTitleTextView;

  /**
   * A subclass must pass the views in this parameter order, because each argument lands in the
   * field of the same name. _localFieldCount goes straight to ViewDataBinding, which uses it for
   * observable-field tracking.
   */
  protected ViewerPageEndRecommendationViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView recommendFirstCharacterImageView,
      ImageView recommendFirstImageView, FitWidthImageView recommendFirstTitleImageView,
      ImageView recommendSecondCharacterImageView, ImageView recommendSecondImageView,
      FitWidthImageView recommendSecondTitleImageView,
      ImageView recommendThirdCharacterImageView, ImageView recommendThirdImageView,
      FitWidthImageView recommendThirdTitleImageView, TextView recommendationTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recommendFirstCharacterImageView = recommendFirstCharacterImageView;
    this.recommendFirstImageView = recommendFirstImageView;
    this.recommendFirstTitleImageView = recommendFirstTitleImageView;
    this.recommendSecondCharacterImageView = recommendSecondCharacterImageView;
    this.recommendSecondImageView = recommendSecondImageView;
    this.recommendSecondTitleImageView = recommendSecondTitleImageView;
    this.recommendThirdCharacterImageView = recommendThirdCharacterImageView;
    this.recommendThirdImageView = recommendThirdImageView;
    this.recommendThirdTitleImageView = recommendThirdTitleImageView;
    this.recommendationTitleTextView = recommendationTitleTextView;
  }

  @NonNull
  public static ViewerPageEndRecommendationViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewerPageEndRecommendationViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and with attachToRoot false, so the root view gets no layout params
    // from a container until one adds it.
    return ViewDataBinding.<ViewerPageEndRecommendationViewHolderBinding>inflateInternal(inflater, R.layout.viewer_page_end_recommendation_view_holder, null, false, component);
  }

  @NonNull
  public static ViewerPageEndRecommendationViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewerPageEndRecommendationViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Passing root lets the layout's own layout params be resolved against it, and attachToRoot
    // decides whether the view is also added to it.
    return ViewDataBinding.<ViewerPageEndRecommendationViewHolderBinding>inflateInternal(inflater, R.layout.viewer_page_end_recommendation_view_holder, root, attachToRoot, component);
  }

  public static ViewerPageEndRecommendationViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewerPageEndRecommendationViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout, and casts the result of ViewDataBinding's
    // bind to this type.
    return (ViewerPageEndRecommendationViewHolderBinding)bind(component, view, R.layout.viewer_page_end_recommendation_view_holder);
  }
}
