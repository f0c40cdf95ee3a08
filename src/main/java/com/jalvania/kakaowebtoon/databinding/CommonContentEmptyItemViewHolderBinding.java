/*
 * Abstract data binding for an item layout with no exposed child views and no variables. Static
 * inflate overloads pass this layout's id to inflateInternal, and static bind overloads pass it to
 * the base bind and cast the result to this type. Overloads without a component fall back to
 * DataBindingUtil's default component.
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

public abstract class CommonContentEmptyItemViewHolderBinding extends ViewDataBinding {
  /**
   * The count passed up is the number of observed fields a subclass tracks.
   */
  protected CommonContentEmptyItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CommonContentEmptyItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonContentEmptyItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root; the binding returned is for the
    // inflated layout either way.
    return ViewDataBinding.<CommonContentEmptyItemViewHolderBinding>inflateInternal(inflater, R.layout.common_content_empty_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static CommonContentEmptyItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with the default component and creates the view detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonContentEmptyItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and false attach, so the view starts unattached.
    return ViewDataBinding.<CommonContentEmptyItemViewHolderBinding>inflateInternal(inflater, R.layout.common_content_empty_item_view_holder, null, false, component);
  }

  /**
   * The view must have been inflated from common_content_empty_item_view_holder.
   */
  public static CommonContentEmptyItemViewHolderBinding bind(@NonNull View view) {
    // Same as the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonContentEmptyItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the base bind yields this layout's binding class for the view.
    return (CommonContentEmptyItemViewHolderBinding)bind(component, view, R.layout.common_content_empty_item_view_holder);
  }
}
