/*
 * Declares the binding for the special content item layout: typed, non-null fields for its five
 * views, and static entry points that inflate the layout or wrap an existing view. Every entry
 * point ends in either ViewDataBinding.inflateInternal or ViewDataBinding.bind, keyed by
 * R.layout.home_info_special_content_item_view_holder. The data binding library uses that layout
 * id to decide which concrete subclass comes back. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView;
import com.obnevik.kakaowebtoon.customview.widget.ScrollableImageView;

public abstract class HomeInfoSpecialContentItemViewHolderBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View gradientView;

  @NonNull
  public final ScrollableImageView specialContentBackground;

  @NonNull
  public final AppCompatTextView specialContentTitle;

  @NonNull
  public final FitWidthImageView thumbnailImageView;

  @NonNull
  public final FitWidthImageView titleImageView;

  /**
   * Subclasses pass the views in a fixed order (gradient, background, title, thumbnail, title
   * image) and each is stored once in a final field. _localFieldCount goes straight to the
   * superclass.
   */
  protected HomeInfoSpecialContentItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View gradientView, ScrollableImageView specialContentBackground,
      AppCompatTextView specialContentTitle, FitWidthImageView thumbnailImageView,
      FitWidthImageView titleImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gradientView = gradientView;
    this.specialContentBackground = specialContentBackground;
    this.specialContentTitle = specialContentTitle;
    this.thumbnailImageView = thumbnailImageView;
    this.titleImageView = titleImageView;
  }

  @NonNull
  public static HomeInfoSpecialContentItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so the result is the same as the four-argument form called with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeInfoSpecialContentItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object _bindingComponent) {
    // root supplies layout parameters and, when attachToRoot is true, also receives the inflated
    // tree as a child.
    return ViewDataBinding.<HomeInfoSpecialContentItemViewHolderBinding>inflateInternal(inflater, R.layout.home_info_special_content_item_view_holder, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static HomeInfoSpecialContentItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeInfoSpecialContentItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    // With a null parent and no attaching, the top view of the layout is returned detached,
    // without parent-derived layout parameters.
    return ViewDataBinding.<HomeInfoSpecialContentItemViewHolderBinding>inflateInternal(inflater, R.layout.home_info_special_content_item_view_holder, null, false, _bindingComponent);
  }

  public static HomeInfoSpecialContentItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeInfoSpecialContentItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // view is expected to be the root of this layout; the cast assumes the binding the library
    // returns for it is of this class.
    return (HomeInfoSpecialContentItemViewHolderBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.home_info_special_content_item_view_holder);
  }
}
