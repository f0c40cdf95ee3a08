/*
 * Declares the binding for R.layout.viewer_page_footer_view_holder, holding an
 * EpisodeAdvertisement and a position that subclasses store through the abstract setters. The
 * static inflate and bind methods all resolve to that layout. Overloads without a component
 * argument fill in DataBindingUtil's default component and forward to the deprecated overloads
 * that take one. Those call inflateInternal or the base bind and cast the result to this type.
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
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData;

public abstract class ViewerPageFooterViewHolderBinding extends ViewDataBinding {
  /**
   * Both fields start null and are returned unchanged by the getters; null is a legal value for
   * each.
   */
  protected ViewerWebtoonViewData.EpisodeAdvertisement mData;

  protected Integer mPosition;

  protected ViewerPageFooterViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable ViewerWebtoonViewData.EpisodeAdvertisement data);

  @Nullable
  public ViewerWebtoonViewData.EpisodeAdvertisement getData() {
    return mData;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ViewerPageFooterViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload below, so the view is inflated with no parent and is
    // not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewerPageFooterViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewerPageFooterViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ViewerPageFooterViewHolderBinding>inflateInternal(inflater, R.layout.viewer_page_footer_view_holder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewerPageFooterViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the layout's root attributes get no parent to build layout params from.
    return ViewDataBinding.<ViewerPageFooterViewHolderBinding>inflateInternal(inflater, R.layout.viewer_page_footer_view_holder, null, false, component);
  }

  public static ViewerPageFooterViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewerPageFooterViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a view inflated from this layout for the cast to this type to hold.
    return (ViewerPageFooterViewHolderBinding)bind(component, view, R.layout.viewer_page_footer_view_holder);
  }
}
