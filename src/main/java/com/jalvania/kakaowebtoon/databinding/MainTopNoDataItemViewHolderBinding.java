/*
 * Declares the typed view handles for the top list's no-data item: a ConstraintLayout and the text
 * view inside it. A subclass stores them once through the protected constructor. The static
 * inflate and bind overloads create or attach the binding for
 * R.layout.main_top_no_data_item_view_holder. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). This class declares no variables, so the views are its
 * only state.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

public abstract class MainTopNoDataItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout noDataLayout;

  @NonNull
  public final AppCompatTextView noDataTextView;

  protected MainTopNoDataItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout noDataLayout, AppCompatTextView noDataTextView) {
    // The super call comes first, as Java requires, and the two views are then kept in final
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataLayout = noDataLayout;
    this.noDataTextView = noDataTextView;
  }

  @NonNull
  public static MainTopNoDataItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainTopNoDataItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates, supplying the default component. When attachToRoot is true, the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainTopNoDataItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the no-data layout and returns the binding subclass chosen by its layout id.
    return ViewDataBinding.<MainTopNoDataItemViewHolderBinding>inflateInternal(inflater, R.layout.main_top_no_data_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainTopNoDataItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, so the caller places the view.
    return ViewDataBinding.<MainTopNoDataItemViewHolderBinding>inflateInternal(inflater, R.layout.main_top_no_data_item_view_holder, null, false, component);
  }

  public static MainTopNoDataItemViewHolderBinding bind(@NonNull View view) {
    // Wraps a view that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainTopNoDataItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from main_top_no_data_item_view_holder.
    return (MainTopNoDataItemViewHolderBinding)bind(component, view, R.layout.main_top_no_data_item_view_holder);
  }
}
