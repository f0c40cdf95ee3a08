/*
 * Declares the abstract binding for the purchased-list fragment layout. It holds a loading image,
 * the included company-info binding, the recycler view and the swipe refresh layout. Two
 * ViewStubProxy wrappers cover layouts that are inflated only on demand. A view model variable
 * completes the set. Every inflate and bind overload funnels into ViewDataBinding against
 * R.layout.my_purchased_fragment, with the default component unless one is passed.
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
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.purchased.MyPurchasedViewModel;

public abstract class MyPurchasedFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ListLoadingImageView backgroundLoadingView;

  /**
   * A child binding object for the included layout, not a plain view, so its own views are reached
   * through it.
   */
  @NonNull
  public final CompanyItemViewHolderBinding companyInfo;

  @NonNull
  public final ScrollHelperRecyclerView myPageRecyclerView;

  @NonNull
  public final WebtoonSwipeRefreshLayout refreshLayout;

  /**
   * Holds the view stub until it is inflated; the proxy's binding exists only after inflation.
   */
  @NonNull
  public final ViewStubProxy stubEmptyLayout;

  @NonNull
  public final ViewStubProxy stubLoginLayout;

  /**
   * Set through setVm; the getter returns it unchanged, possibly null.
   */
  protected MyPurchasedViewModel mVm;

  /**
   * Receives views and proxies already built by the subclass; _localFieldCount sizes
   * ViewDataBinding's observed-field tracking.
   */
  protected MyPurchasedFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListLoadingImageView backgroundLoadingView,
      CompanyItemViewHolderBinding companyInfo, ScrollHelperRecyclerView myPageRecyclerView,
      WebtoonSwipeRefreshLayout refreshLayout, ViewStubProxy stubEmptyLayout,
      ViewStubProxy stubLoginLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundLoadingView = backgroundLoadingView;
    this.companyInfo = companyInfo;
    this.myPageRecyclerView = myPageRecyclerView;
    this.refreshLayout = refreshLayout;
    this.stubEmptyLayout = stubEmptyLayout;
    this.stubLoginLayout = stubLoginLayout;
  }

  /**
   * The subclass decides whether setting the view model schedules a rebind.
   */
  public abstract void setVm(@Nullable MyPurchasedViewModel vm);

  @Nullable
  public MyPurchasedViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static MyPurchasedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyPurchasedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyPurchasedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding class that inflateInternal creates.
    return ViewDataBinding.<MyPurchasedFragmentBinding>inflateInternal(inflater, R.layout.my_purchased_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MyPurchasedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyPurchasedFragmentBinding>inflateInternal(inflater, R.layout.my_purchased_fragment, null, false, component);
  }

  /**
   * For a view already inflated from this layout; uses the default component.
   */
  public static MyPurchasedFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyPurchasedFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from R.layout.my_purchased_fragment.
    return (MyPurchasedFragmentBinding)bind(component, view, R.layout.my_purchased_fragment);
  }
}
