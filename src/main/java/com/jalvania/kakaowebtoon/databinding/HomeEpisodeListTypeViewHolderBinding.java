/*
 * Holds typed references to the views of the list-style episode row. These are the container,
 * cover image and mask, title, serial start and registration dates, a progress indicator, a
 * download view, a divider line, a bottom barrier and a frame of tag views. Its constructor only
 * stores what a subclass passes in. The static factories either inflate
 * home_episode_list_type_view_holder or bind to a view already inflated from it, using
 * DataBindingUtil's default component when the caller gives none.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.widget.EpisodeDownLoadingView;

public abstract class HomeEpisodeListTypeViewHolderBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier positions itself against the furthest of the views it references
   * and draws nothing itself.
   */
  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final EpisodeDownLoadingView downloadImageView;

  @NonNull
  public final ConstraintLayout episodeContainerView;

  @NonNull
  public final AppCompatImageView episodeImageView;

  @NonNull
  public final View episodeLine;

  @NonNull
  public final AppCompatTextView episodeTitleTextView;

  @NonNull
  public final View maskView;

  @NonNull
  public final LinearProgressIndicator progressEpisodeView;

  @NonNull
  public final AppCompatTextView regDateTextView;

  @NonNull
  public final AppCompatTextView serialStartRegDateTextView;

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
   * The fifteen views arrive in alphabetical order of their ids, and
   * HomeEpisodeListTypeViewHolderBindingImpl casts its slot array into exactly this order. Adding,
   * removing or renaming a view therefore means both lists must change together, or fields of the
   * same type end up holding the wrong widget.
   */
  protected HomeEpisodeListTypeViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierBottom, EpisodeDownLoadingView downloadImageView,
      ConstraintLayout episodeContainerView, AppCompatImageView episodeImageView, View episodeLine,
      AppCompatTextView episodeTitleTextView, View maskView,
      LinearProgressIndicator progressEpisodeView, AppCompatTextView regDateTextView,
      AppCompatTextView serialStartRegDateTextView, AppCompatTextView tagFreeView,
      AppCompatImageView tagGidamuView, FrameLayout tagLayout, AppCompatTextView tagRedView,
      AppCompatImageView tagWaitingGidamuView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierBottom = barrierBottom;
    this.downloadImageView = downloadImageView;
    this.episodeContainerView = episodeContainerView;
    this.episodeImageView = episodeImageView;
    this.episodeLine = episodeLine;
    this.episodeTitleTextView = episodeTitleTextView;
    this.maskView = maskView;
    this.progressEpisodeView = progressEpisodeView;
    this.regDateTextView = regDateTextView;
    this.serialStartRegDateTextView = serialStartRegDateTextView;
    this.tagFreeView = tagFreeView;
    this.tagGidamuView = tagGidamuView;
    this.tagLayout = tagLayout;
    this.tagRedView = tagRedView;
    this.tagWaitingGidamuView = tagWaitingGidamuView;
  }

  @NonNull
  public static HomeEpisodeListTypeViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot true adds the row to root, false keeps
    // root only as a source of layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeEpisodeListTypeViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeEpisodeListTypeViewHolderBinding>inflateInternal(inflater, R.layout.home_episode_list_type_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static HomeEpisodeListTypeViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeEpisodeListTypeViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the row's own layout_ attributes are dropped.
    return ViewDataBinding.<HomeEpisodeListTypeViewHolderBinding>inflateInternal(inflater, R.layout.home_episode_list_type_view_holder, null, false, component);
  }

  public static HomeEpisodeListTypeViewHolderBinding bind(@NonNull View view) {
    // Looks up the binding for an existing view with the default component; the view must have
    // been inflated from this layout for the cast to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeEpisodeListTypeViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HomeEpisodeListTypeViewHolderBinding)bind(component, view, R.layout.home_episode_list_type_view_holder);
  }
}
