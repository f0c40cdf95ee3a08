/*
 * Declares the binding for the gift list header layout. The layout exposes no views and no
 * variables, so the binding only carries the root view, binding component and local field count to
 * ViewDataBinding. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to deprecated forms, which call
 * ViewDataBinding.inflateInternal with R.layout.main_gift_header_item_view_holder. The bind
 * overloads wrap a view already inflated from that layout.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

public abstract class MainGiftHeaderItemViewHolderBinding extends ViewDataBinding {
  protected MainGiftHeaderItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // No fields are stored because the layout names no views.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MainGiftHeaderItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainGiftHeaderItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the header view is added to root as it is inflated.
    return ViewDataBinding.<MainGiftHeaderItemViewHolderBinding>inflateInternal(inflater, R.layout.main_gift_header_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static MainGiftHeaderItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainGiftHeaderItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the header root without a parent.
    return ViewDataBinding.<MainGiftHeaderItemViewHolderBinding>inflateInternal(inflater, R.layout.main_gift_header_item_view_holder, null, false, component);
  }

  public static MainGiftHeaderItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainGiftHeaderItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view comes from the header layout.
    return (MainGiftHeaderItemViewHolderBinding)bind(component, view, R.layout.main_gift_header_item_view_holder);
  }
}
