/*
 * Declares the view fields and three bindable variables for a single news row: the MyNewsViewData
 * shown, the row's position and a MyNewsClickHolder. The constructor stores views the concrete
 * binding has already located. The abstract setters leave to that subclass how each variable
 * updates the views, and the getters return the last stored value. Static inflate and bind methods
 * route through ViewDataBinding with this row layout's id, and overloads without a component use
 * DataBindingUtil's default.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.app.menu.mynews.MyNewsClickHolder;
import com.obnevik.kakaowebtoon.customview.widget.CircleImageView;
import com.obnevik.kakaowebtoon.framework.repository.menu.mynews.MyNewsViewData;

public abstract class MyNewsNormalViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bigThumbnailImageView;

  @NonNull
  public final AppCompatTextView descTextView;

  @NonNull
  public final AppCompatTextView expireDateTextView;

  @NonNull
  public final View multiResDummyView;

  @NonNull
  public final View redDotView;

  @NonNull
  public final CircleImageView smallThumbnailImageView;

  @NonNull
  public final AppCompatTextView timeTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  @Bindable
  protected MyNewsViewData mData;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected MyNewsClickHolder mClickHolder;

  /**
   * The views arrive already located; this constructor only stores them.
   */
  protected MyNewsNormalViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView bigThumbnailImageView, AppCompatTextView descTextView,
      AppCompatTextView expireDateTextView, View multiResDummyView, View redDotView,
      CircleImageView smallThumbnailImageView, AppCompatTextView timeTextView,
      AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bigThumbnailImageView = bigThumbnailImageView;
    this.descTextView = descTextView;
    this.expireDateTextView = expireDateTextView;
    this.multiResDummyView = multiResDummyView;
    this.redDotView = redDotView;
    this.smallThumbnailImageView = smallThumbnailImageView;
    this.timeTextView = timeTextView;
    this.titleTextView = titleTextView;
  }

  public abstract void setData(@Nullable MyNewsViewData data);

  @Nullable
  public MyNewsViewData getData() {
    return mData;
  }

  /**
   * Takes a nullable Integer, so a caller may clear the position.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setClickHolder(@Nullable MyNewsClickHolder clickHolder);

  @Nullable
  public MyNewsClickHolder getClickHolder() {
    return mClickHolder;
  }

  @NonNull
  public static MyNewsNormalViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a parent with attachToParent false applies the parent's layout params without adding
   * the view to it.
   */
  @NonNull
  public static MyNewsNormalViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyNewsNormalViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal uses R.layout.my_news_normal_view_holder and casts the result to this type.
    return ViewDataBinding.<MyNewsNormalViewHolderBinding>inflateInternal(inflater, R.layout.my_news_normal_view_holder, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static MyNewsNormalViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, no parent layout params are applied.
    return ViewDataBinding.<MyNewsNormalViewHolderBinding>inflateInternal(inflater, R.layout.my_news_normal_view_holder, null, false, component);
  }

  public static MyNewsNormalViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyNewsNormalViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from the row layout; the cast requires its binding to be of
    // this type.
    return (MyNewsNormalViewHolderBinding)bind(component, view, R.layout.my_news_normal_view_holder);
  }
}
