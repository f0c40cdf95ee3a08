/*
 * Holds the views of my_favorite_fragment as public final fields and offers static methods that
 * inflate that layout or bind a view already inflated from it. The non-deprecated overloads pass
 * DataBindingUtil's default component to the deprecated ones, which call into ViewDataBinding to
 * build the concrete binding. Two of the fields wrap ViewStubs, so their content exists only after
 * a stub is inflated. companyInfo is itself a binding over a nested layout.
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

@SuppressWarnings("unused")
public abstract class MyFavoriteFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ListLoadingImageView backgroundLoadingView;

  @NonNull
  public final CompanyItemViewHolderBinding companyInfo;

  @NonNull
  public final ScrollHelperRecyclerView myPageRecyclerView;

  @NonNull
  public final WebtoonSwipeRefreshLayout refreshLayout;

  @NonNull
  public final ViewStubProxy stubEmptyLayout;

  @NonNull
  public final ViewStubProxy stubLoginLayout;

  /**
   * The subclass passes in the views it found in the inflated tree. Each field is final and
   * assigned only here.
   */
  protected MyFavoriteFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static MyFavoriteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot decide whether the inflated layout is added under root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyFavoriteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and the caller must add its root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyFavoriteFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyFavoriteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the view from the layout id and returns the binding created for it.
    return ViewDataBinding.<MyFavoriteFragmentBinding>inflateInternal(inflater, R.layout.my_favorite_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MyFavoriteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyFavoriteFragmentBinding>inflateInternal(inflater, R.layout.my_favorite_fragment, null, false, component);
  }

  @Deprecated
  public static MyFavoriteFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must be the root of my_favorite_fragment.
    return (MyFavoriteFragmentBinding)bind(component, view, R.layout.my_favorite_fragment);
  }
}
