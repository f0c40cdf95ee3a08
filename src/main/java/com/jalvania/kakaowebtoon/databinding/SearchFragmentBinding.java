/*
 * Declares the data-binding base type for the search_fragment layout: thirteen view references,
 * fixed at construction, plus static entry points for inflating or binding that layout. The
 * inflate overloads without a component fill in DataBindingUtil's default and end in
 * ViewDataBinding.inflateInternal with the search_fragment layout id. The bind overloads end in
 * ViewDataBinding's bind for the same layout id. The concrete instance comes from the library's
 * mapping of that layout id, and its constructor supplies the views in the order the parameters
 * list them.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ScrollHelperRecyclerView;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.layout.StatusBarConstraintLayout;
import com.obnevik.kakaowebtoon.customview.widget.ListLoadingImageView;
import com.obnevik.kakaowebtoon.customview.widget.UnderLineEditText;

public abstract class SearchFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton backButtonImageView;

  @NonNull
  public final AppCompatTextView emptyResultKeyWordTextView;

  @NonNull
  public final AppCompatTextView emptyResultTextView;

  @NonNull
  public final AppCompatTextView hintTextView;

  @NonNull
  public final ListLoadingImageView loadingViewLayout;

  @NonNull
  public final ConstraintLayout searchContainerLayout;

  @NonNull
  public final UnderLineEditText searchEditText;

  @NonNull
  public final View searchEditTextBackgroundView;

  @NonNull
  public final View searchEditTextTopDummyView;

  @NonNull
  public final TextView searchFakeTextView;

  @NonNull
  public final ScrollHelperRecyclerView searchRecyclerView;

  @NonNull
  public final AppCompatImageView searchResetBtnImageView;

  @NonNull
  public final StatusBarConstraintLayout searchStatusBarConstraintLayout;

  /**
   * _bindingComponent and _localFieldCount go straight to ViewDataBinding; the view arguments are
   * stored once in final fields, so a subclass must pass them already resolved and cast to the
   * declared types.
   */
  protected SearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton backButtonImageView, AppCompatTextView emptyResultKeyWordTextView,
      AppCompatTextView emptyResultTextView, AppCompatTextView hintTextView,
      ListLoadingImageView loadingViewLayout, ConstraintLayout searchContainerLayout,
      UnderLineEditText searchEditText, View searchEditTextBackgroundView,
      View searchEditTextTopDummyView, TextView searchFakeTextView,
      ScrollHelperRecyclerView searchRecyclerView, AppCompatImageView searchResetBtnImageView,
      StatusBarConstraintLayout searchStatusBarConstraintLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButtonImageView = backButtonImageView;
    this.emptyResultKeyWordTextView = emptyResultKeyWordTextView;
    this.emptyResultTextView = emptyResultTextView;
    this.hintTextView = hintTextView;
    this.loadingViewLayout = loadingViewLayout;
    this.searchContainerLayout = searchContainerLayout;
    this.searchEditText = searchEditText;
    this.searchEditTextBackgroundView = searchEditTextBackgroundView;
    this.searchEditTextTopDummyView = searchEditTextTopDummyView;
    this.searchFakeTextView = searchFakeTextView;
    this.searchRecyclerView = searchRecyclerView;
    this.searchResetBtnImageView = searchResetBtnImageView;
    this.searchStatusBarConstraintLayout = searchStatusBarConstraintLayout;
  }

  /**
   * Inflates without a parent by delegating to the two-argument overload with the default
   * component, which calls inflateInternal with a null root and false.
   */
  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Adds only the default component before delegating; with attachToRoot true the inflated tree is
   * added to root, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.search_fragment and binds the result, so the returned
    // object is already populated with every field above.
    return ViewDataBinding.<SearchFragmentBinding>inflateInternal(inflater, R.layout.search_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with no parent and no attachment.
    return ViewDataBinding.<SearchFragmentBinding>inflateInternal(inflater, R.layout.search_fragment, null, false, component);
  }

  /**
   * Binds a view tree already inflated from search_fragment, using the default component.
   */
  public static SearchFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind is given the layout id so it can pick the matching binding class; the
    // cast narrows the general ViewDataBinding result.
    return (SearchFragmentBinding)bind(component, view, R.layout.search_fragment);
  }
}
