/*
 * Exposes the episode header row's container and its EllipsizeTextView link button. Static
 * factories inflate or bind the home_episode_top_view_holder layout. Overloads without a component
 * call through with DataBindingUtil's default component, and the deprecated overloads pass the
 * layout id to ViewDataBinding. There are no bindable variables, so the binding only gives typed
 * access to the two views.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.widget.EllipsizeTextView;

public abstract class HomeEpisodeTopViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout episodeContainerView;

  @NonNull
  public final EllipsizeTextView episodeLinkButton;

  /**
   * Protected, so only a subclass builds it; the subclass passes the views already cast from the
   * mapped tree.
   */
  protected HomeEpisodeTopViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout episodeContainerView,
      EllipsizeTextView episodeLinkButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.episodeContainerView = episodeContainerView;
    this.episodeLinkButton = episodeLinkButton;
  }

  @NonNull
  public static HomeEpisodeTopViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params; attachToRoot decides whether the header is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeEpisodeTopViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeEpisodeTopViewHolderBinding>inflateInternal(inflater, R.layout.home_episode_top_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static HomeEpisodeTopViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeEpisodeTopViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root's layout_ attributes have nothing to apply to until the
    // caller adds the view to a parent.
    return ViewDataBinding.<HomeEpisodeTopViewHolderBinding>inflateInternal(inflater, R.layout.home_episode_top_view_holder, null, false, component);
  }

  public static HomeEpisodeTopViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeEpisodeTopViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view that already holds this layout instead of inflating a new tree.
    return (HomeEpisodeTopViewHolderBinding)bind(component, view, R.layout.home_episode_top_view_holder);
  }
}
