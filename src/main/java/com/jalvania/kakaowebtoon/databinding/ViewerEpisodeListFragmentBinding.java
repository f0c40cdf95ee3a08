/*
 * Describes the binding for the episode-list fragment layout: public fields for a divider view, a
 * RecyclerView and an included row binding, plus one bindable view-model variable. setVm is
 * abstract, so what happens on a change is left to a subclass. The inflate and bind factories
 * build the binding for viewer_episode_list_fragment through ViewDataBinding. The overloads that
 * take no component use DataBindingUtil's default component.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.episodelist.ViewerEpisodeListViewModel;

public abstract class ViewerEpisodeListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View viewerEpisodeListCenterDividerView;

  /**
   * Holds the binding of an included row layout, not a plain view.
   * ViewerEpisodeListFragmentBindingImpl forwards invalidation, pending checks, lifecycle owner
   * and execution to it.
   */
  @NonNull
  public final ViewerEpisodeListNormalViewHolderBinding viewerEpisodeListItemDummyView;

  @NonNull
  public final RecyclerView viewerEpisodeListRecyclerView;

  /**
   * Backing field for getVm. In ViewerEpisodeListFragmentBindingImpl, setVm only assigns this
   * field, so getVm returns the last value set, or null before any call.
   */
  @Bindable
  protected ViewerEpisodeListViewModel mVm;

  protected ViewerEpisodeListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View viewerEpisodeListCenterDividerView,
      ViewerEpisodeListNormalViewHolderBinding viewerEpisodeListItemDummyView,
      RecyclerView viewerEpisodeListRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewerEpisodeListCenterDividerView = viewerEpisodeListCenterDividerView;
    this.viewerEpisodeListItemDummyView = viewerEpisodeListItemDummyView;
    this.viewerEpisodeListRecyclerView = viewerEpisodeListRecyclerView;
  }

  public abstract void setVm(@Nullable ViewerEpisodeListViewModel vm);

  @Nullable
  public ViewerEpisodeListViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ViewerEpisodeListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewerEpisodeListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates the layout, optionally attaches it to root, and returns the typed
    // binding for it.
    return ViewDataBinding.<ViewerEpisodeListFragmentBinding>inflateInternal(inflater, R.layout.viewer_episode_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ViewerEpisodeListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewerEpisodeListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the caller must add the returned root view to a
    // parent itself.
    return ViewDataBinding.<ViewerEpisodeListFragmentBinding>inflateInternal(inflater, R.layout.viewer_episode_list_fragment, null, false, component);
  }

  public static ViewerEpisodeListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewerEpisodeListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of a viewer_episode_list_fragment layout.
    return (ViewerEpisodeListFragmentBinding)bind(component, view, R.layout.viewer_episode_list_fragment);
  }
}
