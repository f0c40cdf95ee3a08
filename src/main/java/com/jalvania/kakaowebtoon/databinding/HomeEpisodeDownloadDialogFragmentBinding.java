/*
 * Holds seven child views of the home_episode_download_dialog_fragment layout: a RecyclerView, an
 * image button, a constraint Group, three text views and a plain View. The root ConstraintLayout
 * is not among them. No variables are declared. All inflate and bind overloads delegate to
 * ViewDataBinding with this layout id, and the concrete subclass maps the views and passes them
 * into the protected constructor. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvania.kakaowebtoon.R;

public abstract class HomeEpisodeDownloadDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton closeImageButton;

  @NonNull
  public final RecyclerView episodeList;

  @NonNull
  public final View gnbView;

  @NonNull
  public final AppCompatTextView loginBtnTextView;

  /**
   * A ConstraintLayout Group, so a visibility change made on it applies to every view it
   * references.
   */
  @NonNull
  public final Group loginGroup;

  @NonNull
  public final AppCompatTextView loginInfoTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * The root ConstraintLayout is not among the arguments; only the subclass keeps a typed
   * reference to it.
   */
  protected HomeEpisodeDownloadDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton closeImageButton, RecyclerView episodeList,
      View gnbView, AppCompatTextView loginBtnTextView, Group loginGroup,
      AppCompatTextView loginInfoTextView, AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImageButton = closeImageButton;
    this.episodeList = episodeList;
    this.gnbView = gnbView;
    this.loginBtnTextView = loginBtnTextView;
    this.loginGroup = loginGroup;
    this.loginInfoTextView = loginInfoTextView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static HomeEpisodeDownloadDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeEpisodeDownloadDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeEpisodeDownloadDialogFragmentBinding>inflateInternal(inflater, R.layout.home_episode_download_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HomeEpisodeDownloadDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeEpisodeDownloadDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the returned view is detached.
    return ViewDataBinding.<HomeEpisodeDownloadDialogFragmentBinding>inflateInternal(inflater, R.layout.home_episode_download_dialog_fragment, null, false, component);
  }

  public static HomeEpisodeDownloadDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeEpisodeDownloadDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding class, so view must be the root of this layout for the cast
    // to hold.
    return (HomeEpisodeDownloadDialogFragmentBinding)bind(component, view, R.layout.home_episode_download_dialog_fragment);
  }
}
