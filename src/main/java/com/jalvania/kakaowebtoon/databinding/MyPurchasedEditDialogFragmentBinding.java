/*
 * Abstract binding for the purchased-edit dialog layout, with five public final views and static
 * factories that inflate R.layout.my_purchased_edit_dialog_fragment or bind an already inflated
 * root. Each factory reaches inflateInternal or bind with that layout id, and overloads taking no
 * component use DataBindingUtil.getDefaultComponent(). It declares no bindable variable.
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

public abstract class MyPurchasedEditDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View bottomGradient;

  @NonNull
  public final AppCompatImageButton closeImageButton;

  @NonNull
  public final AppCompatTextView deleteBtnTextView;

  @NonNull
  public final RecyclerView editRecyclerView;

  @NonNull
  public final View gnbView;

  /**
   * The views are handed in by a subclass after lookup and assigned once, so these references
   * never change for this binding.
   */
  protected MyPurchasedEditDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomGradient, AppCompatImageButton closeImageButton,
      AppCompatTextView deleteBtnTextView, RecyclerView editRecyclerView, View gnbView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomGradient = bottomGradient;
    this.closeImageButton = closeImageButton;
    this.deleteBtnTextView = deleteBtnTextView;
    this.editRecyclerView = editRecyclerView;
    this.gnbView = gnbView;
  }

  @NonNull
  public static MyPurchasedEditDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added under root; when false, root only
    // informs layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyPurchasedEditDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyPurchasedEditDialogFragmentBinding>inflateInternal(inflater, R.layout.my_purchased_edit_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MyPurchasedEditDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the four-argument form with no parent: default component and a detached result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyPurchasedEditDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned layout is detached.
    return ViewDataBinding.<MyPurchasedEditDialogFragmentBinding>inflateInternal(inflater, R.layout.my_purchased_edit_dialog_fragment, null, false, component);
  }

  public static MyPurchasedEditDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyPurchasedEditDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result, so view must be the root of a my_purchased_edit_dialog_fragment layout.
    return (MyPurchasedEditDialogFragmentBinding)bind(component, view, R.layout.my_purchased_edit_dialog_fragment);
  }
}
