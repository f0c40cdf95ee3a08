/*
 * Holds a single bindable value of type HomeEpisodeDownloadViewData.TopInfo for the download top
 * item layout, and no view fields. setData is abstract, so the subclass decides how a new value is
 * stored and whether it triggers a rebind; getData returns the protected field. The static inflate
 * and bind overloads resolve against R.layout.home_download_top_item_view_holder, the public ones
 * supplying DataBindingUtil's default component.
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
import com.obnevik.kakaowebtoon.framework.repository.home.download.HomeEpisodeDownloadViewData;

public abstract class HomeDownloadTopItemViewHolderBinding extends ViewDataBinding {
  /**
   * Protected so that a subclass's setData writes it directly. It stays null until setData is
   * called and can be set back to null.
   */
  protected HomeEpisodeDownloadViewData.TopInfo mData;

  protected HomeDownloadTopItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Accepts null. Callers may also reach this through setVariable in the subclass.
   */
  public abstract void setData(@Nullable HomeEpisodeDownloadViewData.TopInfo data);

  @Nullable
  public HomeEpisodeDownloadViewData.TopInfo getData() {
    // Returns the reference setData stored last, possibly null.
    return mData;
  }

  @NonNull
  public static HomeDownloadTopItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the default-component overload, which inflates with no parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeDownloadTopItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeDownloadTopItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaching is left to the caller's root and attachToRoot values.
    return ViewDataBinding.<HomeDownloadTopItemViewHolderBinding>inflateInternal(inflater, R.layout.home_download_top_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeDownloadTopItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeDownloadTopItemViewHolderBinding>inflateInternal(inflater, R.layout.home_download_top_item_view_holder, null, false, component);
  }

  public static HomeDownloadTopItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeDownloadTopItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the inherited bind's result. The view must come from this layout.
    return (HomeDownloadTopItemViewHolderBinding)bind(component, view, R.layout.home_download_top_item_view_holder);
  }
}
