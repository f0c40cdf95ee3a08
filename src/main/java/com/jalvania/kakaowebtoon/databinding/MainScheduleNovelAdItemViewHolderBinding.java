/*
 * Declares the typed view fields and a bindable data slot for the novel schedule ad item layout,
 * along with the static entry points that produce a binding for it. Each inflate and bind overload
 * without a component argument forwards to its deprecated twin with DataBindingUtil's default
 * component. That twin hands the layout id to ViewDataBinding. The concrete subclass fills the
 * fields and implements setData, after which getData returns the stored item.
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
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel.MainScheduleNovelViewData;

public abstract class MainScheduleNovelAdItemViewHolderBinding extends ViewDataBinding {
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
   * Holds the value last passed to setData. It stays null until then, so a fresh binding's getData
   * returns null.
   */
  @Bindable
  protected MainScheduleNovelViewData mData;

  protected MainScheduleNovelAdItemViewHolderBinding(Object _bindingComponent, View _root,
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
   * Implemented by the subclass, which stores the argument in mData; null is accepted.
   */
  public abstract void setData(@Nullable MainScheduleNovelViewData data);

  @Nullable
  public MainScheduleNovelViewData getData() {
    return mData;
  }

  @NonNull
  public static MainScheduleNovelAdItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainScheduleNovelAdItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id, root and attach flag straight to ViewDataBinding, and the type
    // argument casts the result to this class.
    return ViewDataBinding.<MainScheduleNovelAdItemViewHolderBinding>inflateInternal(inflater, R.layout.main_schedule_novel_ad_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static MainScheduleNovelAdItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainScheduleNovelAdItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller places getRoot() in a hierarchy itself.
    return ViewDataBinding.<MainScheduleNovelAdItemViewHolderBinding>inflateInternal(inflater, R.layout.main_schedule_novel_ad_item_view_holder, null, false, component);
  }

  public static MainScheduleNovelAdItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainScheduleNovelAdItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from the novel ad item layout, whose id is passed so
    // the binding matches that layout.
    return (MainScheduleNovelAdItemViewHolderBinding)bind(component, view, R.layout.main_schedule_novel_ad_item_view_holder);
  }
}
