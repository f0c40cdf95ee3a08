/*
 * Data-binding base type for the search_item_recent_title_view layout, holding its one
 * titleTextView. The inflate overloads fill in the default component and call
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads bind an existing tree
 * through ViewDataBinding for that layout id.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

public abstract class SearchItemRecentTitleViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * The text view must be passed already resolved and cast; it is kept in a final field for the
   * life of the binding.
   */
  protected SearchItemRecentTitleViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static SearchItemRecentTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchItemRecentTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchItemRecentTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates the layout and binds it, so titleTextView is set on the
    // returned object; attachToRoot true adds the tree to root.
    return ViewDataBinding.<SearchItemRecentTitleViewBinding>inflateInternal(inflater, R.layout.search_item_recent_title_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SearchItemRecentTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment; layout parameters are not taken from any container.
    return ViewDataBinding.<SearchItemRecentTitleViewBinding>inflateInternal(inflater, R.layout.search_item_recent_title_view, null, false, component);
  }

  public static SearchItemRecentTitleViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchItemRecentTitleViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding select the binding class for this layout; the cast
    // narrows its general result.
    return (SearchItemRecentTitleViewBinding)bind(component, view, R.layout.search_item_recent_title_view);
  }
}
