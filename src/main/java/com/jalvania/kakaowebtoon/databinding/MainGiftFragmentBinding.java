/*
 * Declares the typed binding for the gift screen fragment layout. It keeps final references to the
 * layout's loading image, recycler view and swipe refresh layout, which the Impl class locates,
 * plus a view model variable that subclasses set. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to deprecated forms, which call
 * ViewDataBinding.inflateInternal with R.layout.main_gift_fragment. The bind overloads wrap a view
 * that has already been inflated from that layout.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ScrollHelperRecyclerView;
import androidx.widget.WebtoonSwipeRefreshLayout;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.widget.ListLoadingImageView;
import com.obnevik.kakaowebtoon.framework.viewmodel.main.gift.MainGiftViewModel;

public abstract class MainGiftFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ListLoadingImageView loadingViewLayout;

  @NonNull
  public final ScrollHelperRecyclerView mainGiftRecyclerView;

  @NonNull
  public final WebtoonSwipeRefreshLayout refreshLayout;

  /**
   * Holds the view model last passed to setVm; it is null until then.
   */
  protected MainGiftViewModel mVm;

  /**
   * The subclass finds the three views and passes them in; the base constructor keeps the
   * component, the root and the local field count.
   */
  protected MainGiftFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListLoadingImageView loadingViewLayout, ScrollHelperRecyclerView mainGiftRecyclerView,
      WebtoonSwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingViewLayout = loadingViewLayout;
    this.mainGiftRecyclerView = mainGiftRecyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setVm(@Nullable MainGiftViewModel vm);

  @Nullable
  public MainGiftViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static MainGiftFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainGiftFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. Either way, the binding
    // returned belongs to the inflated layout's own root.
    return ViewDataBinding.<MainGiftFragmentBinding>inflateInternal(inflater, R.layout.main_gift_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MainGiftFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainGiftFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root is attached nowhere and gets no layout params from a container.
    return ViewDataBinding.<MainGiftFragmentBinding>inflateInternal(inflater, R.layout.main_gift_fragment, null, false, component);
  }

  public static MainGiftFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainGiftFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.main_gift_fragment for the cast to hold.
    return (MainGiftFragmentBinding)bind(component, view, R.layout.main_gift_fragment);
  }
}
