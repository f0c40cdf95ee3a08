/*
 * Binds the recommendation item layout and holds final references to three of its views: a title
 * TextView, the StatusBarConstraintLayout container and a ScrollHelperRecyclerView. A subclass
 * constructor assigns them once, and callers read the public fields directly. The static inflate
 * and bind overloads that take no component fill in DataBindingUtil.getDefaultComponent(). They
 * forward to the deprecated overloads, which pass
 * R.layout.viewer_vertical_recommendation_item_view_holder to ViewDataBinding.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ScrollHelperRecyclerView;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.layout.StatusBarConstraintLayout;

public abstract class ViewerVerticalRecommendationItemViewHolderBinding extends ViewDataBinding {

  /**
   * Each view field is final, marked non-null and set once in the constructor.
   */
  @NonNull
  public final TextView recommendationTitleTextView;

  @NonNull
  public final StatusBarConstraintLayout viewerVerticalRecommendationLayout;

  @NonNull
  public final ScrollHelperRecyclerView viewerVerticalRecommendationRecyclerView;

  protected ViewerVerticalRecommendationItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView recommendationTitleTextView,
      StatusBarConstraintLayout viewerVerticalRecommendationLayout,
      ScrollHelperRecyclerView viewerVerticalRecommendationRecyclerView) {
    // The superclass receives the component, root and local field count before the three views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.recommendationTitleTextView = recommendationTitleTextView;
    this.viewerVerticalRecommendationLayout = viewerVerticalRecommendationLayout;
    this.viewerVerticalRecommendationRecyclerView = viewerVerticalRecommendationRecyclerView;
  }

  @NonNull
  public static ViewerVerticalRecommendationItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewerVerticalRecommendationItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // This is where inflation happens; the other overload that takes a root forwards here.
    return ViewDataBinding.<ViewerVerticalRecommendationItemViewHolderBinding>inflateInternal(inflater, R.layout.viewer_vertical_recommendation_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static ViewerVerticalRecommendationItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewerVerticalRecommendationItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned view is not attached.
    return ViewDataBinding.<ViewerVerticalRecommendationItemViewHolderBinding>inflateInternal(inflater, R.layout.viewer_vertical_recommendation_item_view_holder, null, false, component);
  }

  public static ViewerVerticalRecommendationItemViewHolderBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewerVerticalRecommendationItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of this layout; the result is cast to this type.
    return (ViewerVerticalRecommendationItemViewHolderBinding)bind(component, view, R.layout.viewer_vertical_recommendation_item_view_holder);
  }
}
