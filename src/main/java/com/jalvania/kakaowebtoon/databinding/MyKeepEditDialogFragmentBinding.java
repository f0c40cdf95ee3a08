/*
 * Typed holder for the four views of the my_keep_edit_dialog_fragment layout, plus static
 * factories that inflate or bind that layout. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload ends in
 * ViewDataBinding.bind. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The constructor only stores views already looked up by a
 * subclass.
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

public abstract class MyKeepEditDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton closeImageButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView deleteBtnTextView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView editRecyclerView;

  @NonNull
  public final android.view.View gnbView;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its observer tracking from it;
   * the views arrive already cast, in this fixed order.
   */
  protected MyKeepEditDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageButton closeImageButton,
      androidx.appcompat.widget.AppCompatTextView deleteBtnTextView,
      androidx.recyclerview.widget.RecyclerView editRecyclerView, android.view.View gnbView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImageButton = closeImageButton;
    this.deleteBtnTextView = deleteBtnTextView;
    this.editRecyclerView = editRecyclerView;
    this.gnbView = gnbView;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static MyKeepEditDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyKeepEditDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyKeepEditDialogFragmentBinding>inflateInternal(inflater, R.layout.my_keep_edit_dialog_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static MyKeepEditDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyKeepEditDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyKeepEditDialogFragmentBinding>inflateInternal(inflater, R.layout.my_keep_edit_dialog_fragment, null, false, component);
  }

  /**
   * Binds to a view of this layout that is already inflated, using the default component; the cast
   * narrows the library result to this type.
   */
  public static MyKeepEditDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyKeepEditDialogFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (MyKeepEditDialogFragmentBinding)bind(component, view, R.layout.my_keep_edit_dialog_fragment);
  }
}
