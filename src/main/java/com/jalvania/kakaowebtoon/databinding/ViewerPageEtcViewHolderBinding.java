/*
 * Declares the bindable state for the etc view-holder layout, an EpisodeAdvertisement and a
 * position. It provides plain getters and abstract setters that a subclass implements, plus the
 * usual static inflate and bind factories for R.layout.viewer_page_etc_view_holder. Factory
 * overloads without a component fall back to DataBindingUtil's default component.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData;

public abstract class ViewerPageEtcViewHolderBinding extends ViewDataBinding {
  /**
   * Both fields are nullable and protected so the implementing subclass can write them from its
   * setters. The getters read them back with no checks and return null until a setter stores a
   * value.
   */
  @Bindable
  protected ViewerWebtoonViewData.EpisodeAdvertisement mData;

  @Bindable
  protected Integer mPosition;

  protected ViewerPageEtcViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Whether setting data also refreshes any view is left to the subclass; this class only fixes
   * the signature.
   */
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
  public static ViewerPageEtcViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewerPageEtcViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false.
    return ViewDataBinding.<ViewerPageEtcViewHolderBinding>inflateInternal(inflater, R.layout.viewer_page_etc_view_holder, null, false, component);
  }

  @NonNull
  public static ViewerPageEtcViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewerPageEtcViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root resolves layout params against it; attachToRoot decides whether the view is
    // added.
    return ViewDataBinding.<ViewerPageEtcViewHolderBinding>inflateInternal(inflater, R.layout.viewer_page_etc_view_holder, root, attachToRoot, component);
  }

  public static ViewerPageEtcViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewerPageEtcViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout for the cast of the bind result to hold.
    return (ViewerPageEtcViewHolderBinding)bind(component, view, R.layout.viewer_page_etc_view_holder);
  }
}
