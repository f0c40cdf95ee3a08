/*
 * Defines the binding for the header row layout. It exposes two children, the artist
 * LinearLayoutCompat and the badge list, as final fields fixed by the constructor. Callers get an
 * instance by inflating the layout through the static inflate overloads, or by wrapping an
 * existing view with bind. The overloads without a component argument supply DataBindingUtil's
 * default component and delegate to the deprecated ones, which pass the layout resource to
 * ViewDataBinding. No data variables are declared, so callers fill these views directly.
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

public abstract class HomeInfoHeaderItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat artistLayout;

  @NonNull
  public final com.obnevik.kakaowebtoon.customview.layout.BadgeListView badgeTextListView;

  /**
   * The subclass must pass the artist layout first and the badge list second, matching the
   * assignments below.
   */
  protected HomeInfoHeaderItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.appcompat.widget.LinearLayoutCompat artistLayout,
      com.obnevik.kakaowebtoon.customview.layout.BadgeListView badgeTextListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.artistLayout = artistLayout;
    this.badgeTextListView = badgeTextListView;
  }

  @NonNull
  public static HomeInfoHeaderItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeInfoHeaderItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeInfoHeaderItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeInfoHeaderItemViewHolderBinding>inflateInternal(inflater, R.layout.home_info_header_item_view_holder, null, false, component);
  }

  @Deprecated
  @NonNull
  public static HomeInfoHeaderItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the caller's root and attach flag straight to inflateInternal along with this row's
    // layout id.
    return ViewDataBinding.<HomeInfoHeaderItemViewHolderBinding>inflateInternal(inflater, R.layout.home_info_header_item_view_holder, root, attachToRoot, component);
  }

  public static HomeInfoHeaderItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeInfoHeaderItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HomeInfoHeaderItemViewHolderBinding)bind(component, view, R.layout.home_info_header_item_view_holder);
  }
}
