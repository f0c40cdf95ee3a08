/*
 * Declares the binding for the synopsis item layout, with typed, non-null access to the more
 * button, the two text views and the container. The inflate overloads all end in
 * ViewDataBinding.inflateInternal, and the bind overloads in ViewDataBinding.bind. Both use
 * R.layout.home_info_synopsis_item_view_holder, so the library returns the subclass registered for
 * that layout. HomeInfoSynopsisItemViewHolderBindingImpl supplies the layout's root as
 * synopsisContainer.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

public abstract class HomeInfoSynopsisItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView moreBtn;

  @NonNull
  public final AppCompatTextView synopsis;

  @NonNull
  public final ConstraintLayout synopsisContainer;

  @NonNull
  public final AppCompatTextView synopsisText;

  /**
   * The views arrive already resolved, in the order more button, synopsis, container, synopsis
   * text. They are fixed for the life of the binding.
   */
  protected HomeInfoSynopsisItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView moreBtn, AppCompatTextView synopsis,
      ConstraintLayout synopsisContainer, AppCompatTextView synopsisText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreBtn = moreBtn;
    this.synopsis = synopsis;
    this.synopsisContainer = synopsisContainer;
    this.synopsisText = synopsisText;
  }

  @NonNull
  public static HomeInfoSynopsisItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeInfoSynopsisItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // If attachToRoot is true, root gets the inflated tree as a child; otherwise root only
    // provides layout parameters.
    return ViewDataBinding.<HomeInfoSynopsisItemViewHolderBinding>inflateInternal(inflater, R.layout.home_info_synopsis_item_view_holder, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static HomeInfoSynopsisItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Two-argument path: no parent and no attaching, with the default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeInfoSynopsisItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // A null parent gives the returned top view no parent-derived layout parameters.
    return ViewDataBinding.<HomeInfoSynopsisItemViewHolderBinding>inflateInternal(inflater, R.layout.home_info_synopsis_item_view_holder, null, false, _bindingComponent);
  }

  public static HomeInfoSynopsisItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeInfoSynopsisItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The cast relies on view being the root of this layout, so that the binding found for it is
    // of this class.
    return (HomeInfoSynopsisItemViewHolderBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.home_info_synopsis_item_view_holder);
  }
}
