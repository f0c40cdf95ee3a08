/*
 * Declares the binding for one top-category item: a single category text view and a protected
 * mData field holding a MainTopViewData.TopCategory. The subclass must implement setData, and
 * getData only returns the stored field. The static inflate and bind overloads create or attach
 * the binding for R.layout.main_top_category_item_view_holder. The overloads without a component
 * argument use DataBindingUtil.getDefaultComponent().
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
import com.obnevik.kakaowebtoon.framework.repository.main.top.MainTopViewData;

public abstract class MainTopCategoryItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView categoryTextView;

  /**
   * The subclass writes this field in setData and reads it in executeBindings. It may be null, and
   * a null value leaves the text view showing null text.
   */
  protected MainTopViewData.TopCategory mData;

  protected MainTopCategoryItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView categoryTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryTextView = categoryTextView;
  }

  /**
   * The implementation decides how a new value marks the binding dirty and schedules a rebind.
   */
  public abstract void setData(@Nullable MainTopViewData.TopCategory data);

  @Nullable
  public MainTopViewData.TopCategory getData() {
    return mData;
  }

  @NonNull
  public static MainTopCategoryItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainTopCategoryItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates, supplying the default component. When attachToRoot is true, the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainTopCategoryItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the item layout and builds the binding subclass that matches its layout id.
    return ViewDataBinding.<MainTopCategoryItemViewHolderBinding>inflateInternal(inflater, R.layout.main_top_category_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainTopCategoryItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and no attach.
    return ViewDataBinding.<MainTopCategoryItemViewHolderBinding>inflateInternal(inflater, R.layout.main_top_category_item_view_holder, null, false, component);
  }

  public static MainTopCategoryItemViewHolderBinding bind(@NonNull View view) {
    // Wraps a view that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainTopCategoryItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from main_top_category_item_view_holder.
    return (MainTopCategoryItemViewHolderBinding)bind(component, view, R.layout.main_top_category_item_view_holder);
  }
}
