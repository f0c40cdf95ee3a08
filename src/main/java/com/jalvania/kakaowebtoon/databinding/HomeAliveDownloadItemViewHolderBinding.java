/*
 * Exposes the seven views of the home_alive_download_item_view_holder layout plus two bindable
 * variables: mData, one AliveInfo entry, and mClickHolder, which receives clicks. Callers set both
 * through the abstract setters. The concrete subclass implements them by marking the binding dirty
 * and scheduling a rebind, while the getters just return the stored fields. The inflate and bind
 * overloads route through ViewDataBinding with this layout id, and those without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.app.home.download.HomeEpisodeDownloadClickHolder;
import com.obnevik.kakaowebtoon.customview.widget.AliveDownLoadingView;
import com.obnevik.kakaowebtoon.framework.repository.home.download.HomeEpisodeDownloadViewData;

public abstract class HomeAliveDownloadItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView aliveIcoView;

  @NonNull
  public final ConstraintLayout aliveLayout;

  @NonNull
  public final AppCompatTextView aliveTextView;

  @NonNull
  public final View containerMaskView;

  @NonNull
  public final AliveDownLoadingView downloadLoadingView;

  @NonNull
  public final AppCompatTextView fileSizeTextView;

  @NonNull
  public final ImageView thumbnailImageView;

  /**
   * Protected so the subclass setter can write it directly. It stays null until setClickHolder
   * runs, and a null holder makes clicks on the row do nothing.
   */
  @Bindable
  protected HomeEpisodeDownloadClickHolder mClickHolder;

  /**
   * The entry shown by this row; it is handed unchanged, possibly null, to the click holder when
   * the row is clicked.
   */
  @Bindable
  protected HomeEpisodeDownloadViewData.AliveInfo mData;

  /**
   * Stores the views the subclass pulled out of the layout. Both variables start null and are
   * filled in later through the setters.
   */
  protected HomeAliveDownloadItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView aliveIcoView, ConstraintLayout aliveLayout,
      AppCompatTextView aliveTextView, View containerMaskView,
      AliveDownLoadingView downloadLoadingView, AppCompatTextView fileSizeTextView,
      ImageView thumbnailImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aliveIcoView = aliveIcoView;
    this.aliveLayout = aliveLayout;
    this.aliveTextView = aliveTextView;
    this.containerMaskView = containerMaskView;
    this.downloadLoadingView = downloadLoadingView;
    this.fileSizeTextView = fileSizeTextView;
    this.thumbnailImageView = thumbnailImageView;
  }

  /**
   * The subclass reads the holder again at click time, so replacing it takes effect on the next
   * click without reattaching any listener.
   */
  public abstract void setClickHolder(@Nullable HomeEpisodeDownloadClickHolder clickHolder);

  @Nullable
  public HomeEpisodeDownloadViewData.AliveInfo getData() {
    return mData;
  }

  /**
   * Set per bound row; whatever value is in place when the click happens is what the holder
   * receives.
   */
  public abstract void setData(@Nullable HomeEpisodeDownloadViewData.AliveInfo data);

  @Nullable
  public HomeEpisodeDownloadClickHolder getClickHolder() {
    return mClickHolder;
  }

  @NonNull
  public static HomeAliveDownloadItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeAliveDownloadItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the inflated row.
    return ViewDataBinding.<HomeAliveDownloadItemViewHolderBinding>inflateInternal(inflater, R.layout.home_alive_download_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static HomeAliveDownloadItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeAliveDownloadItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeAliveDownloadItemViewHolderBinding>inflateInternal(inflater, R.layout.home_alive_download_item_view_holder, null, false, component);
  }

  public static HomeAliveDownloadItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeAliveDownloadItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class, so view must be the root of this row layout for the
    // cast to succeed.
    return (HomeAliveDownloadItemViewHolderBinding)bind(component, view, R.layout.home_alive_download_item_view_holder);
  }
}
