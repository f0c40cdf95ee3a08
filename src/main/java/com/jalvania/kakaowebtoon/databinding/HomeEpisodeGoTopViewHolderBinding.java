/*
 * Gives typed access to the go-top row layout, a container and a link text view. It offers the
 * same factories as the other bindings: inflate with or without a parent, or bind to an existing
 * view. Overloads lacking a component pass DataBindingUtil's default component to the deprecated
 * ones, which supply the layout id and delegate to ViewDataBinding.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

public abstract class HomeEpisodeGoTopViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout episodeContainerView;

  @NonNull
  public final AppCompatTextView episodeLinkButton;

  protected HomeEpisodeGoTopViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout episodeContainerView,
      AppCompatTextView episodeLinkButton) {
    super(_bindingComponent, _root, _localFieldCount);
    // The container is slot 0, the layout root, in HomeEpisodeGoTopViewHolderBindingImpl, which
    // rounds its outline on the first bind pass.
    this.episodeContainerView = episodeContainerView;
    this.episodeLinkButton = episodeLinkButton;
  }

  @NonNull
  public static HomeEpisodeGoTopViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root at once; with false, root is used only to
    // build layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeEpisodeGoTopViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeEpisodeGoTopViewHolderBinding>inflateInternal(inflater, R.layout.home_episode_go_top_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static HomeEpisodeGoTopViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeEpisodeGoTopViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row's own layout_ attributes are not applied at inflation.
    return ViewDataBinding.<HomeEpisodeGoTopViewHolderBinding>inflateInternal(inflater, R.layout.home_episode_go_top_view_holder, null, false, component);
  }

  public static HomeEpisodeGoTopViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeEpisodeGoTopViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Uses the layout id to resolve the binding for the view and casts it; a view from a different
    // layout would make this cast fail.
    return (HomeEpisodeGoTopViewHolderBinding)bind(component, view, R.layout.home_episode_go_top_view_holder);
  }
}
