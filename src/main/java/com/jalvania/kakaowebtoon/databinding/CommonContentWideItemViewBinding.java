/*
 * Exposes seven views of the wide item layout as public final fields, with static factories that
 * inflate R.layout.common_content_wide_item_view or attach to an existing view of it. It declares
 * no data variable; the subclass only rounds the root container.
 * CommonContentWideItemViewHolderBinding holds an instance of this class as its
 * contentContainerLayout.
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
import com.obnevik.kakaowebtoon.customview.layout.BadgeListView;
import com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView;
import com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout;
import com.obnevik.kakaowebtoon.customview.widget.ScrollableImageView;
import com.obnevik.kakaowebtoon.customview.widget.SideBySideView;

public abstract class CommonContentWideItemViewBinding extends ViewDataBinding {
  @NonNull
  public final ScrollableImageView backgroundImageView;

  @NonNull
  public final SideBySideView characterView;

  /**
   * The root view, slot 0 in the subclass, which gets an outline radius of 12.
   */
  @NonNull
  public final ScrollableConstraintLayout contentContainerLayout;

  /**
   * A plain View filled from slot 2.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final AppCompatTextView subInfoTextView;

  @NonNull
  public final FitWidthImageView titleImageView;

  @NonNull
  public final BadgeListView topBadgeTextListView;

  /**
   * Parameters arrive in the alphabetical order of the fields, which the subclass matches when
   * casting its slots.
   */
  protected CommonContentWideItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ScrollableImageView backgroundImageView, SideBySideView characterView,
      ScrollableConstraintLayout contentContainerLayout, View maskView,
      AppCompatTextView subInfoTextView, FitWidthImageView titleImageView,
      BadgeListView topBadgeTextListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImageView = backgroundImageView;
    this.characterView = characterView;
    this.contentContainerLayout = contentContainerLayout;
    this.maskView = maskView;
    this.subInfoTextView = subInfoTextView;
    this.titleImageView = titleImageView;
    this.topBadgeTextListView = topBadgeTextListView;
  }

  /**
   * When attachToRoot is true and root is non-null, the inflated tree is added to root; the
   * overloads without a component use DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static CommonContentWideItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonContentWideItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonContentWideItemViewBinding>inflateInternal(inflater, R.layout.common_content_wide_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static CommonContentWideItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonContentWideItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated detached, without layout params
    // taken from a parent.
    return ViewDataBinding.<CommonContentWideItemViewBinding>inflateInternal(inflater, R.layout.common_content_wide_item_view, null, false, component);
  }

  public static CommonContentWideItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonContentWideItemViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from common_content_wide_item_view; the cast relies on the
    // library picking the binding by that layout id.
    return (CommonContentWideItemViewBinding)bind(component, view, R.layout.common_content_wide_item_view);
  }
}
