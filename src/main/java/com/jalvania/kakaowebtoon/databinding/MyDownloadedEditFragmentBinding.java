/*
 * Declares the typed view handles of the downloaded-edit fragment layout and the static ways to
 * obtain them. Every inflate overload ends in inflateInternal with the my_downloaded_edit_fragment
 * layout id, and bind routes to the library's bind for that same id. Either way the caller gets a
 * concrete subclass with the five final view fields already filled. The overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.ScrollHelperRecyclerView;

import com.jalvania.kakaowebtoon.R;

public abstract class MyDownloadedEditFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton closeImageButton;

  @NonNull
  public final AppCompatTextView deleteBtnTextView;

  @NonNull
  public final ScrollHelperRecyclerView editRecyclerView;

  @NonNull
  public final ConstraintLayout gnbContainerLayout;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * _localFieldCount tells the base class how many observable fields to track. The view arguments
   * are stored once here and never reassigned.
   */
  protected MyDownloadedEditFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton closeImageButton, AppCompatTextView deleteBtnTextView,
      ScrollHelperRecyclerView editRecyclerView, ConstraintLayout gnbContainerLayout,
      AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImageButton = closeImageButton;
    this.deleteBtnTextView = deleteBtnTextView;
    this.editRecyclerView = editRecyclerView;
    this.gnbContainerLayout = gnbContainerLayout;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static MyDownloadedEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, so both entry points share the same layout id and
    // inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyDownloadedEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyDownloadedEditFragmentBinding>inflateInternal(inflater, R.layout.my_downloaded_edit_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MyDownloadedEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyDownloadedEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the root's layout parameters are not resolved against any
    // container, and the caller must attach the returned root itself.
    return ViewDataBinding.<MyDownloadedEditFragmentBinding>inflateInternal(inflater, R.layout.my_downloaded_edit_fragment, null, false, component);
  }

  /**
   * The view must be the root of an inflated my_downloaded_edit_fragment layout, because the
   * lookup is keyed by that layout id.
   */
  public static MyDownloadedEditFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyDownloadedEditFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MyDownloadedEditFragmentBinding)bind(component, view, R.layout.my_downloaded_edit_fragment);
  }
}
