/*
 * Exposes the views of the my_recent_fragment layout as typed fields: a loading image, an included
 * company-info binding, the recycler and refresh views, and a proxy for the empty-state stub. The
 * static inflate overloads all end in ViewDataBinding.inflateInternal with
 * R.layout.my_recent_fragment. The bind overloads cast the binding that ViewDataBinding.bind
 * returns for a view already inflated from that layout. A concrete subclass resolves the views and
 * passes them to the protected constructor, which fills the final fields.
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

public abstract class MyRecentFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ListLoadingImageView backgroundLoadingView;

  @NonNull
  public final CompanyItemViewHolderBinding companyInfo;

  @NonNull
  public final ScrollHelperRecyclerView myPageRecyclerView;

  @NonNull
  public final WebtoonSwipeRefreshLayout refreshLayout;

  /**
   * The empty-state layout exists only once this stub has been inflated, so callers reach it
   * through the proxy rather than as a plain view.
   */
  @NonNull
  public final ViewStubProxy stubEmptyLayout;

  /**
   * Receives views the subclass has already located in the inflated hierarchy, and passes the
   * local field count on to ViewDataBinding unchanged.
   */
  protected MyRecentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListLoadingImageView backgroundLoadingView, CompanyItemViewHolderBinding companyInfo,
      ScrollHelperRecyclerView myPageRecyclerView, WebtoonSwipeRefreshLayout refreshLayout,
      ViewStubProxy stubEmptyLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundLoadingView = backgroundLoadingView;
    this.companyInfo = companyInfo;
    this.myPageRecyclerView = myPageRecyclerView;
    this.refreshLayout = refreshLayout;
    this.stubEmptyLayout = stubEmptyLayout;
  }

  @NonNull
  public static MyRecentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component and inflates with no parent, so the root is never
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyRecentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated root is added to the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyRecentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyRecentFragmentBinding>inflateInternal(inflater, R.layout.my_recent_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MyRecentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyRecentFragmentBinding>inflateInternal(inflater, R.layout.my_recent_fragment, null, false, component);
  }

  /**
   * Works only on a view inflated from my_recent_fragment, because the layout id is passed to the
   * lookup below.
   */
  public static MyRecentFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyRecentFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (MyRecentFragmentBinding)bind(component, view, R.layout.my_recent_fragment);
  }
}
