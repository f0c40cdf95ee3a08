/*
 * Holds typed references to every view in the episode item row layout: the container, cover image,
 * title, registration date, a progress indicator, a read mask and a frame of tag views. The
 * constructor only stores what a subclass passes in, after the base ViewDataBinding records the
 * component, the root and the observed field count. The static factories inflate
 * home_episode_item_view_holder or bind an existing view, using DataBindingUtil's default
 * component when none is given.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.jalvania.kakaowebtoon.R;

public abstract class HomeEpisodeItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout episodeContainerView;

  @NonNull
  public final AppCompatImageView episodeImageView;

  @NonNull
  public final AppCompatTextView episodeTitleTextView;

  @NonNull
  public final LinearProgressIndicator progressEpisodeView;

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

  /**
   * Parameters come in alphabetical order of their view ids, so a subclass must pass its mapped
   * views in that same order. Swapping two views of the same type, such as two AppCompatImageView
   * tags, would still compile but point the fields at the wrong widgets.
   */
  protected HomeEpisodeItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout episodeContainerView,
      AppCompatImageView episodeImageView, AppCompatTextView episodeTitleTextView,
      LinearProgressIndicator progressEpisodeView, View readMaskView,
      AppCompatTextView regDateTextView, AppCompatImageView tagDownloadedView,
      AppCompatTextView tagFreeView, AppCompatImageView tagGidamuView, FrameLayout tagLayout,
      AppCompatTextView tagRedView, AppCompatImageView tagWaitingGidamuView) {
    // The base class must be built first, so the twelve view fields are only assigned after it
    // returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.episodeContainerView = episodeContainerView;
    this.episodeImageView = episodeImageView;
    this.episodeTitleTextView = episodeTitleTextView;
    this.progressEpisodeView = progressEpisodeView;
    this.readMaskView = readMaskView;
    this.regDateTextView = regDateTextView;
    this.tagDownloadedView = tagDownloadedView;
    this.tagFreeView = tagFreeView;
    this.tagGidamuView = tagGidamuView;
    this.tagLayout = tagLayout;
    this.tagRedView = tagRedView;
    this.tagWaitingGidamuView = tagWaitingGidamuView;
  }

  @NonNull
  public static HomeEpisodeItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root immediately; with false, root is used only
    // for layout params, and the binding's root is the new row either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeEpisodeItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeEpisodeItemViewHolderBinding>inflateInternal(inflater, R.layout.home_episode_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static HomeEpisodeItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeEpisodeItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row's root layout_ attributes are ignored at inflation.
    return ViewDataBinding.<HomeEpisodeItemViewHolderBinding>inflateInternal(inflater, R.layout.home_episode_item_view_holder, null, false, component);
  }

  public static HomeEpisodeItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeEpisodeItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts whatever binding the view's layout resolves to; the view must have been inflated from
    // this layout for the cast to hold.
    return (HomeEpisodeItemViewHolderBinding)bind(component, view, R.layout.home_episode_item_view_holder);
  }
}
