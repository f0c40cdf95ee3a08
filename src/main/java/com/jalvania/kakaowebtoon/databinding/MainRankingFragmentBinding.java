/*
 * Abstract binding for the ranking screen layout. It exposes the loading image, the recycler view,
 * the swipe refresh layout and a proxy for the empty-state stub, plus a view model slot. The view
 * model lives in the protected mVm: the subclass writes it through setVm, and getVm reads it back,
 * returning null until one is set. The static inflate and bind overloads resolve the default
 * component when none is given. They then call ViewDataBinding with
 * R.layout.main_ranking_fragment.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.ScrollHelperRecyclerView;
import androidx.widget.WebtoonSwipeRefreshLayout;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.widget.ListLoadingImageView;
import com.obnevik.kakaowebtoon.framework.viewmodel.main.ranking.MainRankingViewModel;

public abstract class MainRankingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ListLoadingImageView loadingViewLayout;

  @NonNull
  public final ScrollHelperRecyclerView rankingRecyclerView;

  @NonNull
  public final WebtoonSwipeRefreshLayout refreshLayout;

  /**
   * The empty layout is a ViewStub behind a proxy, so its views exist only after the stub is
   * inflated; until then the proxy's binding is null.
   */
  @NonNull
  public final ViewStubProxy stubEmptyLayout;

  /**
   * Protected so the subclass's setVm can assign it directly.
   */
  protected MainRankingViewModel mVm;

  protected MainRankingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListLoadingImageView loadingViewLayout, ScrollHelperRecyclerView rankingRecyclerView,
      WebtoonSwipeRefreshLayout refreshLayout, ViewStubProxy stubEmptyLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingViewLayout = loadingViewLayout;
    this.rankingRecyclerView = rankingRecyclerView;
    this.refreshLayout = refreshLayout;
    this.stubEmptyLayout = stubEmptyLayout;
  }

  /**
   * Abstract so the subclass decides what else, if anything, happens when the view model changes.
   */
  public abstract void setVm(@Nullable MainRankingViewModel vm);

  @Nullable
  public MainRankingViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static MainRankingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment via the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainRankingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainRankingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null and is passed to inflateInternal unchanged.
    return ViewDataBinding.<MainRankingFragmentBinding>inflateInternal(inflater, R.layout.main_ranking_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainRankingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainRankingFragmentBinding>inflateInternal(inflater, R.layout.main_ranking_fragment, null, false, component);
  }

  public static MainRankingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainRankingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast back because the base bind returns ViewDataBinding; the view must come from
    // main_ranking_fragment.
    return (MainRankingFragmentBinding)bind(component, view, R.layout.main_ranking_fragment);
  }
}
