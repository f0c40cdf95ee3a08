/*
 * Gives typed access to the eight child views of the main_nowhot_normal_item_view_holder layout
 * and holds one bindable data value typed as the general ViewData. The views are background,
 * thumbnail and title images, a badge list with its barrier, a rank text and an adult badge.
 * Callers create it through an inflate overload or attach it to an existing view with bind. The
 * overloads without a component supply DataBindingUtil's default component, and all of them reach
 * ViewDataBinding with the same layout resource. The concrete subclass implements setData, and
 * getData returns whatever that stored.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.layout.BadgeListView;
import com.obnevik.kakaowebtoon.customview.widget.AdultBadgeView;
import com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView;
import com.obnevik.kakaowebtoon.customview.widget.RankingTextView;
import com.obnevik.kakaowebtoon.customview.widget.ScrollableImageView;
import com.obnevik.kakaowebtoon.framework.repository.ViewData;

public abstract class MainNowhotNormalItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final AdultBadgeView adultBadgeView;

  @NonNull
  public final ScrollableImageView backgroundImageView;

  /**
   * A ConstraintLayout helper that is positioned from the views it references and draws nothing
   * itself.
   */
  @NonNull
  public final Barrier badgeBarrier;

  @NonNull
  public final BadgeListView badgeListView;

  @NonNull
  public final View gradientView;

  @NonNull
  public final RankingTextView rankTextView;

  @NonNull
  public final FitWidthImageView thumbnailImageView;

  @NonNull
  public final FitWidthImageView titleImageView;

  /**
   * Null until setData runs, so getData returns null before that.
   */
  protected ViewData mData;

  /**
   * Assigns the eight views in the order given by the subclass; the fields are final and fixed
   * after construction.
   */
  protected MainNowhotNormalItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdultBadgeView adultBadgeView, ScrollableImageView backgroundImageView,
      Barrier badgeBarrier, BadgeListView badgeListView, View gradientView,
      RankingTextView rankTextView, FitWidthImageView thumbnailImageView,
      FitWidthImageView titleImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adultBadgeView = adultBadgeView;
    this.backgroundImageView = backgroundImageView;
    this.badgeBarrier = badgeBarrier;
    this.badgeListView = badgeListView;
    this.gradientView = gradientView;
    this.rankTextView = rankTextView;
    this.thumbnailImageView = thumbnailImageView;
    this.titleImageView = titleImageView;
  }

  /**
   * Abstract so that the concrete binding controls what storing the data does.
   */
  public abstract void setData(@Nullable ViewData data);

  @Nullable
  public ViewData getData() {
    return mData;
  }

  @NonNull
  public static MainNowhotNormalItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainNowhotNormalItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the default component; parent supplies layout params, and the root is added to it
    // only when attachToParent is true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainNowhotNormalItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<MainNowhotNormalItemViewHolderBinding>inflateInternal(inflater, R.layout.main_nowhot_normal_item_view_holder, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static MainNowhotNormalItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is not attached and gets no container layout params.
    return ViewDataBinding.<MainNowhotNormalItemViewHolderBinding>inflateInternal(inflater, R.layout.main_nowhot_normal_item_view_holder, null, false, component);
  }

  public static MainNowhotNormalItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainNowhotNormalItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout resource resolving to this binding type.
    return (MainNowhotNormalItemViewHolderBinding)bind(component, view, R.layout.main_nowhot_normal_item_view_holder);
  }
}
