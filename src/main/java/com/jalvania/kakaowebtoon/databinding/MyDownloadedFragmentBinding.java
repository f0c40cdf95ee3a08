/*
 * Declares the views of the downloaded-list screen layout, plus static factories that inflate the
 * layout or bind an existing root view. The constructor stores each view handed in by the
 * subclass: a loading image, an included company-info binding, a recycler view with a
 * swipe-refresh layout, and two ViewStubProxy wrappers for the empty-state and login layouts. The
 * inflate and bind overloads that take no component pass DataBindingUtil's default component to
 * the overloads that take one.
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

public abstract class MyDownloadedFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ListLoadingImageView backgroundLoadingView;

  /**
   * companyInfo holds the binding of an included layout rather than a View, so its own views are
   * reached through that binding.
   */
  @NonNull
  public final CompanyItemViewHolderBinding companyInfo;

  @NonNull
  public final ScrollHelperRecyclerView myPageRecyclerView;

  @NonNull
  public final WebtoonSwipeRefreshLayout refreshLayout;

  /**
   * A ViewStubProxy wraps a ViewStub whose layout is inflated only when requested, so the
   * empty-state and login views may not exist until then.
   */
  @NonNull
  public final ViewStubProxy stubEmptyLayout;

  @NonNull
  public final ViewStubProxy stubLoginLayout;

  protected MyDownloadedFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListLoadingImageView backgroundLoadingView, CompanyItemViewHolderBinding companyInfo,
      ScrollHelperRecyclerView myPageRecyclerView, WebtoonSwipeRefreshLayout refreshLayout,
      ViewStubProxy stubEmptyLayout, ViewStubProxy stubLoginLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundLoadingView = backgroundLoadingView;
    this.companyInfo = companyInfo;
    this.myPageRecyclerView = myPageRecyclerView;
    this.refreshLayout = refreshLayout;
    this.stubEmptyLayout = stubEmptyLayout;
    this.stubLoginLayout = stubLoginLayout;
  }

  @NonNull
  public static MyDownloadedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyDownloadedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyDownloadedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root view is added to root, and
    // R.layout.my_downloaded_fragment selects the layout that is inflated.
    return ViewDataBinding.<MyDownloadedFragmentBinding>inflateInternal(inflater, R.layout.my_downloaded_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MyDownloadedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyDownloadedFragmentBinding>inflateInternal(inflater, R.layout.my_downloaded_fragment, null, false, component);
  }

  public static MyDownloadedFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyDownloadedFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of my_downloaded_fragment, the layout id bind uses to
    // find the binding.
    return (MyDownloadedFragmentBinding)bind(component, view, R.layout.my_downloaded_fragment);
  }
}
