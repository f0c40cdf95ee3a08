/*
 * Declares the typed views of the webtoon schedule ad item layout and a bindable slot for
 * MainScheduleWebtoonViewData, with the static factories that create the binding. Its view fields
 * match the novel ad item binding one for one, differing only in the data type and layout id.
 * Overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated ones, which hand the layout id to ViewDataBinding. A concrete subclass fills the
 * fields and implements setData.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kakao.adfit.ads.media.MediaAdView;
import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.MainScheduleWebtoonViewData;

public abstract class MainScheduleWebtoonAdItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout idAdContent;

  @NonNull
  public final ConstraintLayout idAdDefault;

  @NonNull
  public final ConstraintLayout idAdView;

  @NonNull
  public final MediaAdView idAdfitMedia;

  @NonNull
  public final View idBgColor;

  @NonNull
  public final AppCompatImageView idDefaultAdImage;

  @NonNull
  public final AppCompatTextView idDescriptionText;

  @NonNull
  public final AppCompatTextView idTitleText;

  /**
   * Last value given to setData, or null before that; getData returns it.
   */
  @Bindable
  protected MainScheduleWebtoonViewData mData;

  protected MainScheduleWebtoonAdItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout idAdContent, ConstraintLayout idAdDefault,
      ConstraintLayout idAdView, MediaAdView idAdfitMedia, View idBgColor,
      AppCompatImageView idDefaultAdImage, AppCompatTextView idDescriptionText,
      AppCompatTextView idTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idAdContent = idAdContent;
    this.idAdDefault = idAdDefault;
    this.idAdView = idAdView;
    this.idAdfitMedia = idAdfitMedia;
    this.idBgColor = idBgColor;
    this.idDefaultAdImage = idDefaultAdImage;
    this.idDescriptionText = idDescriptionText;
    this.idTitleText = idTitleText;
  }

  /**
   * Implemented by the subclass; null is allowed.
   */
  public abstract void setData(@Nullable MainScheduleWebtoonViewData data);

  @Nullable
  public MainScheduleWebtoonViewData getData() {
    return mData;
  }

  @NonNull
  public static MainScheduleWebtoonAdItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Both inflate paths end in inflateInternal with the webtoon ad item layout id; this one keeps
    // the caller's root and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainScheduleWebtoonAdItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<MainScheduleWebtoonAdItemViewHolderBinding>inflateInternal(inflater, R.layout.main_schedule_webtoon_ad_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static MainScheduleWebtoonAdItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainScheduleWebtoonAdItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attach, so the caller places getRoot() in a hierarchy itself.
    return ViewDataBinding.<MainScheduleWebtoonAdItemViewHolderBinding>inflateInternal(inflater, R.layout.main_schedule_webtoon_ad_item_view_holder, null, false, component);
  }

  public static MainScheduleWebtoonAdItemViewHolderBinding bind(@NonNull View view) {
    // Uses the default component. The view must come from the webtoon ad item layout, or the cast
    // in the overload below fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainScheduleWebtoonAdItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MainScheduleWebtoonAdItemViewHolderBinding)bind(component, view, R.layout.main_schedule_webtoon_ad_item_view_holder);
  }
}
