/*
 * Declares the abstract binding for the edit screen of the recent list. It holds five view
 * references: close button, delete text, recycler view, gnbContainerLayout and title. It has no
 * bound variables, so it serves only for view lookup. The inflate and bind overloads funnel into
 * ViewDataBinding against R.layout.my_recent_edit_fragment, with the default component unless one
 * is passed.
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

public abstract class MyRecentEditFragmentBinding extends ViewDataBinding {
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

  /**
   * Receives the views already located by the subclass and passes _localFieldCount on to
   * ViewDataBinding.
   */
  protected MyRecentEditFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton closeImageButton, AppCompatTextView deleteBtnTextView,
      RecyclerView editRecyclerView, ConstraintLayout gnbContainerLayout,
      AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImageButton = closeImageButton;
    this.deleteBtnTextView = deleteBtnTextView;
    this.editRecyclerView = editRecyclerView;
    this.gnbContainerLayout = gnbContainerLayout;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static MyRecentEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyRecentEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyRecentEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding class that inflateInternal creates.
    return ViewDataBinding.<MyRecentEditFragmentBinding>inflateInternal(inflater, R.layout.my_recent_edit_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MyRecentEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyRecentEditFragmentBinding>inflateInternal(inflater, R.layout.my_recent_edit_fragment, null, false, component);
  }

  public static MyRecentEditFragmentBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyRecentEditFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from R.layout.my_recent_edit_fragment.
    return (MyRecentEditFragmentBinding)bind(component, view, R.layout.my_recent_edit_fragment);
  }
}
