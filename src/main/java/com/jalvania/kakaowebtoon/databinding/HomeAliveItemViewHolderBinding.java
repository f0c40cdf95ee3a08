/*
 * Holds typed references to the views of the alive item row layout: aliveIcoView, the FrameLayout
 * aliveImageLayout, the ConstraintLayout aliveLayout, aliveTitleTextView, a plain View named
 * episodeLine and gifImageView. It declares no variables. Its public inflate and bind overloads
 * supply DataBindingUtil's default component and delegate to the deprecated overloads, which
 * resolve against R.layout.home_alive_item_view_holder.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

public abstract class HomeAliveItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView aliveIcoView;

  @NonNull
  public final FrameLayout aliveImageLayout;

  @NonNull
  public final ConstraintLayout aliveLayout;

  @NonNull
  public final AppCompatTextView aliveTitleTextView;

  @NonNull
  public final View episodeLine;

  @NonNull
  public final ImageView gifImageView;

  /**
   * Sets each field exactly once from views the subclass resolved. episodeLine is typed View, so
   * passing the wrong view there would not fail any cast; keep the argument order in step with the
   * subclass.
   */
  protected HomeAliveItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView aliveIcoView, FrameLayout aliveImageLayout,
      ConstraintLayout aliveLayout, AppCompatTextView aliveTitleTextView, View episodeLine,
      ImageView gifImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aliveIcoView = aliveIcoView;
    this.aliveImageLayout = aliveImageLayout;
    this.aliveLayout = aliveLayout;
    this.aliveTitleTextView = aliveTitleTextView;
    this.episodeLine = episodeLine;
    this.gifImageView = gifImageView;
  }

  @NonNull
  public static HomeAliveItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to the detached path: the next overload inflates with root null and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeAliveItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false gives the row the parent's layout parameters
    // without adding it. This is the usual form for list rows.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeAliveItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeAliveItemViewHolderBinding>inflateInternal(inflater, R.layout.home_alive_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeAliveItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeAliveItemViewHolderBinding>inflateInternal(inflater, R.layout.home_alive_item_view_holder, null, false, component);
  }

  public static HomeAliveItemViewHolderBinding bind(@NonNull View view) {
    // DataBindingUtil's default component is null unless the app has set one, which the Nullable
    // component parameter allows.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeAliveItemViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited three-argument bind and casts its result. The view must come from this
    // layout.
    return (HomeAliveItemViewHolderBinding)bind(component, view, R.layout.home_alive_item_view_holder);
  }
}
