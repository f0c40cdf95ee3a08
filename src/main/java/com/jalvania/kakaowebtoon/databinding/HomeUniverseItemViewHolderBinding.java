/*
 * Holds references to the views of one universe list item and the bindable item data, of the
 * nested UniverseInfo type from HomeWebtoonViewData. Callers create it through the static inflate
 * or bind factories, which resolve the home_universe_item_view_holder layout through
 * ViewDataBinding, and then pass an item to setData. The getter returns only the stored field,
 * which stays null until a value is set.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.layout.RectImageListView;
import com.obnevik.kakaowebtoon.customview.widget.EllipsizeTextView;
import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonViewData;

public abstract class HomeUniverseItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView exploreTextView;

  /**
   * Custom view type; its API is not visible here, so work with it through its own class.
   */
  @NonNull
  public final RectImageListView imageListView;

  @NonNull
  public final AppCompatTextView labelTextView;

  /**
   * The two title views use the custom EllipsizeTextView type rather than the AppCompat text view
   * used for the label and explore text.
   */
  @NonNull
  public final EllipsizeTextView title1TextView;

  @NonNull
  public final EllipsizeTextView title2TextView;

  /**
   * Typed as the nested UniverseInfo, not the enclosing view data, so only the item's own info is
   * bound.
   */
  @Bindable
  protected HomeWebtoonViewData.UniverseInfo mData;

  protected HomeUniverseItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView exploreTextView, RectImageListView imageListView,
      AppCompatTextView labelTextView, EllipsizeTextView title1TextView,
      EllipsizeTextView title2TextView) {
    // The subclass must pass the views in this exact parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.exploreTextView = exploreTextView;
    this.imageListView = imageListView;
    this.labelTextView = labelTextView;
    this.title1TextView = title1TextView;
    this.title2TextView = title2TextView;
  }

  /**
   * Abstract here; the concrete binding supplies the dirty-flag and rebind handling.
   */
  public abstract void setData(@Nullable HomeWebtoonViewData.UniverseInfo data);

  @Nullable
  public HomeWebtoonViewData.UniverseInfo getData() {
    return mData;
  }

  @NonNull
  public static HomeUniverseItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and returns a detached root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeUniverseItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent with attachToRoot false: the root is not added anywhere and gets no layout
    // params from a parent.
    return ViewDataBinding.<HomeUniverseItemViewHolderBinding>inflateInternal(
        inflater, R.layout.home_universe_item_view_holder, null, false, component
        );
  }

  @NonNull
  public static HomeUniverseItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the list as root with attachToRoot false to get correct item layout params without
    // adding the view yet.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeUniverseItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands the component, if any, through unchanged for binding adapters to use.
    return ViewDataBinding.<HomeUniverseItemViewHolderBinding>inflateInternal(
        inflater, R.layout.home_universe_item_view_holder, root, attachToRoot, component
        );
  }

  /**
   * Reuses an existing item view of this layout instead of inflating one.
   */
  public static HomeUniverseItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeUniverseItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HomeUniverseItemViewHolderBinding)bind(component, view, R.layout.home_universe_item_view_holder);
  }
}
