/*
 * Exposes the views of the search_item_genre_full_view layout and holds three bindable values that
 * together describe one item: a click handler, the item's position and its genre data. The
 * concrete subclass implements the three abstract setters, and that is where changes are recorded
 * for rebinding. The getters here only return the stored fields. Instances come from the static
 * inflate and bind factories, all of which resolve against the same layout resource.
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
public abstract class SearchItemGenreFullViewBinding extends ViewDataBinding {
  @NonNull
  public final FitWidthImageView bgImageView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final FitWidthImageView contentImageView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * The subclass forwards item clicks to this; while it is null, clicks are ignored.
   */
  @Bindable
  protected SearchGenreClickHolder mClickHolder;

  /**
   * Boxed so it can be null; it is passed unchanged to the click handler and is not used to set
   * any view.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Supplies the title text; a null value leaves the title empty after the next binding pass.
   */
  @Bindable
  protected SearchGenreListViewData mData;

  /**
   * The subclass resolves these typed views and they are stored once; being final, a binding never
   * swaps its views.
   */
  protected SearchItemGenreFullViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FitWidthImageView bgImageView, ConstraintLayout containerLayout,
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
  public static SearchItemGenreFullViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component; root supplies layout params, and the view is
    // added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchItemGenreFullViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchItemGenreFullViewBinding>inflateInternal(inflater, R.layout.search_item_genre_full_view, root, attachToRoot, component);
  }

  @NonNull
  public static SearchItemGenreFullViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchItemGenreFullViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root has no parent until the
    // caller adds it.
    return ViewDataBinding.<SearchItemGenreFullViewBinding>inflateInternal(inflater, R.layout.search_item_genre_full_view, null, false, component);
  }

  public static SearchItemGenreFullViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchItemGenreFullViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the lookup yields the matching binding class, then casts the
    // result to the abstract type.
    return (SearchItemGenreFullViewBinding)bind(component, view, R.layout.search_item_genre_full_view);
  }
}
