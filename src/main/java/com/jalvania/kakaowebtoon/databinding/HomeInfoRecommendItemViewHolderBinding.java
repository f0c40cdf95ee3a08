/*
 * Exposes six child views of home_info_recommend_item_view_holder as public final fields: an adult
 * badge, a background image, a badge list, a gradient view and two FitWidthImageView images.
 * Static factories either inflate the layout or wrap a view already inflated from it. Overloads
 * lacking a component pass DataBindingUtil.getDefaultComponent() on to the component forms. Those
 * forms call ViewDataBinding.inflateInternal or bind with this layout id and return the result as
 * this type.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.layout.BadgeListView;
import com.obnevik.kakaowebtoon.customview.widget.AdultBadgeView;
import com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView;

public abstract class HomeInfoRecommendItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final AdultBadgeView adultBadgeView;

  @NonNull
  public final AppCompatImageView backgroundImageView;

  @NonNull
  public final BadgeListView badgeTextListView;

  /**
   * Declared as a plain View, so callers get only base View behaviour from this field.
   */
  @NonNull
  public final View gradientView;

  @NonNull
  public final FitWidthImageView thumbnailImageView;

  @NonNull
  public final FitWidthImageView titleImageView;

  /**
   * The argument order is fixed: badge, background, badge list, gradient, thumbnail, title. The
   * thumbnail and title share a type, so swapping them compiles but binds the wrong view to each
   * field.
   */
  protected HomeInfoRecommendItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdultBadgeView adultBadgeView, AppCompatImageView backgroundImageView,
      BadgeListView badgeTextListView, View gradientView, FitWidthImageView thumbnailImageView,
      FitWidthImageView titleImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adultBadgeView = adultBadgeView;
    this.backgroundImageView = backgroundImageView;
    this.badgeTextListView = badgeTextListView;
    this.gradientView = gradientView;
    this.thumbnailImageView = thumbnailImageView;
    this.titleImageView = titleImageView;
  }

  @NonNull
  public static HomeInfoRecommendItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. When attachToRoot is false, root contributes only
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeInfoRecommendItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeInfoRecommendItemViewHolderBinding>inflateInternal(inflater, R.layout.home_info_recommend_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static HomeInfoRecommendItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeInfoRecommendItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with a null parent, so the caller must insert the returned root into a
    // container.
    return ViewDataBinding.<HomeInfoRecommendItemViewHolderBinding>inflateInternal(inflater, R.layout.home_info_recommend_item_view_holder, null, false, component);
  }

  public static HomeInfoRecommendItemViewHolderBinding bind(@NonNull View view) {
    // The view passed in must have been inflated from home_info_recommend_item_view_holder, since
    // bind resolves by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeInfoRecommendItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HomeInfoRecommendItemViewHolderBinding)bind(component, view, R.layout.home_info_recommend_item_view_holder);
  }
}
