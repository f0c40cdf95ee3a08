/*
 * Declares the abstract binding for the horizontal content holder layout, which exposes the
 * included content item views through one final field. The inflate overloads pass this layout id
 * to inflateInternal, and the bind overloads pass it to ViewDataBinding.bind. Both use the default
 * component from DataBindingUtil when the caller gives none. The data binding library then builds
 * the concrete subclass for the layout.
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

/**
 * Holder layout that wraps common_content_item_view as an included layout.
 */
public abstract class CommonContentHorizontalItemViewHolderBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor, from the value the subclass finds for the included view.
   */
  @NonNull
  public final CommonContentItemViewBinding contentContainerLayout;

  protected CommonContentHorizontalItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonContentItemViewBinding contentContainerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // The field is final, so the included binding cannot be swapped after construction.
    this.contentContainerLayout = contentContainerLayout;
  }

  @NonNull
  public static CommonContentHorizontalItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component registered with DataBindingUtil, so callers need not pass
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonContentHorizontalItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot goes straight to inflateInternal, which inflates this layout under root and
    // returns its binding.
    return ViewDataBinding.<CommonContentHorizontalItemViewHolderBinding>inflateInternal(inflater, R.layout.common_content_horizontal_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static CommonContentHorizontalItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root has no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonContentHorizontalItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the layout params of the layout's root element are not resolved against
    // any parent.
    return ViewDataBinding.<CommonContentHorizontalItemViewHolderBinding>inflateInternal(inflater, R.layout.common_content_horizontal_item_view_holder, null, false, component);
  }

  /**
   * The view must be the root of common_content_horizontal_item_view_holder, or the cast in the overload
   * below fails.
   */
  public static CommonContentHorizontalItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonContentHorizontalItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding the library finds for this view is of this class.
    return (CommonContentHorizontalItemViewHolderBinding)bind(component, view, R.layout.common_content_horizontal_item_view_holder);
  }
}
