/*
 * Holds the views of the special page-end ad item and the EpisodeAdvertisement it shows. The views
 * are a ScrollableConstraintLayout, a ScrollableImageView background, and title and description
 * text views. inflate creates the tree from viewer_page_end_ad_special_view_holder, and bind wraps
 * a view that already holds that layout. Each overload without a component uses DataBindingUtil's
 * default. A subclass must implement setData; this type keeps no position variable.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout;
import com.obnevik.kakaowebtoon.customview.widget.ScrollableImageView;
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData.EpisodeAdvertisement;

public abstract class ViewerPageEndAdSpecialViewHolderBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor, so each one refers to the same
   * view for the life of the binding.
   */
  @NonNull
  public final ScrollableConstraintLayout adLayout;

  @NonNull
  public final ScrollableImageView backgroundImageView;

  @NonNull
  public final AppCompatTextView descriptionTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Written by the subclass's setData and returned by getData. It is null until the first setData
   * call.
   */
  @Bindable
  protected EpisodeAdvertisement mData;

  /**
   * The views arrive already located and cast. Their parameter order has to match the order the
   * subclass passes them in.
   */
  protected ViewerPageEndAdSpecialViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ScrollableConstraintLayout adLayout,
      ScrollableImageView backgroundImageView, AppCompatTextView descriptionTextView,
      AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.backgroundImageView = backgroundImageView;
    this.descriptionTextView = descriptionTextView;
    this.titleTextView = titleTextView;
  }

  public abstract void setData(@Nullable EpisodeAdvertisement data);

  @Nullable
  public EpisodeAdvertisement getData() {
    return mData;
  }

  @NonNull
  public static ViewerPageEndAdSpecialViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. If attachToRoot is true, the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewerPageEndAdSpecialViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewerPageEndAdSpecialViewHolderBinding>inflateInternal(inflater, R.layout.viewer_page_end_ad_special_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static ViewerPageEndAdSpecialViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent via the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewerPageEndAdSpecialViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false mean the returned root is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<ViewerPageEndAdSpecialViewHolderBinding>inflateInternal(inflater, R.layout.viewer_page_end_ad_special_view_holder, null, false, component);
  }

  public static ViewerPageEndAdSpecialViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewerPageEndAdSpecialViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding by the viewer_page_end_ad_special_view_holder layout id and casts it to
    // this type.
    return (ViewerPageEndAdSpecialViewHolderBinding)bind(component, view, R.layout.viewer_page_end_ad_special_view_holder);
  }
}
