/*
 * Defines the base binding for the search result screen. It holds seven child views found by the
 * subclass, a view model slot, and static inflate and bind methods for the search_result_fragment
 * layout. Overloads without a component use DataBindingUtil's default component and end in
 * inflateInternal or the three-argument bind. getVm returns whatever the subclass's setVm last
 * stored.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.layout.StatusBarFrameLayout;
import com.obnevik.kakaowebtoon.customview.widget.ListLoadingImageView;
import com.obnevik.kakaowebtoon.framework.viewmodel.search.result.SearchResultViewModel;

    public abstract class SearchResultFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatTextView emptyResultTextView;

  @NonNull
  public final View headerView;

  @NonNull
  public final AppCompatTextView keyWordTextView;

  @NonNull
  public final ListLoadingImageView loadingViewLayout;

  @NonNull
  public final StatusBarFrameLayout previewContainer;

  @NonNull
  public final RecyclerView resultRecyclerView;

  /**
   * Each view goes into a final field, so these references stay fixed for the life of the binding.
   */
  protected SearchResultFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeButton, AppCompatTextView emptyResultTextView, View headerView,
      AppCompatTextView keyWordTextView, ListLoadingImageView loadingViewLayout,
      StatusBarFrameLayout previewContainer, RecyclerView resultRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.emptyResultTextView = emptyResultTextView;
    this.headerView = headerView;
    this.keyWordTextView = keyWordTextView;
    this.loadingViewLayout = loadingViewLayout;
    this.previewContainer = previewContainer;
    this.resultRecyclerView = resultRecyclerView;
  }

  /**
   * Null until setVm is called; protected so the subclass can assign it.
   */
  @Nullable
  protected SearchResultViewModel mVm;

  /**
   * Abstract, so how a new view model is applied is left to the subclass.
   */
  public abstract void setVm(@Nullable SearchResultViewModel vm);

  @Nullable
  public SearchResultViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static SearchResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For example, inflate(inflater, parent, false) inflates with parent's layout parameters
    // without adding the view to parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchResultFragmentBinding>inflateInternal(inflater, R.layout.search_result_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SearchResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root view is returned unattached.
    return ViewDataBinding.<SearchResultFragmentBinding>inflateInternal(inflater, R.layout.search_result_fragment, null, false, component);
  }

  public static SearchResultFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchResultFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from search_result_fragment.
    return (SearchResultFragmentBinding)bind(component, view, R.layout.search_result_fragment);
  }
}
