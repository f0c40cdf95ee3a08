/*
 * Declares the data-binding type for the favorites edit fragment layout. Five public view fields
 * give callers the close button, delete text, edit list, header container and title. The static
 * inflate and bind overloads all route through ViewDataBinding with this layout's resource id,
 * using DataBindingUtil's default component when none is given.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvania.kakaowebtoon.R;

public abstract class MyFavoriteEditFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton closeImageButton;

  @NonNull
  public final AppCompatTextView deleteBtnTextView;

  @NonNull
  public final RecyclerView editRecyclerView;

  @NonNull
  public final ConstraintLayout gnbContainerLayout;

  @NonNull
  public final AppCompatTextView titleTextView;

  protected MyFavoriteEditFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton closeImageButton,
      AppCompatTextView deleteBtnTextView, RecyclerView editRecyclerView,
      ConstraintLayout gnbContainerLayout, AppCompatTextView titleTextView) {
    // _localFieldCount is passed through so the base class knows how many observable fields the
    // subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImageButton = closeImageButton;
    this.deleteBtnTextView = deleteBtnTextView;
    this.editRecyclerView = editRecyclerView;
    this.gnbContainerLayout = gnbContainerLayout;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static MyFavoriteEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyFavoriteEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyFavoriteEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding the library creates for
    // it.
    return ViewDataBinding.<MyFavoriteEditFragmentBinding>inflateInternal(inflater, R.layout.my_favorite_edit_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MyFavoriteEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attach set to false.
    return ViewDataBinding.<MyFavoriteEditFragmentBinding>inflateInternal(inflater, R.layout.my_favorite_edit_fragment, null, false, component);
  }

  public static MyFavoriteEditFragmentBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyFavoriteEditFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind call returns a ViewDataBinding, so the result is cast to this layout's type.
    return (MyFavoriteEditFragmentBinding)bind(component, view, R.layout.my_favorite_edit_fragment);
  }
}
