/*
 * Declares the ten views of viewer_page_end_next_episode_view and the static ways to obtain a
 * binding for it. They are a ConstraintLayout, image and text views, a Flow helper and a group of
 * tag views. Overloads without a component pass DataBindingUtil's default component to deprecated
 * ones, which give the layout id to the data binding library. The protected constructor only
 * stores the views that the generated subclass supplies.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

/**
 * Abstract: inflate and bind return a subclass created through the data binding library.
 */
public abstract class ViewerPageEndNextEpisodeViewBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView goEpisodeViewerButton;

  @NonNull
  public final AppCompatImageView moreEpisodeImageView;

  @NonNull
  public final AppCompatTextView moreEpisodeTitleTextView;

  @NonNull
  public final ConstraintLayout nextEpisodeLayout;

  @NonNull
  public final AppCompatTextView regDateTextView;

  /**
   * Flow is a ConstraintLayout helper that positions the views it references; it holds no children
   * itself.
   */
  @NonNull
  public final Flow tagFlow;

  @NonNull
  public final AppCompatTextView tagFreeView;

  @NonNull
  public final AppCompatImageView tagGidamuView;

  @NonNull
  public final AppCompatTextView tagRedView;

  @NonNull
  public final AppCompatImageView tagWaitingGidamuView;

  /**
   * Parameters follow the field order, which is alphabetical by id. Several parameters share a
   * type, so passing two views swapped still compiles and only shows up as the wrong views at run
   * time.
   */
  protected ViewerPageEndNextEpisodeViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView goEpisodeViewerButton,
      AppCompatImageView moreEpisodeImageView, AppCompatTextView moreEpisodeTitleTextView,
      ConstraintLayout nextEpisodeLayout, AppCompatTextView regDateTextView, Flow tagFlow,
      AppCompatTextView tagFreeView, AppCompatImageView tagGidamuView,
      AppCompatTextView tagRedView, AppCompatImageView tagWaitingGidamuView) {
    // _localFieldCount tells the base class how many observable fields to watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.goEpisodeViewerButton = goEpisodeViewerButton;
    this.moreEpisodeImageView = moreEpisodeImageView;
    this.moreEpisodeTitleTextView = moreEpisodeTitleTextView;
    this.nextEpisodeLayout = nextEpisodeLayout;
    this.regDateTextView = regDateTextView;
    this.tagFlow = tagFlow;
    this.tagFreeView = tagFreeView;
    this.tagGidamuView = tagGidamuView;
    this.tagRedView = tagRedView;
    this.tagWaitingGidamuView = tagWaitingGidamuView;
  }

  @NonNull
  public static ViewerPageEndNextEpisodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewerPageEndNextEpisodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root is used only for
    // layout params.
    return ViewDataBinding.<ViewerPageEndNextEpisodeViewBinding>inflateInternal(inflater, R.layout.viewer_page_end_next_episode_view, root, attachToRoot, component);
  }

  @NonNull
  public static ViewerPageEndNextEpisodeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewerPageEndNextEpisodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewerPageEndNextEpisodeViewBinding>inflateInternal(inflater, R.layout.viewer_page_end_next_episode_view, null, false, component);
  }

  public static ViewerPageEndNextEpisodeViewBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewerPageEndNextEpisodeViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewerPageEndNextEpisodeViewBinding)bind(component, view, R.layout.viewer_page_end_next_episode_view);
  }
}
