/*
 * Defines the base binding for a search suggestion row. It exposes the thumbnail and title views
 * and holds the click holder, data and position that a subclass's setters write and its tap
 * handler reads. Static inflate and bind methods give entry points for the
 * search_item_suggest_view layout. Overloads without a component use DataBindingUtil's default
 * component, so every path ends in inflateInternal or the three-argument bind.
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

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.app.search.SearchSuggestClickHolder;
import com.obnevik.kakaowebtoon.framework.repository.search.suggest.SearchSuggestListViewData;

    public abstract class SearchItemSuggestViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView searchSuggestThumbnailImageView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * The subclass passes in views it has already found, and the local field count goes straight to
   * ViewDataBinding.
   */
  protected SearchItemSuggestViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView searchSuggestThumbnailImageView,
      AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchSuggestThumbnailImageView = searchSuggestThumbnailImageView;
    this.titleTextView = titleTextView;
  }

  /**
   * Protected so the subclass setters can assign it and its tap handler can read it on each tap;
   * null until set.
   */
  @Nullable
  protected SearchSuggestClickHolder mClickHolder;

  @Nullable
  protected SearchSuggestListViewData mData;

  @Nullable
  protected Integer mPosition;

  /**
   * Abstract, so the subclass decides how a new value marks the binding dirty.
   */
  public abstract void setClickHolder(@Nullable SearchSuggestClickHolder clickHolder);

  @Nullable
  public SearchSuggestClickHolder getClickHolder() {
    return mClickHolder;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setData(@Nullable SearchSuggestListViewData data);

  @Nullable
  public SearchSuggestListViewData getData() {
    return mData;
  }

  @NonNull
  public static SearchItemSuggestViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchItemSuggestViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the view is inflated with root's layout parameters but not added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchItemSuggestViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchItemSuggestViewBinding>inflateInternal(inflater, R.layout.search_item_suggest_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SearchItemSuggestViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is not attached to anything.
    return ViewDataBinding.<SearchItemSuggestViewBinding>inflateInternal(inflater, R.layout.search_item_suggest_view, null, false, component);
  }

  public static SearchItemSuggestViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchItemSuggestViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from search_item_suggest_view.
    return (SearchItemSuggestViewBinding)bind(component, view, R.layout.search_item_suggest_view);
  }
}
