package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.layout.StatusBarConstraintLayout;

/**
 * Binding for viewer_vertical_recommendation_view_holder. It has no bound variables, only view
 * references.
 */
public abstract class ViewerVerticalRecommendationViewHolderBinding extends ViewDataBinding {
  /**
   * Unlike the other views, this one may be null. Check it before use.
   */
  @Nullable
  public final View recommendSizeDummyView;

  @NonNull
  public final TextView recommendationTitleTextView;

  @NonNull
  public final StatusBarConstraintLayout viewerVerticalRecommendationLayout;

  @NonNull
  public final RecyclerView viewerVerticalRecommendationRecyclerView;

  /**
   * Local field count is passed through. The views are stored as given.
   */
  protected ViewerVerticalRecommendationViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View recommendSizeDummyView, TextView recommendationTitleTextView,
      StatusBarConstraintLayout viewerVerticalRecommendationLayout,
      RecyclerView viewerVerticalRecommendationRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recommendSizeDummyView = recommendSizeDummyView;
    this.recommendationTitleTextView = recommendationTitleTextView;
    this.viewerVerticalRecommendationLayout = viewerVerticalRecommendationLayout;
    this.viewerVerticalRecommendationRecyclerView = viewerVerticalRecommendationRecyclerView;
  }

  @NonNull
  public static ViewerVerticalRecommendationViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root and attachToRoot pass through unchanged.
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
  public static ViewerVerticalRecommendationViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout resource is fixed here. If attachToRoot is true, the inflated root is added to
    // root.
    return ViewDataBinding.<ViewerVerticalRecommendationViewHolderBinding>inflateInternal(inflater, R.layout.viewer_vertical_recommendation_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static ViewerVerticalRecommendationViewHolderBinding inflate(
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
  public static ViewerVerticalRecommendationViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and not attached. The caller must place the root view.
    return ViewDataBinding.<ViewerVerticalRecommendationViewHolderBinding>inflateInternal(inflater, R.layout.viewer_vertical_recommendation_view_holder, null, false, component);
  }

  public static ViewerVerticalRecommendationViewHolderBinding bind(@NonNull View view) {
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
  public static ViewerVerticalRecommendationViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects a view inflated from viewer_vertical_recommendation_view_holder.
    return (ViewerVerticalRecommendationViewHolderBinding)bind(component, view, R.layout.viewer_vertical_recommendation_view_holder);
  }
}
