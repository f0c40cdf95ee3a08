/*
 * Exposes the single header title text view of the main_gidamoo_header_item_view_holder layout,
 * for use in a view holder. The static inflate and bind overloads fill in DataBindingUtil's
 * default component when the caller gives none. The deprecated forms that take a component reach
 * ViewDataBinding's inflateInternal or bind with the layout id and cast the result.
 * MainGidamooHeaderItemViewHolderBindingImpl locates the text view and calls the protected
 * constructor.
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

/**
 * A view binding class for the following layout(s):
 * <ul>
 * <li><code>main_gidamoo_header_item_view_holder</code></li>
 * </ul>
 */
public abstract class MainGidamooHeaderItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView headerTitle;

  /**
   * The subclass passes 0 for _localFieldCount, as it observes no fields.
   */
  protected MainGidamooHeaderItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView headerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTitle = headerTitle;
  }

  @NonNull
  public static MainGidamooHeaderItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainGidamooHeaderItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // In a list adapter, root is usually the parent view group and attachToRoot false, so the item
    // gets the parent's layout params but is left for the list to add.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainGidamooHeaderItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This is where the parent-aware inflate paths name the header layout.
    return (MainGidamooHeaderItemViewHolderBinding)inflateInternal(inflater, R.layout.main_gidamoo_header_item_view_holder, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainGidamooHeaderItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is supplied, so the item root gets no layout params from a parent.
    return (MainGidamooHeaderItemViewHolderBinding)inflateInternal(inflater, R.layout.main_gidamoo_header_item_view_holder, null, false, component);
  }

  public static MainGidamooHeaderItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainGidamooHeaderItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding the library returns for the view; it is then cast to
    // this class.
    return (MainGidamooHeaderItemViewHolderBinding)bind(component, view, R.layout.main_gidamoo_header_item_view_holder);
  }
}
