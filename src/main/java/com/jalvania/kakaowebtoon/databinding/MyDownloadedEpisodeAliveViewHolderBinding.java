/*
 * Declares the view handles and bindable state of the downloaded-episode alive view holder layout:
 * three final views plus six variables for click handling, row data, edit mode, expiry, selection
 * and position. The getters return the protected fields directly. This class assigns none of those
 * fields, so each stays null until a subclass setter stores a value. The static inflate overloads
 * all reach inflateInternal with the my_downloaded_episode_alive_view_holder id, and bind looks up
 * the same id. The overloads without a component fill in DataBindingUtil.getDefaultComponent().
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.app.mypage.downloaded.MyDownloadedEpisodeClickHolder;
import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedAliveViewData;

public abstract class MyDownloadedEpisodeAliveViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView contentImageView;

  @NonNull
  public final View selectView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Boxed types let these fields hold null, which is their value until set. Callers of the getters
   * must handle null rather than expect false or 0.
   */
  protected MyDownloadedEpisodeClickHolder mClickHolder;

  protected MyDownloadedAliveViewData mData;

  protected Boolean mIsEditMode;

  protected Boolean mIsExpired;

  protected Boolean mIsSelected;

  protected Integer mPosition;

  protected MyDownloadedEpisodeAliveViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView contentImageView, View selectView,
      AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentImageView = contentImageView;
    this.selectView = selectView;
    this.titleTextView = titleTextView;
  }

  /**
   * Each setter is abstract, so the subclass decides how a change reaches the views.
   */
  public abstract void setClickHolder(@Nullable MyDownloadedEpisodeClickHolder clickHolder);

  @Nullable
  public MyDownloadedEpisodeClickHolder getClickHolder() {
    return mClickHolder;
  }

  public abstract void setData(@Nullable MyDownloadedAliveViewData data);

  @Nullable
  public MyDownloadedAliveViewData getData() {
    return mData;
  }

  public abstract void setIsEditMode(@Nullable Boolean isEditMode);

  @Nullable
  public Boolean getIsEditMode() {
    return mIsEditMode;
  }

  public abstract void setIsExpired(@Nullable Boolean isExpired);

  @Nullable
  public Boolean getIsExpired() {
    return mIsExpired;
  }

  public abstract void setIsSelected(@Nullable Boolean isSelected);

  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static MyDownloadedEpisodeAliveViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters and the row is returned
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyDownloadedEpisodeAliveViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyDownloadedEpisodeAliveViewHolderBinding>inflateInternal(inflater, R.layout.my_downloaded_episode_alive_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static MyDownloadedEpisodeAliveViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyDownloadedEpisodeAliveViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the row's root layout parameters are not resolved until it is added to a
    // container.
    return ViewDataBinding.<MyDownloadedEpisodeAliveViewHolderBinding>inflateInternal(inflater, R.layout.my_downloaded_episode_alive_view_holder, null, false, component);
  }

  /**
   * The view must be the root of an inflated my_downloaded_episode_alive_view_holder layout,
   * because the lookup is keyed by that layout id.
   */
  public static MyDownloadedEpisodeAliveViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyDownloadedEpisodeAliveViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MyDownloadedEpisodeAliveViewHolderBinding)bind(component, view, R.layout.my_downloaded_episode_alive_view_holder);
  }
}
