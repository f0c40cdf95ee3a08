/*
 * Typed handle on the home_first_preview_fragment layout, exposing homePreviewRecyclerView and
 * nextGoViewerButton as public final fields. The static factories come in pairs: each overload
 * without a component supplies DataBindingUtil's default component and calls its twin. The twin
 * passes this layout's id to ViewDataBinding.inflateInternal, or to bind for an existing view. The
 * subclass constructor resolves both views once and hands them to the constructor here.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

/**
 * Binding for home_first_preview_fragment.
 */
public abstract class HomeFirstPreviewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView homePreviewRecyclerView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton nextGoViewerButton;

  /**
   * Subclass-only. The two views arrive already looked up, in the same order as the fields, and
   * _localFieldCount goes to the base class.
   */
  protected HomeFirstPreviewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView homePreviewRecyclerView, androidx.appcompat.widget.AppCompatButton nextGoViewerButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homePreviewRecyclerView = homePreviewRecyclerView;
    this.nextGoViewerButton = nextGoViewerButton;
  }

  @NonNull
  public static HomeFirstPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFirstPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag go straight through to inflation, and a null component is
    // allowed.
    return ViewDataBinding.<HomeFirstPreviewFragmentBinding>inflateInternal(inflater, R.layout.home_first_preview_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFirstPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFirstPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false leaves the returned root unattached, so placing it in a container is
    // the caller's job.
    return ViewDataBinding.<HomeFirstPreviewFragmentBinding>inflateInternal(inflater, R.layout.home_first_preview_fragment, null, false, component);
  }

  public static HomeFirstPreviewFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFirstPreviewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind is cast to this type; that only succeeds for a view of this
    // layout.
    return (HomeFirstPreviewFragmentBinding)bind(component, view, R.layout.home_first_preview_fragment);
  }
}
