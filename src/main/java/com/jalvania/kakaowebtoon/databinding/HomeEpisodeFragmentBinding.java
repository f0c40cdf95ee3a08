/*
 * Exposes the episode fragment layout's single RecyclerView through a binding type, with static
 * factories that either inflate the layout or attach to a view already inflated from it. Overloads
 * without a component fetch DataBindingUtil's default component and forward to the deprecated
 * overloads. Those pass the layout id to inflateInternal, while bind goes through
 * ViewDataBinding.bind and casts the result.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvania.kakaowebtoon.R;

public abstract class HomeEpisodeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView episodeList;

  protected HomeEpisodeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView episodeList) {
    super(_bindingComponent, _root, _localFieldCount);
    // Kept in a final field so callers reach the list directly instead of searching the view tree.
    this.episodeList = episodeList;
  }

  @NonNull
  public static HomeEpisodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params for the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeEpisodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeEpisodeFragmentBinding>inflateInternal(inflater, R.layout.home_episode_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HomeEpisodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeEpisodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the layout root's layout_ attributes are not
    // resolved against any parent, unlike the overload that takes one.
    return ViewDataBinding.<HomeEpisodeFragmentBinding>inflateInternal(inflater, R.layout.home_episode_fragment, null, false, component);
  }

  public static HomeEpisodeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeEpisodeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding from the layout id and the view; the view must come from
    // home_episode_fragment for the cast to hold.
    return (HomeEpisodeFragmentBinding)bind(component, view, R.layout.home_episode_fragment);
  }
}
