/*
 * View binding for the home_episode_download_activity layout, whose root FrameLayout is also its
 * only exposed view. inflate always inflates detached and adds the view to parent itself when
 * asked. bind then casts the root into both fields.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvania.kakaowebtoon.R;

public final class HomeEpisodeDownloadActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout homeEpisodeDownloadActivityContainer;

  private HomeEpisodeDownloadActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout homeEpisodeDownloadActivityContainer) {
    this.rootView = rootView;
    this.homeEpisodeDownloadActivityContainer = homeEpisodeDownloadActivityContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeEpisodeDownloadActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeEpisodeDownloadActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root itself, then adds
    // it by hand. parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.home_episode_download_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeEpisodeDownloadActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container and the root are the same view; the cast throws ClassCastException if rootView
    // is not a FrameLayout.
    FrameLayout homeEpisodeDownloadActivityContainer = (FrameLayout) rootView;

    return new HomeEpisodeDownloadActivityBinding((FrameLayout) rootView,
        homeEpisodeDownloadActivityContainer);
  }
}
