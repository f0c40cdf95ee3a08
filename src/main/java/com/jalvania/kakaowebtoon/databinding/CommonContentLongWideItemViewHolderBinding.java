/*
 * Declares the views of the long wide item layout as public final fields, plus a nullable ViewData
 * slot, and offers static factories that either inflate that layout or attach to an existing view
 * of it. Every factory ends in the library's inflateInternal or bind with
 * R.layout.common_content_long_wide_item_view_holder, so the concrete type returned is the binding
 * registered for that layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Subclasses supply the views in constructor order and
 * implement setData.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.layout.BadgeListView;
import com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView;
import com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout;
import com.obnevik.kakaowebtoon.customview.widget.ScrollableImageView;
import com.obnevik.kakaowebtoon.customview.widget.SideBySideView;
import com.obnevik.kakaowebtoon.customview.widget.gl.ShaderMovieView;
import com.obnevik.kakaowebtoon.framework.repository.ViewData;

public abstract class CommonContentLongWideItemViewHolderBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the subclass's bindings array, which gives it an outline radius of 16
   * together with gradientLayout.
   */
  @NonNull
  public final ScrollableConstraintLayout backgroundContainerLayout;

  @NonNull
  public final ScrollableImageView backgroundImageView;

  @NonNull
  public final BadgeListView bottomBadgeTextListView;

  @NonNull
  public final SideBySideView characterView;

  /**
   * The root view of the inflated tree, slot 0 in the subclass.
   */
  @NonNull
  public final ScrollableConstraintLayout contentContainerLayout;

  @NonNull
  public final AppCompatTextView descriptionTextView;

  @NonNull
  public final FrameLayout gradientLayout;

  @NonNull
  public final View gradientView;

  @NonNull
  public final AppCompatTextView lastModifiedDateTextView;

  @NonNull
  public final View leftGradientView;

  @NonNull
  public final View promotionGradientView;

  @NonNull
  public final AppCompatTextView promotionVideoDescription;

  @NonNull
  public final AppCompatTextView promotionVideoTitle;

  @NonNull
  public final ShaderMovieView promotionVideoView;

  @NonNull
  public final View rightGradientView;

  @NonNull
  public final AppCompatImageButton soundImageButton;

  @NonNull
  public final FrameLayout titleContainer;

  @NonNull
  public final FitWidthImageView titleImageView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Holds the last value given to setData and is returned by getData; it is null until set.
   */
  protected ViewData mData;

  /**
   * Parameters follow the alphabetical order of the fields, and the subclass casts its slots to
   * match this order rather than slot order.
   */
  protected CommonContentLongWideItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ScrollableConstraintLayout backgroundContainerLayout,
      ScrollableImageView backgroundImageView, BadgeListView bottomBadgeTextListView,
      SideBySideView characterView, ScrollableConstraintLayout contentContainerLayout,
      AppCompatTextView descriptionTextView, FrameLayout gradientLayout, View gradientView,
      AppCompatTextView lastModifiedDateTextView, View leftGradientView,
      View promotionGradientView, AppCompatTextView promotionVideoDescription,
      AppCompatTextView promotionVideoTitle, ShaderMovieView promotionVideoView,
      View rightGradientView, AppCompatImageButton soundImageButton, FrameLayout titleContainer,
      FitWidthImageView titleImageView, AppCompatTextView titleTextView) {
    // The subclass passes 0 local fields, so this binding tracks no observable.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundContainerLayout = backgroundContainerLayout;
    this.backgroundImageView = backgroundImageView;
    this.bottomBadgeTextListView = bottomBadgeTextListView;
    this.characterView = characterView;
    this.contentContainerLayout = contentContainerLayout;
    this.descriptionTextView = descriptionTextView;
    this.gradientLayout = gradientLayout;
    this.gradientView = gradientView;
    this.lastModifiedDateTextView = lastModifiedDateTextView;
    this.leftGradientView = leftGradientView;
    this.promotionGradientView = promotionGradientView;
    this.promotionVideoDescription = promotionVideoDescription;
    this.promotionVideoTitle = promotionVideoTitle;
    this.promotionVideoView = promotionVideoView;
    this.rightGradientView = rightGradientView;
    this.soundImageButton = soundImageButton;
    this.titleContainer = titleContainer;
    this.titleImageView = titleImageView;
    this.titleTextView = titleTextView;
  }

  /**
   * Implemented by the subclass; setVariable routes variable id 5 here.
   */
  public abstract void setData(@Nullable ViewData data);

  @Nullable
  public ViewData getData() {
    return mData;
  }

  /**
   * Follows LayoutInflater semantics: when attachToRoot is true and root is non-null, the inflated
   * tree is added to root.
   */
  @NonNull
  public static CommonContentLongWideItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonContentLongWideItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the layout and builds the binding registered for it; component may be null.
    return ViewDataBinding.<CommonContentLongWideItemViewHolderBinding>inflateInternal(inflater, R.layout.common_content_long_wide_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static CommonContentLongWideItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonContentLongWideItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated detached, without layout params
    // taken from a parent.
    return ViewDataBinding.<CommonContentLongWideItemViewHolderBinding>inflateInternal(inflater, R.layout.common_content_long_wide_item_view_holder, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout instead of inflating a new one.
   */
  public static CommonContentLongWideItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonContentLongWideItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view came from common_content_long_wide_item_view_holder, since the library
    // picks the binding by that layout id.
    return (CommonContentLongWideItemViewHolderBinding)bind(component, view, R.layout.common_content_long_wide_item_view_holder);
  }
}
