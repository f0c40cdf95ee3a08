/*
 * Exposes the six child views of home_info_rec_author_item_view_holder as public final typed
 * fields. It also provides static factories that either inflate that layout or wrap a view already
 * inflated from it. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). Each ends in ViewDataBinding.inflateInternal or bind with
 * this layout id, and the result is returned as this type. Callers reach the badge, image and
 * gradient views only through these fields, since the class declares no other accessors.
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

public abstract class HomeInfoRecAuthorItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final AdultBadgeView adultBadgeView;

  @NonNull
  public final AppCompatImageView backgroundImageView;

  @NonNull
  public final BadgeListView badgeTextListView;

  /**
   * Typed as a plain View, so only base View methods are available through this field.
   */
  @NonNull
  public final View gradientView;

  @NonNull
  public final FitWidthImageView thumbnailImageView;

  @NonNull
  public final FitWidthImageView titleImageView;

  /**
   * Receives the views in a fixed argument order: badge, background, badge list, gradient,
   * thumbnail, title. A subclass passing them in another order would store the wrong view in a
   * field even where the types match, for example the two FitWidthImageView arguments.
   */
  protected HomeInfoRecAuthorItemViewHolderBinding(Object _bindingComponent, View _root,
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
  public static HomeInfoRecAuthorItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root is used for layout parameters, and it gets the new view as a child only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeInfoRecAuthorItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeInfoRecAuthorItemViewHolderBinding>inflateInternal(inflater, R.layout.home_info_rec_author_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static HomeInfoRecAuthorItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeInfoRecAuthorItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container.
    return ViewDataBinding.<HomeInfoRecAuthorItemViewHolderBinding>inflateInternal(inflater, R.layout.home_info_rec_author_item_view_holder, null, false, component);
  }

  public static HomeInfoRecAuthorItemViewHolderBinding bind(@NonNull View view) {
    // Wraps an existing view. The view must come from home_info_rec_author_item_view_holder,
    // because the lookup uses that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeInfoRecAuthorItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HomeInfoRecAuthorItemViewHolderBinding)bind(component, view, R.layout.home_info_rec_author_item_view_holder);
  }
}
