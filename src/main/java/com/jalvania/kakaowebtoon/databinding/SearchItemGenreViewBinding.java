/*
 * Exposes the views of the search_item_genre_view layout together with three bindable item values:
 * a click handler, a position and the genre data. Setting them goes through abstract setters that
 * the concrete subclass implements to record changes and schedule rebinding. The getters only
 * return the stored fields. Every static inflate and bind factory resolves against this one layout
 * resource, with the default component when none is passed.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.app.search.SearchGenreClickHolder;
import com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView;
import com.obnevik.kakaowebtoon.framework.repository.search.SearchGenreListViewData;

@SuppressWarnings("unused")
public abstract class SearchItemGenreViewBinding extends ViewDataBinding {
  @NonNull
  public final FitWidthImageView bgImageView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final FitWidthImageView contentImageView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * The subclass calls this handler when the container is clicked and skips the call while it is
   * null.
   */
  @Bindable
  protected SearchGenreClickHolder mClickHolder;

  /**
   * Nullable boxed index that is handed unchanged to the click handler; no view displays it.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Source of the title text; setting it to null clears the title on the next pass.
   */
  @Bindable
  protected SearchGenreListViewData mData;

  /**
   * The subclass supplies these already-resolved views, and each final field is set once here.
   */
  protected SearchItemGenreViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FitWidthImageView bgImageView, ConstraintLayout containerLayout,
      FitWidthImageView contentImageView, AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgImageView = bgImageView;
    this.containerLayout = containerLayout;
    this.contentImageView = contentImageView;
    this.titleTextView = titleTextView;
  }

  public abstract void setClickHolder(@Nullable SearchGenreClickHolder clickHolder);

  @Nullable
  public SearchGenreListViewData getData() {
    return mData;
  }

  public abstract void setData(@Nullable SearchGenreListViewData data);

  @Nullable
  public SearchGenreClickHolder getClickHolder() {
    return mClickHolder;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static SearchItemGenreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; root only provides layout params unless
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchItemGenreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchItemGenreViewBinding>inflateInternal(inflater, R.layout.search_item_genre_view, root, attachToRoot, component);
  }

  @NonNull
  public static SearchItemGenreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchItemGenreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: null parent and attachToRoot false, so the caller places the root view.
    return ViewDataBinding.<SearchItemGenreViewBinding>inflateInternal(inflater, R.layout.search_item_genre_view, null, false, component);
  }

  public static SearchItemGenreViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchItemGenreViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects this layout's binding class before the result is cast to the abstract
    // type.
    return (SearchItemGenreViewBinding)bind(component, view, R.layout.search_item_genre_view);
  }
}
