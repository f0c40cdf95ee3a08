/*
 * Declares the two views of viewer_page_end_gidamoo_banner_view, an EllipsizeTextView and a
 * BadgeListView, plus the static ways to create or attach a binding. The non-deprecated inflate
 * and bind overloads pass DataBindingUtil's default component to the deprecated ones, which name
 * the layout id for the data binding library. The root view has no field here.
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
public abstract class ViewerPageEndGidamooBannerViewBinding extends ViewDataBinding {
  @NonNull
  public final com.obnevik.kakaowebtoon.customview.widget.EllipsizeTextView gidamooBannerFirstTextView;

  @NonNull
  public final com.obnevik.kakaowebtoon.customview.layout.BadgeListView badgeListView;

  /**
   * Views arrive in the order the fields are declared, and the base class is told how many
   * observable fields to track.
   */
  protected ViewerPageEndGidamooBannerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.obnevik.kakaowebtoon.customview.widget.EllipsizeTextView gidamooBannerFirstTextView,
      com.obnevik.kakaowebtoon.customview.layout.BadgeListView badgeListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gidamooBannerFirstTextView = gidamooBannerFirstTextView;
    this.badgeListView = badgeListView;
  }

  @NonNull
  public static ViewerPageEndGidamooBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up on each call and passed through to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewerPageEndGidamooBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewerPageEndGidamooBannerViewBinding>inflateInternal(inflater, R.layout.viewer_page_end_gidamoo_banner_view, root, attachToRoot, component);
  }

  @NonNull
  public static ViewerPageEndGidamooBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view comes back detached and without parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewerPageEndGidamooBannerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the three-argument inflate with a null parent and attachToRoot false, but with the
    // caller's component.
    return ViewDataBinding.<ViewerPageEndGidamooBannerViewBinding>inflateInternal(inflater, R.layout.viewer_page_end_gidamoo_banner_view, null, false, component);
  }

  public static ViewerPageEndGidamooBannerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewerPageEndGidamooBannerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type, hence the cast.
    return (ViewerPageEndGidamooBannerViewBinding)bind(component, view, R.layout.viewer_page_end_gidamoo_banner_view);
  }
}
