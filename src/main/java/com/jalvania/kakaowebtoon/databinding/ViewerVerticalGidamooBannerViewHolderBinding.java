/*
 * Declares the two public, typed views of the gidamoo banner row layout. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with viewer_vertical_gidamoo_banner_view_holder. bind
 * wraps a view that was already inflated. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). ViewerVerticalGidamooBannerViewHolderBindingImpl supplies
 * the concrete class and fills the fields through the protected constructor.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.jalvania.kakaowebtoon.R;

/**
 * Binding for the scroll viewer's wait-free-plus banner row: its text and badges.
 */
public abstract class ViewerVerticalGidamooBannerViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final com.obnevik.kakaowebtoon.customview.widget.EllipsizeTextView gidamooBannerFirstTextView;

  @NonNull
  public final com.obnevik.kakaowebtoon.customview.layout.BadgeListView badgeListView;

  /**
   * The subclass passes in views it has already located. The fields are final, so each binding
   * keeps the same two views for its whole lifetime.
   */
  protected ViewerVerticalGidamooBannerViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.obnevik.kakaowebtoon.customview.widget.EllipsizeTextView gidamooBannerFirstTextView,
      com.obnevik.kakaowebtoon.customview.layout.BadgeListView badgeListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gidamooBannerFirstTextView = gidamooBannerFirstTextView;
    this.badgeListView = badgeListView;
  }

  @NonNull
  public static ViewerVerticalGidamooBannerViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewerVerticalGidamooBannerViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated row is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ViewerVerticalGidamooBannerViewHolderBinding>inflateInternal(inflater, R.layout.viewer_vertical_gidamoo_banner_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static ViewerVerticalGidamooBannerViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewerVerticalGidamooBannerViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the row is inflated detached and without parent layout parameters.
    return ViewDataBinding.<ViewerVerticalGidamooBannerViewHolderBinding>inflateInternal(inflater, R.layout.viewer_vertical_gidamoo_banner_view_holder, null, false, component);
  }

  public static ViewerVerticalGidamooBannerViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewerVerticalGidamooBannerViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout.
    return (ViewerVerticalGidamooBannerViewHolderBinding)bind(component, view, R.layout.viewer_vertical_gidamoo_banner_view_holder);
  }
}
