/*
 * Exposes the banner row's background image, background video view and total-cash text, plus two
 * bound variables: the banner data and the click holder. Callers set both through the abstract
 * setters, which a concrete binding implements; the getters read back the stored fields. The
 * static inflate and bind overloads create the binding from this row's layout, and the short ones
 * supply the default component.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.app.menu.cashadd.CashClickHolder;
import com.obnevik.kakaowebtoon.customview.widget.FitHeightImageView;
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddBannerViewData;

/**
 * Banner row of the top-up list; the whole row is clickable through its click holder.
 */
public abstract class CashAddBannerViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backgroundImageView;

  @NonNull
  public final FitHeightImageView backgroundVideo;

  @NonNull
  public final AppCompatTextView getTotalCashTextView;

  /**
   * The last holder stored for this row; null until one is set.
   */
  protected CashClickHolder mClickHolder;

  /**
   * The last banner data stored; null until set, and getData returns it as is.
   */
  protected CashAddBannerViewData mData;

  protected CashAddBannerViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView backgroundImageView, FitHeightImageView backgroundVideo, AppCompatTextView getTotalCashTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImageView = backgroundImageView;
    this.backgroundVideo = backgroundVideo;
    this.getTotalCashTextView = getTotalCashTextView;
  }

  /**
   * Abstract: the concrete binding decides how the holder reaches the views, while getClickHolder
   * only returns mClickHolder.
   */
  public abstract void setClickHolder(@Nullable CashClickHolder clickHolder);

  @Nullable
  public CashClickHolder getClickHolder() {
    return mClickHolder;
  }

  public abstract void setData(@Nullable CashAddBannerViewData data);

  @Nullable
  public CashAddBannerViewData getData() {
    return mData;
  }

  @NonNull
  public static CashAddBannerViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CashAddBannerViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CashAddBannerViewHolderBinding>inflateInternal(inflater, R.layout.cash_add_banner_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static CashAddBannerViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CashAddBannerViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller places the row itself.
    return ViewDataBinding.<CashAddBannerViewHolderBinding>inflateInternal(inflater, R.layout.cash_add_banner_view_holder, null, false, component);
  }

  public static CashAddBannerViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CashAddBannerViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout; the view must come from
    // this layout for the cast to hold.
    return (CashAddBannerViewHolderBinding)bind(component, view, R.layout.cash_add_banner_view_holder);
  }
}
