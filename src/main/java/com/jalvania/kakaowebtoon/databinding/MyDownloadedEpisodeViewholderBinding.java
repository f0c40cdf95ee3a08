/*
 * Declares the views and variables of the downloaded-episode row layout, plus the static factories
 * that inflate the layout or bind to it. The constructor receives each view already located by the
 * subclass and stores it in a final field. The four variable fields are protected, so a subclass
 * setter can store a value and then schedule a rebind. Getters return whatever the last setter
 * stored, which is null until a value is set. The inflate and bind overloads that take no
 * component pass DataBindingUtil's default component to the overloads that take one.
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
import com.obnevik.kakaowebtoon.customview.widget.AlphabetBadgeTextView;
import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedEpisodeViewData;

public abstract class MyDownloadedEpisodeViewholderBinding extends ViewDataBinding {
  @NonNull
  public final View blackMask;

  @NonNull
  public final ImageView contentImageView;

  @NonNull
  public final AppCompatTextView infoTextView;

  @NonNull
  public final View selectView;

  @NonNull
  public final AlphabetBadgeTextView tagFreeView;

  @NonNull
  public final AppCompatTextView tagLicenseBadgeView;

  @NonNull
  public final AppCompatTextView titleTextView;

  protected MyDownloadedEpisodeClickHolder mClickHolder;

  protected MyDownloadedEpisodeViewData mData;

  protected Boolean mIsEditMode;

  protected Boolean mIsSelected;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the view arguments are stored without
   * checks, so the caller must pass the views of this layout in this order.
   */
  protected MyDownloadedEpisodeViewholderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View blackMask, ImageView contentImageView,
      AppCompatTextView infoTextView, View selectView, AlphabetBadgeTextView tagFreeView,
      AppCompatTextView tagLicenseBadgeView, AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blackMask = blackMask;
    this.contentImageView = contentImageView;
    this.infoTextView = infoTextView;
    this.selectView = selectView;
    this.tagFreeView = tagFreeView;
    this.tagLicenseBadgeView = tagLicenseBadgeView;
    this.titleTextView = titleTextView;
  }

  /**
   * Setters are abstract so the implementing subclass can record the change in its dirty flags
   * before the views are updated.
   */
  public abstract void setClickHolder(@Nullable MyDownloadedEpisodeClickHolder clickHolder);

  @Nullable
  public MyDownloadedEpisodeClickHolder getClickHolder() {
    return mClickHolder;
  }

  public abstract void setData(@Nullable MyDownloadedEpisodeViewData data);

  @Nullable
  public MyDownloadedEpisodeViewData getData() {
    return mData;
  }

  public abstract void setIsEditMode(@Nullable Boolean isEditMode);

  @Nullable
  public Boolean getIsEditMode() {
    return mIsEditMode;
  }

  public abstract void setIsSelected(@Nullable Boolean isSelected);

  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  @NonNull
  public static MyDownloadedEpisodeViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyDownloadedEpisodeViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyDownloadedEpisodeViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.my_downloaded_episode_viewholder and returns its binding;
    // when attachToRoot is false the new view is not added to root.
    return ViewDataBinding.<MyDownloadedEpisodeViewholderBinding>inflateInternal(inflater, R.layout.my_downloaded_episode_viewholder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MyDownloadedEpisodeViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root view's layout parameters with no
    // container to resolve against.
    return ViewDataBinding.<MyDownloadedEpisodeViewholderBinding>inflateInternal(inflater, R.layout.my_downloaded_episode_viewholder, null, false, component);
  }

  public static MyDownloadedEpisodeViewholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyDownloadedEpisodeViewholderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that view is the root of my_downloaded_episode_viewholder, whose binding
    // bind looks up by that layout id.
    return (MyDownloadedEpisodeViewholderBinding)bind(component, view, R.layout.my_downloaded_episode_viewholder);
  }
}
