/*
 * Describes the binding for one row of the episode list. It has twelve public view fields, among
 * them the thumbnail, title, date, a progress view and several tag views, and three bindable
 * variables: the row data, its position and a click holder. The setters are abstract and the
 * getters only return the backing fields, so how changes reach the views is up to the subclass.
 * The inflate and bind factories build the binding for viewer_episode_list_normal_view_holder
 * through ViewDataBinding, with DataBindingUtil's default component when none is given.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.app.viewer.episodelist.ViewerEpisodeListItemClickHolder;
import com.obnevik.kakaowebtoon.customview.widget.ProgressTextView;
import com.obnevik.kakaowebtoon.framework.repository.viewer.episodelist.ViewerEpisodeListViewData;

public abstract class ViewerEpisodeListNormalViewHolderBinding extends ViewDataBinding {
  /**
   * ViewerEpisodeListNormalViewHolderBindingImpl fills all twelve fields from fixed array indices.
   * In its executeBindings, only episodeTitleTextView, regDateTextView and thumbnailImageView
   * receive values. Code holding the other fields sets them directly.
   */
  @NonNull
  public final View bottomGuideDummyView;

  @NonNull
  public final TextView episodeTitleTextView;

  @NonNull
  public final ProgressTextView progressView;

  @NonNull
  public final View readMaskView;

  @NonNull
  public final AppCompatTextView regDateTextView;

  @NonNull
  public final AppCompatImageView tagDownloadedView;

  @NonNull
  public final AppCompatTextView tagFreeView;

  @NonNull
  public final AppCompatImageView tagGidamuView;

  @NonNull
  public final FrameLayout tagLayout;

  @NonNull
  public final AppCompatTextView tagRedView;

  @NonNull
  public final AppCompatImageView tagWaitingGidamuView;

  @NonNull
  public final AppCompatImageView thumbnailImageView;

  /**
   * Row model. ViewerEpisodeListNormalViewHolderBindingImpl reads its title, date, thumbnail and
   * current-episode state when binding, and passes it to the click holder on a tap.
   */
  @Bindable
  protected ViewerEpisodeListViewData mData;

  /**
   * A boxed Integer, so it may be null. It is passed unchanged to the click holder, so a handler
   * receives null if setPosition was never called.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * When this is null, ViewerEpisodeListNormalViewHolderBindingImpl ignores clicks on the row
   * root.
   */
  @Bindable
  protected ViewerEpisodeListItemClickHolder mClickHolder;

  protected ViewerEpisodeListNormalViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomGuideDummyView, TextView episodeTitleTextView,
      ProgressTextView progressView, View readMaskView, AppCompatTextView regDateTextView,
      AppCompatImageView tagDownloadedView, AppCompatTextView tagFreeView,
      AppCompatImageView tagGidamuView, FrameLayout tagLayout, AppCompatTextView tagRedView,
      AppCompatImageView tagWaitingGidamuView, AppCompatImageView thumbnailImageView) {
    // ViewerEpisodeListNormalViewHolderBindingImpl passes a local field count of 0: the row
    // observes no observable fields of its own.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomGuideDummyView = bottomGuideDummyView;
    this.episodeTitleTextView = episodeTitleTextView;
    this.progressView = progressView;
    this.readMaskView = readMaskView;
    this.regDateTextView = regDateTextView;
    this.tagDownloadedView = tagDownloadedView;
    this.tagFreeView = tagFreeView;
    this.tagGidamuView = tagGidamuView;
    this.tagLayout = tagLayout;
    this.tagRedView = tagRedView;
    this.tagWaitingGidamuView = tagWaitingGidamuView;
    this.thumbnailImageView = thumbnailImageView;
  }

  /**
   * In ViewerEpisodeListNormalViewHolderBindingImpl, each of the three setters stores the value,
   * sets its own dirty bit, notifies property listeners and requests a rebind.
   */
  public abstract void setData(@Nullable ViewerEpisodeListViewData data);

  @Nullable
  public ViewerEpisodeListViewData getData() {
    return mData;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setClickHolder(@Nullable ViewerEpisodeListItemClickHolder clickHolder);

  @Nullable
  public ViewerEpisodeListItemClickHolder getClickHolder() {
    return mClickHolder;
  }

  @NonNull
  public static ViewerEpisodeListNormalViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewerEpisodeListNormalViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // ViewDataBinding inflates the row layout, optionally attaches it to root, and returns the
    // typed binding.
    return ViewDataBinding.<ViewerEpisodeListNormalViewHolderBinding>inflateInternal(inflater, R.layout.viewer_episode_list_normal_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static ViewerEpisodeListNormalViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewerEpisodeListNormalViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attachment, the caller, such as a view holder, must place the
    // returned root itself.
    return ViewDataBinding.<ViewerEpisodeListNormalViewHolderBinding>inflateInternal(inflater, R.layout.viewer_episode_list_normal_view_holder, null, false, component);
  }

  public static ViewerEpisodeListNormalViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewerEpisodeListNormalViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a viewer_episode_list_normal_view_holder layout.
    return (ViewerEpisodeListNormalViewHolderBinding)bind(component, view, R.layout.viewer_episode_list_normal_view_holder);
  }
}
