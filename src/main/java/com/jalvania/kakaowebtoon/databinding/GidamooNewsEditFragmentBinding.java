/*
 * Declares the data-binding holder for the gidamoo news edit fragment layout: six views as public
 * final fields and a GidamooNewsViewModel variable named vm. The static inflate and bind factories
 * resolve R.layout.gidamoo_news_edit_fragment. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). setVm is left to a subclass, and getVm reads back the
 * field that subclass writes.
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
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.gidamoo.GidamooNewsViewModel;

public abstract class GidamooNewsEditFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundLoadingView;

  @NonNull
  public final AppCompatImageButton closeImageButton;

  @NonNull
  public final AppCompatTextView deleteBtnTextView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ScrollHelperRecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Holds the view model last given to setVm; this class never assigns it, so it stays null until
   * then.
   */
  protected GidamooNewsViewModel mVm;

  /**
   * Views are stored exactly in parameter order, so a subclass must pass them in the same order.
   */
  protected GidamooNewsEditFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View backgroundLoadingView, AppCompatImageButton closeImageButton,
      AppCompatTextView deleteBtnTextView, ConstraintLayout headerLayout,
      ScrollHelperRecyclerView recyclerView, AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundLoadingView = backgroundLoadingView;
    this.closeImageButton = closeImageButton;
    this.deleteBtnTextView = deleteBtnTextView;
    this.headerLayout = headerLayout;
    this.recyclerView = recyclerView;
    this.titleTextView = titleTextView;
  }

  /**
   * Each subclass decides what setting vm does beyond storing it in mVm.
   */
  public abstract void setVm(@Nullable GidamooNewsViewModel vm);

  @Nullable
  public GidamooNewsViewModel getVm() {
    // Returns null if setVm was never called or was called with null.
    return mVm;
  }

  @NonNull
  public static GidamooNewsEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Default-component path with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GidamooNewsEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GidamooNewsEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass unchanged to inflateInternal along with this layout's id.
    return ViewDataBinding.<GidamooNewsEditFragmentBinding>inflateInternal(inflater, R.layout.gidamoo_news_edit_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GidamooNewsEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, but with a null root and attachToRoot false, so the view stays
    // unattached.
    return ViewDataBinding.<GidamooNewsEditFragmentBinding>inflateInternal(inflater, R.layout.gidamoo_news_edit_fragment, null, false, component);
  }

  public static GidamooNewsEditFragmentBinding bind(@NonNull View view) {
    // Fills in the default component before binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GidamooNewsEditFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from gidamoo_news_edit_fragment.
    return (GidamooNewsEditFragmentBinding)bind(component, view, R.layout.gidamoo_news_edit_fragment);
  }
}
