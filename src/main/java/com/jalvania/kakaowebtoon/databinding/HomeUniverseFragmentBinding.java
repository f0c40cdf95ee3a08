/*
 * Holds references to the three views of the universe fragment layout: a close button, a mask view
 * and a RecyclerView for the list. It declares no bindable variables, so callers only inflate or
 * bind it and then work with the views directly. Each static factory resolves the
 * home_universe_fragment layout through ViewDataBinding, and the overloads without a component
 * argument use DataBindingUtil's default component.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvania.kakaowebtoon.R;

public abstract class HomeUniverseFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeButton;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final RecyclerView universeListView;

  protected HomeUniverseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeButton, View maskView, RecyclerView universeListView) {
    // The local field count is passed through unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.maskView = maskView;
    this.universeListView = universeListView;
  }

  @NonNull
  public static HomeUniverseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent and no layout params from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeUniverseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent with attachToRoot false, so the caller decides where the root is added.
    return ViewDataBinding.<HomeUniverseFragmentBinding>inflateInternal(
        inflater, R.layout.home_universe_fragment, null, false, component
        );
  }

  @NonNull
  public static HomeUniverseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplying the fragment's container lets the root's layout params be resolved against it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeUniverseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeUniverseFragmentBinding>inflateInternal(
        inflater, R.layout.home_universe_fragment, root, attachToRoot, component
        );
  }

  /**
   * Wraps a view already inflated from this layout, such as one handed to a fragment after
   * creation.
   */
  public static HomeUniverseFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeUniverseFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for the fragment layout id, and the result is cast to
    // this type.
    return (HomeUniverseFragmentBinding)bind(component, view, R.layout.home_universe_fragment);
  }
}
