/*
 * Holds the views of the moment-off page-end ad item together with the EpisodeAdvertisement it
 * shows. The views are two ConstraintLayouts, title and description text views, and a
 * FitHeightImageView thumbnail. inflate creates the tree from
 * viewer_page_end_ad_moment_off_view_holder, and bind wraps a tree that already exists. The
 * overloads without a component use DataBindingUtil's default. Only setData is left to the
 * subclass; this item has no position variable.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.widget.FitHeightImageView;
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData.EpisodeAdvertisement;

public abstract class ViewerPageEndAdMomentOffViewHolderBinding extends ViewDataBinding {
  /**
   * Inner container that the subclass finds by R.id rather than by binding tag.
   */
  @NonNull
  public final ConstraintLayout adContentLayout;

  /**
   * Root of the layout, held in slot 0 of the subclass's binding array.
   */
  @NonNull
  public final ConstraintLayout adLayout;

  @NonNull
  public final AppCompatTextView descriptionTextView;

  /**
   * The only view that the subclass's bindings write to; it is loaded from the advertisement's
   * thumbnail image.
   */
  @NonNull
  public final FitHeightImageView thumbnailImageView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Null until setData is called. With null data the subclass passes a null thumbnail to its image
   * loader.
   */
  @Bindable
  protected EpisodeAdvertisement mData;

  /**
   * The subclass passes the views already cast, and in exactly this parameter order, so adding or
   * reordering a view means changing both classes together.
   */
  protected ViewerPageEndAdMomentOffViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout adContentLayout, ConstraintLayout adLayout,
      AppCompatTextView descriptionTextView, FitHeightImageView thumbnailImageView,
      AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContentLayout = adContentLayout;
    this.adLayout = adLayout;
    this.descriptionTextView = descriptionTextView;
    this.thumbnailImageView = thumbnailImageView;
    this.titleTextView = titleTextView;
  }

  public abstract void setData(@Nullable EpisodeAdvertisement data);

  @Nullable
  public EpisodeAdvertisement getData() {
    return mData;
  }

  @NonNull
  public static ViewerPageEndAdMomentOffViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default binding component. attachToRoot decides
    // whether root also becomes the parent of the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewerPageEndAdMomentOffViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewerPageEndAdMomentOffViewHolderBinding>inflateInternal(inflater, R.layout.viewer_page_end_ad_moment_off_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static ViewerPageEndAdMomentOffViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that inflates without a parent, so no parent layout parameters
    // apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewerPageEndAdMomentOffViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must attach the returned root itself.
    return ViewDataBinding.<ViewerPageEndAdMomentOffViewHolderBinding>inflateInternal(inflater, R.layout.viewer_page_end_ad_moment_off_view_holder, null, false, component);
  }

  public static ViewerPageEndAdMomentOffViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewerPageEndAdMomentOffViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks the binding up by the viewer_page_end_ad_moment_off_view_holder layout id and casts
    // the result to this type.
    return (ViewerPageEndAdMomentOffViewHolderBinding)bind(component, view, R.layout.viewer_page_end_ad_moment_off_view_holder);
  }
}
