/*
 * Declares the typed binding for the gidamoo_news_fragment layout: twelve non-null view references
 * set once in the constructor, and one view-model variable. The setter is left to the
 * implementation, and the getter returns the stored field. Every inflate and bind overload ends in
 * ViewDataBinding with this layout resource, using the default component when none is passed.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ScrollHelperRecyclerView;
import androidx.widget.WebtoonSwipeRefreshLayout;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.gidamoo.GidamooNewsViewModel;

public abstract class GidamooNewsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final View backgroundLoadingView;

  @NonNull
  public final AppCompatImageButton editBtn;

  /**
   * A ConstraintLayout Group, so changing its visibility changes the visibility of every view it
   * references.
   */
  @NonNull
  public final Group emptyContainer;

  @NonNull
  public final AppCompatTextView emptyTextView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final AppCompatButton loginButton;

  /**
   * Behaves like emptyContainer: its visibility drives all the views it references.
   */
  @NonNull
  public final Group loginContainer;

  @NonNull
  public final AppCompatTextView loginTitleTextView;

  @NonNull
  public final ScrollHelperRecyclerView recyclerView;

  @NonNull
  public final WebtoonSwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * The implementation only stores this, and executeBindings reads no variable, so it reaches
   * callers only through getVm.
   */
  protected GidamooNewsViewModel mVm;

  /**
   * View arguments arrive already cast from the implementation's mapped array; _localFieldCount is
   * the number of watched observables, and the implementation passes 0.
   */
  protected GidamooNewsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton backButton, View backgroundLoadingView,
      AppCompatImageButton editBtn, Group emptyContainer, AppCompatTextView emptyTextView,
      ConstraintLayout headerLayout, AppCompatButton loginButton, Group loginContainer,
      AppCompatTextView loginTitleTextView, ScrollHelperRecyclerView recyclerView,
      WebtoonSwipeRefreshLayout refreshLayout, AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.backgroundLoadingView = backgroundLoadingView;
    this.editBtn = editBtn;
    this.emptyContainer = emptyContainer;
    this.emptyTextView = emptyTextView;
    this.headerLayout = headerLayout;
    this.loginButton = loginButton;
    this.loginContainer = loginContainer;
    this.loginTitleTextView = loginTitleTextView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleTextView = titleTextView;
  }

  /**
   * Implementations decide whether setting the view model schedules a rebind; the implementation
   * in this document does not.
   */
  public abstract void setVm(@Nullable GidamooNewsViewModel vm);

  @Nullable
  public GidamooNewsViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default component so callers need not supply one; root and attachToRoot behave as in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static GidamooNewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GidamooNewsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both overloads that take a component pass it through; inflateInternal inflates
   * R.layout.gidamoo_news_fragment and returns the binding tied to its root.
   */
  @NonNull
  @Deprecated
  public static GidamooNewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GidamooNewsFragmentBinding>inflateInternal(inflater, R.layout.gidamoo_news_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GidamooNewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GidamooNewsFragmentBinding>inflateInternal(inflater, R.layout.gidamoo_news_fragment, null, false, component);
  }

  public static GidamooNewsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when view is the root of this layout.
   */
  @Deprecated
  public static GidamooNewsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (GidamooNewsFragmentBinding)bind(component, view, R.layout.gidamoo_news_fragment);
  }
}
