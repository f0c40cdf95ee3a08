/*
 * Data-binding base type for one recent-search row from the search_item_recent_view layout: a
 * delete icon, a thumbnail and a title. It also declares three layout variables: a click holder,
 * the row's list data, and its position. Their setters are abstract, so a generated subclass
 * decides how a new value updates the views. The getters here only return what those setters
 * stored in the protected fields. Inflating and binding go through ViewDataBinding with this
 * layout id, using the default component unless one is given.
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
import com.obnevik.kakaowebtoon.app.search.SearchRecentClickHolder;
import com.obnevik.kakaowebtoon.framework.repository.search.recent.SearchRecentListViewData;

public abstract class SearchItemRecentViewBinding extends ViewDataBinding {
  /**
   * The m-prefixed fields are meant to be written by subclass setters; here the getters only read
   * them, so each stays null until its setter runs.
   */
  protected SearchRecentClickHolder mClickHolder;

  protected SearchRecentListViewData mData;

  /**
   * A boxed Integer, so position can be null, meaning not set; callers unboxing the getter's
   * result must handle that.
   */
  protected Integer mPosition;

  @NonNull
  public final AppCompatImageView itemDeleteImageView;

  @NonNull
  public final AppCompatImageView searchRecentThumbnailImageView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * The views arrive already resolved and cast, and are kept in final fields; the variable fields
   * start out null.
   */
  protected SearchItemRecentViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView itemDeleteImageView, AppCompatImageView searchRecentThumbnailImageView,
      AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemDeleteImageView = itemDeleteImageView;
    this.searchRecentThumbnailImageView = searchRecentThumbnailImageView;
    this.titleTextView = titleTextView;
  }

  /**
   * Abstract so the concrete binding can store the holder and schedule a rebind; the getter below
   * reflects only what was last set.
   */
  public abstract void setClickHolder(@Nullable SearchRecentClickHolder clickHolder);

  @Nullable
  public SearchRecentClickHolder getClickHolder() {
    return mClickHolder;
  }

  public abstract void setData(@Nullable SearchRecentListViewData data);

  @Nullable
  public SearchRecentListViewData getData() {
    return mData;
  }

  /**
   * Accepts null, matching the nullable field that getPosition returns unchanged.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static SearchItemRecentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchItemRecentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchItemRecentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates search_item_recent_view and binds it, so the three view fields are
    // populated on return; the variables still need their setters called.
    return ViewDataBinding.<SearchItemRecentViewBinding>inflateInternal(inflater, R.layout.search_item_recent_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SearchItemRecentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the row is not added to any container here.
    return ViewDataBinding.<SearchItemRecentViewBinding>inflateInternal(inflater, R.layout.search_item_recent_view, null, false, component);
  }

  public static SearchItemRecentViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchItemRecentViewBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding uses the layout id to choose the binding class; the cast narrows the general
    // result to this type.
    return (SearchItemRecentViewBinding)bind(component, view, R.layout.search_item_recent_view);
  }
}
