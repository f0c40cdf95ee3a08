/*
 * Declares the data-binding type for the offline downloads fragment layout. Twelve public view
 * fields, set once by the protected constructor, give callers the list, empty-state text, header,
 * mode and edit buttons and delete controls. Every static inflate and bind overload funnels into
 * ViewDataBinding with this layout's resource id, and the library supplies the concrete subclass.
 * Overloads without a component argument pass DataBindingUtil's default component.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ScrollHelperRecyclerView;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.widget.DrawableCenterButton;

public abstract class MyDownloadedOfflineFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton closeEditImageButton;

  @NonNull
  public final View deleteBtnBackgroundView;

  @NonNull
  public final AppCompatTextView deleteBtnTextView;

  @NonNull
  public final DrawableCenterButton editButton;

  @NonNull
  public final AppCompatTextView emptyTextView;

  @NonNull
  public final ConstraintLayout gnbContainerLayout;

  @NonNull
  public final View gnbView;

  @NonNull
  public final Guideline guideEmpty;

  @NonNull
  public final ScrollHelperRecyclerView myPageRecyclerView;

  @NonNull
  public final DrawableCenterButton onlineModeButton;

  @NonNull
  public final ConstraintLayout subTabMenuContainer;

  @NonNull
  public final AppCompatTextView titleTextView;

  protected MyDownloadedOfflineFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton closeEditImageButton, View deleteBtnBackgroundView,
      AppCompatTextView deleteBtnTextView, DrawableCenterButton editButton,
      AppCompatTextView emptyTextView, ConstraintLayout gnbContainerLayout, View gnbView,
      Guideline guideEmpty, ScrollHelperRecyclerView myPageRecyclerView,
      DrawableCenterButton onlineModeButton, ConstraintLayout subTabMenuContainer,
      AppCompatTextView titleTextView) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeEditImageButton = closeEditImageButton;
    this.deleteBtnBackgroundView = deleteBtnBackgroundView;
    this.deleteBtnTextView = deleteBtnTextView;
    this.editButton = editButton;
    this.emptyTextView = emptyTextView;
    this.gnbContainerLayout = gnbContainerLayout;
    this.gnbView = gnbView;
    this.guideEmpty = guideEmpty;
    this.myPageRecyclerView = myPageRecyclerView;
    this.onlineModeButton = onlineModeButton;
    this.subTabMenuContainer = subTabMenuContainer;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static MyDownloadedOfflineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyDownloadedOfflineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyDownloadedOfflineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding the library creates for
    // it.
    return ViewDataBinding.<MyDownloadedOfflineFragmentBinding>inflateInternal(inflater, R.layout.my_downloaded_offline_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MyDownloadedOfflineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attach set to false.
    return ViewDataBinding.<MyDownloadedOfflineFragmentBinding>inflateInternal(inflater, R.layout.my_downloaded_offline_fragment, null, false, component);
  }

  public static MyDownloadedOfflineFragmentBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyDownloadedOfflineFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind call returns a ViewDataBinding, so the result is cast to this layout's type.
    return (MyDownloadedOfflineFragmentBinding)bind(component, view, R.layout.my_downloaded_offline_fragment);
  }
}
