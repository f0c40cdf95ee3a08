/*
 * Declares the binding type for the mypage_item_content_view layout. It exposes the layout's seven
 * views as final fields and five bindable variables whose setters a subclass supplies. Getters
 * only return the protected fields, so each reads null until its setter runs. Every static inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or bind with the same layout id, and
 * falls back to DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.app.mypage.MyPageClickHolder;
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageContentViewData;

public abstract class MypageItemContentViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView badge01;

  @NonNull
  public final AppCompatImageView badge02;

  @NonNull
  public final Space badgeSpace;

  @NonNull
  public final AppCompatImageView contentImageView;

  @NonNull
  public final AppCompatImageView contentTitleImageView;

  @NonNull
  public final View contentTitleLayer;

  @NonNull
  public final AppCompatTextView contentTitleTextView;

  /**
   * Bindable variables are boxed, so null can mean not yet set. Only the setter schedules a
   * rebind; writing the field directly does not.
   */
  @Bindable
  protected Boolean mIsSelected;

  @Bindable
  protected Boolean mIsEditMode;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected MyPageContentViewData mData;

  @Bindable
  protected MyPageClickHolder mClickHolder;

  protected MypageItemContentViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView badge01, AppCompatImageView badge02, Space badgeSpace,
      AppCompatImageView contentImageView, AppCompatImageView contentTitleImageView,
      View contentTitleLayer, AppCompatTextView contentTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badge01 = badge01;
    this.badge02 = badge02;
    this.badgeSpace = badgeSpace;
    this.contentImageView = contentImageView;
    this.contentTitleImageView = contentTitleImageView;
    this.contentTitleLayer = contentTitleLayer;
    this.contentTitleTextView = contentTitleTextView;
  }

  /**
   * Abstract so the subclass can record which variable changed; setVariable calls with a matching
   * id reach these same methods.
   */
  public abstract void setIsSelected(@Nullable Boolean isSelected);

  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  public abstract void setIsEditMode(@Nullable Boolean isEditMode);

  @Nullable
  public Boolean getIsEditMode() {
    return mIsEditMode;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setData(@Nullable MyPageContentViewData data);

  @Nullable
  public MyPageContentViewData getData() {
    return mData;
  }

  public abstract void setClickHolder(@Nullable MyPageClickHolder clickHolder);

  @Nullable
  public MyPageClickHolder getClickHolder() {
    return mClickHolder;
  }

  /**
   * Uses the default binding component; when attachToRoot is false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static MypageItemContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MypageItemContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MypageItemContentViewBinding>inflateInternal(inflater, R.layout.mypage_item_content_view, root, attachToRoot, component);
  }

  @NonNull
  public static MypageItemContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MypageItemContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view has no parent and gets no layout
    // parameters from one.
    return ViewDataBinding.<MypageItemContentViewBinding>inflateInternal(inflater, R.layout.mypage_item_content_view, null, false, component);
  }

  /**
   * Wraps a view already built from this layout instead of inflating a new one; the cast in the
   * overload below holds because the same layout id is passed.
   */
  public static MypageItemContentViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MypageItemContentViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (MypageItemContentViewBinding)bind(component, view, R.layout.mypage_item_content_view);
  }
}
