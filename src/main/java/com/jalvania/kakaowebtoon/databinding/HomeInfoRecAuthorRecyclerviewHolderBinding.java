/*
 * Holds typed references to three views of home_info_rec_author_recyclerview_holder: a
 * ConstraintLayout, a RecyclerView and an EllipsizeTextView. It also provides the static factories
 * that inflate that layout or wrap a view already inflated from it. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with this layout id, and the overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). Callers set up the list and text through
 * the public final fields, since the class declares no other accessors.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.widget.EllipsizeTextView;

public abstract class HomeInfoRecAuthorRecyclerviewHolderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout recAuthorLayout;

  @NonNull
  public final RecyclerView recAuthorRecyclerView;

  @NonNull
  public final EllipsizeTextView recAuthorText;

  /**
   * Stores the three views passed by a subclass in final fields, so they cannot be swapped after
   * construction.
   */
  protected HomeInfoRecAuthorRecyclerviewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout recAuthorLayout, RecyclerView recAuthorRecyclerView,
      EllipsizeTextView recAuthorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recAuthorLayout = recAuthorLayout;
    this.recAuthorRecyclerView = recAuthorRecyclerView;
    this.recAuthorText = recAuthorText;
  }

  @NonNull
  public static HomeInfoRecAuthorRecyclerviewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters and the caller adds the
    // returned view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeInfoRecAuthorRecyclerviewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeInfoRecAuthorRecyclerviewHolderBinding>inflateInternal(inflater, R.layout.home_info_rec_author_recyclerview_holder, root, attachToRoot, component);
  }

  @NonNull
  public static HomeInfoRecAuthorRecyclerviewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeInfoRecAuthorRecyclerviewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated without parent layout parameters and
    // is left detached.
    return ViewDataBinding.<HomeInfoRecAuthorRecyclerviewHolderBinding>inflateInternal(inflater, R.layout.home_info_rec_author_recyclerview_holder, null, false, component);
  }

  /**
   * Expects a view inflated from home_info_rec_author_recyclerview_holder, because bind looks it
   * up by that layout id.
   */
  public static HomeInfoRecAuthorRecyclerviewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeInfoRecAuthorRecyclerviewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HomeInfoRecAuthorRecyclerviewHolderBinding)bind(component, view, R.layout.home_info_rec_author_recyclerview_holder);
  }
}
