/*
 * Holds typed references to the views of the recommendation event item layout. That layout mixes
 * custom image and background views with text views and two Guideline objects. The static inflate
 * overloads fill in DataBindingUtil's default component when none is given and hand
 * R.layout.main_recommend_event_item_view_holder to ViewDataBinding.inflateInternal. The bind
 * overloads do the same through ViewDataBinding.bind on an existing view. The constructor forwards
 * the component, root and local field count to ViewDataBinding first, then stores each view, so
 * every field is set exactly once.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.widget.BgRectangleView;
import com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView;
import com.obnevik.kakaowebtoon.customview.widget.SideBySideView;

public abstract class MainRecommendEventItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final FitWidthImageView bgImageView;

  @NonNull
  public final View bgMaskView;

  @NonNull
  public final SideBySideView characterView;

  @NonNull
  public final FitWidthImageView decoImageView;

  @NonNull
  public final AppCompatTextView descTextView;

  /**
   * imageTopGuideline and titleEndGuideline are ConstraintLayout Guideline views, which serve as
   * constraint anchors and draw nothing.
   */
  @NonNull
  public final Guideline imageTopGuideline;

  @NonNull
  public final BgRectangleView leftBgView;

  @NonNull
  public final AppCompatTextView leftBottomDescTextView;

  @NonNull
  public final AppCompatTextView leftBottomTitleTextView;

  @NonNull
  public final BgRectangleView rightBgView;

  @NonNull
  public final AppCompatTextView tagTextView;

  @NonNull
  public final Guideline titleEndGuideline;

  @NonNull
  public final AppCompatImageView titleImageView;

  /**
   * Arguments follow alphabetical field order. Several share a type: bgImageView and
   * decoImageView, leftBgView and rightBgView, and the text views. A swap by a subclass would
   * compile and put views in the wrong fields.
   */
  protected MainRecommendEventItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FitWidthImageView bgImageView, View bgMaskView,
      SideBySideView characterView, FitWidthImageView decoImageView, AppCompatTextView descTextView,
      Guideline imageTopGuideline, BgRectangleView leftBgView,
      AppCompatTextView leftBottomDescTextView, AppCompatTextView leftBottomTitleTextView,
      BgRectangleView rightBgView, AppCompatTextView tagTextView, Guideline titleEndGuideline,
      AppCompatImageView titleImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgImageView = bgImageView;
    this.bgMaskView = bgMaskView;
    this.characterView = characterView;
    this.decoImageView = decoImageView;
    this.descTextView = descTextView;
    this.imageTopGuideline = imageTopGuideline;
    this.leftBgView = leftBgView;
    this.leftBottomDescTextView = leftBottomDescTextView;
    this.leftBottomTitleTextView = leftBottomTitleTextView;
    this.rightBgView = rightBgView;
    this.tagTextView = tagTextView;
    this.titleEndGuideline = titleEndGuideline;
    this.titleImageView = titleImageView;
  }

  @NonNull
  public static MainRecommendEventItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false via the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainRecommendEventItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainRecommendEventItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument on the generic inflateInternal returns this class without a cast.
    return ViewDataBinding.<MainRecommendEventItemViewHolderBinding>inflateInternal(inflater, R.layout.main_recommend_event_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainRecommendEventItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with the parent fixed to null and attachToRoot to false.
    return ViewDataBinding.<MainRecommendEventItemViewHolderBinding>inflateInternal(inflater, R.layout.main_recommend_event_item_view_holder, null, false, component);
  }

  public static MainRecommendEventItemViewHolderBinding bind(@NonNull View view) {
    // Wraps a view tree that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainRecommendEventItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because bind returns ViewDataBinding. The view must come from
    // main_recommend_event_item_view_holder.
    return (MainRecommendEventItemViewHolderBinding)bind(component, view, R.layout.main_recommend_event_item_view_holder);
  }
}
