/*
 * Declares the typed view fields and a back-click variable for a news list layout, leaving the
 * variable setter and binding logic to a concrete subclass. The constructor receives views that
 * are already located and stores them in final fields. The static inflate and bind methods go
 * through ViewDataBinding with this layout's resource id and return the binding the library
 * creates for it, cast to this type. Overloads without a component argument use DataBindingUtil's
 * default component.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.widget.WebtoonSwipeRefreshLayout;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.app.menu.MenuClickHolder;

public abstract class MyNewsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final View backgroundLoadingView;

  @NonNull
  public final Group emptyContainer;

  @NonNull
  public final AppCompatTextView emptyTextView;

  @NonNull
  public final ConstraintLayout gnbContainerLayout;

  @NonNull
  public final AppCompatButton loginButton;

  @NonNull
  public final Group loginContainer;

  @NonNull
  public final AppCompatTextView loginTitleTextView;

  @NonNull
  public final RecyclerView newsRecyclerView;

  @NonNull
  public final WebtoonSwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView titleTextView;

  @Bindable
  protected MenuClickHolder mOnBackClickHolder;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks and goes straight to
   * ViewDataBinding.
   */
  protected MyNewsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton backButton, View backgroundLoadingView, Group emptyContainer,
      AppCompatTextView emptyTextView, ConstraintLayout gnbContainerLayout,
      AppCompatButton loginButton, Group loginContainer, AppCompatTextView loginTitleTextView,
      RecyclerView newsRecyclerView, WebtoonSwipeRefreshLayout refreshLayout,
      AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.backgroundLoadingView = backgroundLoadingView;
    this.emptyContainer = emptyContainer;
    this.emptyTextView = emptyTextView;
    this.gnbContainerLayout = gnbContainerLayout;
    this.loginButton = loginButton;
    this.loginContainer = loginContainer;
    this.loginTitleTextView = loginTitleTextView;
    this.newsRecyclerView = newsRecyclerView;
    this.refreshLayout = refreshLayout;
    this.titleTextView = titleTextView;
  }

  /**
   * MyNewsFragmentBindingImpl implements this by storing the value, setting a dirty bit, reporting
   * the property change and requesting a rebind.
   */
  public abstract void setOnBackClickHolder(@Nullable MenuClickHolder onBackClickHolder);

  @Nullable
  public MenuClickHolder getOnBackClickHolder() {
    return mOnBackClickHolder;
  }

  /**
   * Inflates with no parent and no attaching, through the default component.
   */
  @NonNull
  public static MyNewsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyNewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyNewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.my_news_fragment and returns the binding created for it,
    // cast to this type.
    return ViewDataBinding.<MyNewsFragmentBinding>inflateInternal(inflater, R.layout.my_news_fragment, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static MyNewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, no parent layout params are applied to the inflated root.
    return ViewDataBinding.<MyNewsFragmentBinding>inflateInternal(inflater, R.layout.my_news_fragment, null, false, component);
  }

  public static MyNewsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyNewsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast requires the view's binding to be
    // of this type.
    return (MyNewsFragmentBinding)bind(component, view, R.layout.my_news_fragment);
  }
}
