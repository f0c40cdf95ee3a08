/*
 * Declares the binding type for the mypage_item_title_keep_view layout, in the same shape as the
 * collection-title binding: one titleTextView plus bindable position and data of type
 * MyPageTitleViewData. The inflate and bind overloads resolve with that layout id and fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageTitleViewData;

public abstract class MypageItemTitleKeepViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Held boxed and returned unchanged by the getters, so each is null until a subclass setter
   * stores a value.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected MyPageTitleViewData mData;

  protected MypageItemTitleKeepViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTextView = titleTextView;
  }

  /**
   * Abstract; the concrete setter decides whether a change marks the layout for rebinding.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setData(@Nullable MyPageTitleViewData data);

  @Nullable
  public MyPageTitleViewData getData() {
    return mData;
  }

  @NonNull
  public static MypageItemTitleKeepViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MypageItemTitleKeepViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MypageItemTitleKeepViewBinding>inflateInternal(inflater, R.layout.mypage_item_title_keep_view, root, attachToRoot, component);
  }

  @NonNull
  public static MypageItemTitleKeepViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MypageItemTitleKeepViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach give a detached view.
    return ViewDataBinding.<MypageItemTitleKeepViewBinding>inflateInternal(inflater, R.layout.mypage_item_title_keep_view, null, false, component);
  }

  public static MypageItemTitleKeepViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MypageItemTitleKeepViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view already built from this layout; the cast matches because the same
    // layout id is passed.
    return (MypageItemTitleKeepViewBinding)bind(component, view, R.layout.mypage_item_title_keep_view);
  }
}
