/*
 * Declares the binding type for the recent-items "more" row: three bindable variables (click
 * holder, data, position), getters for them and static factories. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.my_recent_item_more_view. Storing a value
 * and scheduling a rebind is left to the subclass through the abstract setters.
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
import com.obnevik.kakaowebtoon.app.mypage.recent.MyRecentClickHolder;
import com.obnevik.kakaowebtoon.framework.repository.mypage.recent.MyRecentMoreViewData;

public abstract class MyRecentItemMoreViewBinding extends ViewDataBinding {
  @Bindable
  protected MyRecentClickHolder mClickHolder;

  @Bindable
  protected MyRecentMoreViewData mData;

  @Bindable
  protected Integer mPosition;

  /**
   * Passes the default binding component. With attachToRoot false, root only supplies layout
   * params and the inflated view is not added to it.
   */
  @NonNull
  public static MyRecentItemMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyRecentItemMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyRecentItemMoreViewBinding>inflateInternal(inflater, R.layout.my_recent_item_more_view, root, attachToRoot, component);
  }

  @NonNull
  public static MyRecentItemMoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyRecentItemMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container.
    return ViewDataBinding.<MyRecentItemMoreViewBinding>inflateInternal(inflater, R.layout.my_recent_item_more_view, null, false, component);
  }

  public static MyRecentItemMoreViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyRecentItemMoreViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for an already inflated view; the
    // result is cast to this type.
    return (MyRecentItemMoreViewBinding)bind(component, view, R.layout.my_recent_item_more_view);
  }

  @Nullable
  public MyRecentMoreViewData getData() {
    return mData;
  }

  /**
   * Abstract so that the subclass can set its dirty bit and request a rebind along with storing
   * the value.
   */
  public abstract void setData(@Nullable MyRecentMoreViewData data);

  @Nullable
  public MyRecentClickHolder getClickHolder() {
    return mClickHolder;
  }

  public abstract void setClickHolder(@Nullable MyRecentClickHolder clickHolder);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  /**
   * position is a boxed Integer that may be null; the subclass passes it unchanged to the click
   * holder.
   */
  public abstract void setPosition(@Nullable Integer position);

  /**
   * No view fields are taken here; this layout's base constructor needs only the component, root
   * and local field count.
   */
  protected MyRecentItemMoreViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
