/*
 * Gives typed access to the fourteen views of the wide now-hot item layout and holds the
 * NowHotWide value bound to it. The views include badges, background, title and character images,
 * a shader-based promotion video with its texts and sound button, a rank label and two guidelines.
 * A subclass passes the views it located into the constructor, and callers obtain instances
 * through inflate or bind. The data value is changed only through setData, which the concrete
 * binding implements.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.layout.BadgeListView;
import com.obnevik.kakaowebtoon.customview.widget.AdultBadgeView;
import com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView;
import com.obnevik.kakaowebtoon.customview.widget.RankingTextView;
import com.obnevik.kakaowebtoon.customview.widget.ScrollableImageView;
import com.obnevik.kakaowebtoon.customview.widget.SideBySideView;
import com.obnevik.kakaowebtoon.customview.widget.gl.ShaderMovieView;
import com.obnevik.kakaowebtoon.framework.repository.main.nowhot.MainNowHotViewData;

public abstract class MainNowhotWideItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final AdultBadgeView adultBadgeView;

  @NonNull
  public final ScrollableImageView backgroundImageView;

  @NonNull
  public final BadgeListView badgeListView;

  @NonNull
  public final SideBySideView characterView;

  @NonNull
  public final AppCompatTextView descriptionTextView;

  /**
   * gradientView is typed as a plain View, so no subclass-specific API is available through this
   * reference.
   */
  @NonNull
  public final View gradientView;

  /**
   * guideLine and titleEndGuideline are ConstraintLayout guidelines, which position other views
   * rather than display content.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final AppCompatTextView promotionVideoDescription;

  @NonNull
  public final AppCompatTextView promotionVideoTitle;

  @NonNull
  public final ShaderMovieView promotionVideoView;

  @NonNull
  public final RankingTextView rankTextView;

  @NonNull
  public final AppCompatImageButton soundImageButton;

  @NonNull
  public final Guideline titleEndGuideline;

  @NonNull
  public final FitWidthImageView titleImageView;

  @Bindable
  protected MainNowHotViewData.NowHotWide mData;

  /**
   * Each argument is stored in the final field of the same name, so a subclass must pass the views
   * in exactly this order.
   */
  protected MainNowhotWideItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdultBadgeView adultBadgeView,
      ScrollableImageView backgroundImageView, BadgeListView badgeListView,
      SideBySideView characterView, AppCompatTextView descriptionTextView, View gradientView,
      Guideline guideLine, AppCompatTextView promotionVideoDescription,
      AppCompatTextView promotionVideoTitle, ShaderMovieView promotionVideoView,
      RankingTextView rankTextView, AppCompatImageButton soundImageButton,
      Guideline titleEndGuideline, FitWidthImageView titleImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adultBadgeView = adultBadgeView;
    this.backgroundImageView = backgroundImageView;
    this.badgeListView = badgeListView;
    this.characterView = characterView;
    this.descriptionTextView = descriptionTextView;
    this.gradientView = gradientView;
    this.guideLine = guideLine;
    this.promotionVideoDescription = promotionVideoDescription;
    this.promotionVideoTitle = promotionVideoTitle;
    this.promotionVideoView = promotionVideoView;
    this.rankTextView = rankTextView;
    this.soundImageButton = soundImageButton;
    this.titleEndGuideline = titleEndGuideline;
    this.titleImageView = titleImageView;
  }

  /**
   * Declared abstract, so every concrete binding decides how a new NowHotWide value reaches the
   * views.
   */
  public abstract void setData(@Nullable MainNowHotViewData.NowHotWide data);

  /**
   * Returns the stored reference as it is and may return null before any setData call.
   */
  @Nullable
  public MainNowHotViewData.NowHotWide getData() {
    return mData;
  }

  @NonNull
  public static MainNowhotWideItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated root to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainNowhotWideItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends in inflateInternal with the main_nowhot_wide_item_view_holder layout
    // id, either here or in the parentless overload below.
    return ViewDataBinding.<MainNowhotWideItemViewHolderBinding>inflateInternal(inflater, R.layout.main_nowhot_wide_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static MainNowhotWideItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainNowhotWideItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the item view is created detached and without parent layout
    // parameters.
    return ViewDataBinding.<MainNowhotWideItemViewHolderBinding>inflateInternal(inflater, R.layout.main_nowhot_wide_item_view_holder, null, false, component);
  }

  public static MainNowhotWideItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainNowhotWideItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding found for a view inflated from main_nowhot_wide_item_view_holder.
    return (MainNowhotWideItemViewHolderBinding)bind(component, view, R.layout.main_nowhot_wide_item_view_holder);
  }
}
