/*
 * Gives callers typed, non-null handles on the three views of the recommend row layout, plus
 * static ways to get a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload ends in ViewDataBinding.bind. Both are
 * keyed by R.layout.home_info_recommend_recyclerview_holder, so the data binding library picks the
 * concrete subclass from that layout id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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

public abstract class HomeInfoRecommendRecyclerviewHolderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout recommendLayout;

  @NonNull
  public final RecyclerView recommendRecyclerView;

  @NonNull
  public final EllipsizeTextView recommendText;

  /**
   * Only subclasses call this, passing views already looked up from the inflated tree. Each view
   * is stored once in a final field, so pointing at different views means creating a new binding.
   */
  protected HomeInfoRecommendRecyclerviewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout recommendLayout, RecyclerView recommendRecyclerView,
      EllipsizeTextView recommendText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recommendLayout = recommendLayout;
    this.recommendRecyclerView = recommendRecyclerView;
    this.recommendText = recommendText;
  }

  @NonNull
  public static HomeInfoRecommendRecyclerviewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeInfoRecommendRecyclerviewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object _bindingComponent) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout parameters for the layout's top view.
    return ViewDataBinding.<HomeInfoRecommendRecyclerviewHolderBinding>inflateInternal(inflater, R.layout.home_info_recommend_recyclerview_holder, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static HomeInfoRecommendRecyclerviewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeInfoRecommendRecyclerviewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    // A null parent means the layout's top view gets no parent-derived layout parameters and is
    // not attached anywhere.
    return ViewDataBinding.<HomeInfoRecommendRecyclerviewHolderBinding>inflateInternal(inflater, R.layout.home_info_recommend_recyclerview_holder, null, false, _bindingComponent);
  }

  public static HomeInfoRecommendRecyclerviewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeInfoRecommendRecyclerviewHolderBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The view must be the root of this layout; the cast assumes the binding returned for that
    // view belongs to this class.
    return (HomeInfoRecommendRecyclerviewHolderBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.home_info_recommend_recyclerview_holder);
  }
}
