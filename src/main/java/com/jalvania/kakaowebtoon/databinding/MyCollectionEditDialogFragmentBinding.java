/*
 * Holds the views of the collection edit dialog layout as typed fields. It offers the usual
 * inflate and bind entry points for R.layout.my_collection_edit_dialog_fragment. It declares no
 * view-model variable, so a subclass only has views to supply through the constructor.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvania.kakaowebtoon.R;

public abstract class MyCollectionEditDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton closeImageButton;

  @NonNull
  public final AppCompatTextView deleteBtnTextView;

  @NonNull
  public final RecyclerView editRecyclerView;

  @NonNull
  public final View gnbView;

  /**
   * Stores the four views it is given. The fields are final, so they cannot be swapped after
   * construction.
   */
  protected MyCollectionEditDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton closeImageButton,
      AppCompatTextView deleteBtnTextView, RecyclerView editRecyclerView, View gnbView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImageButton = closeImageButton;
    this.deleteBtnTextView = deleteBtnTextView;
    this.editRecyclerView = editRecyclerView;
    this.gnbView = gnbView;
  }

  @NonNull
  public static MyCollectionEditDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyCollectionEditDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root. With false, root only
    // shapes the layout parameters.
    return ViewDataBinding.<MyCollectionEditDialogFragmentBinding>inflateInternal(inflater, R.layout.my_collection_edit_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MyCollectionEditDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyCollectionEditDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, the same as passing null and false to the four-argument
    // form.
    return ViewDataBinding.<MyCollectionEditDialogFragmentBinding>inflateInternal(inflater, R.layout.my_collection_edit_dialog_fragment, null, false, component);
  }

  public static MyCollectionEditDialogFragmentBinding bind(@NonNull View view) {
    // Uses the default component to bind a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyCollectionEditDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library returns the base binding type, which this cast narrows.
    return (MyCollectionEditDialogFragmentBinding)bind(component, view, R.layout.my_collection_edit_dialog_fragment);
  }
}
