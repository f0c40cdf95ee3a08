/*
 * Gives typed access to the category text view of the now-hot category item layout and holds the
 * NowHotCategory value bound to it. Callers create it with inflate or bind and pass data through
 * setData. The implementation class turns each setData call into a rebind that writes the category
 * title into categoryTextView.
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
import com.obnevik.kakaowebtoon.framework.repository.main.nowhot.MainNowHotViewData;

public abstract class MainNowHotCategoryItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView categoryTextView;

  @Bindable
  protected MainNowHotViewData.NowHotCategory mData;

  protected MainNowHotCategoryItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView categoryTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryTextView = categoryTextView;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind, and then
   * executeBindings copies the category title into categoryTextView.
   */
  public abstract void setData(@Nullable MainNowHotViewData.NowHotCategory data);

  @Nullable
  public MainNowHotViewData.NowHotCategory getData() {
    return mData;
  }

  @NonNull
  public static MainNowHotCategoryItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainNowHotCategoryItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the parentless overload, always with the
    // main_now_hot_category_item_view_holder layout id.
    return ViewDataBinding.<MainNowHotCategoryItemViewHolderBinding>inflateInternal(inflater, R.layout.main_now_hot_category_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static MainNowHotCategoryItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainNowHotCategoryItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainNowHotCategoryItemViewHolderBinding>inflateInternal(inflater, R.layout.main_now_hot_category_item_view_holder, null, false, component);
  }

  public static MainNowHotCategoryItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainNowHotCategoryItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding found for a view that came from main_now_hot_category_item_view_holder.
    return (MainNowHotCategoryItemViewHolderBinding)bind(component, view, R.layout.main_now_hot_category_item_view_holder);
  }
}
