/*
 * Declares the binding type for the mypage_item_title_collection_view layout, with one text view
 * and two bindable variables, position and data, whose setters a subclass supplies. The static
 * inflate and bind overloads end in ViewDataBinding.inflateInternal or bind with that layout id,
 * and use DataBindingUtil.getDefaultComponent() when no component is given.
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

public abstract class MypageItemTitleCollectionViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Getters return these fields directly, so they read null until set; the subclass decides
   * whether a change triggers a rebind.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected MyPageTitleViewData mData;

  protected MypageItemTitleCollectionViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTextView = titleTextView;
  }

  /**
   * In the implementation below, this only stores the value and requests no rebind, so getPosition
   * is the only way the value is read back.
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
  public static MypageItemTitleCollectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MypageItemTitleCollectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MypageItemTitleCollectionViewBinding>inflateInternal(inflater, R.layout.mypage_item_title_collection_view, root, attachToRoot, component);
  }

  @NonNull
  public static MypageItemTitleCollectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MypageItemTitleCollectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached view with no parent layout parameters.
    return ViewDataBinding.<MypageItemTitleCollectionViewBinding>inflateInternal(inflater, R.layout.mypage_item_title_collection_view, null, false, component);
  }

  public static MypageItemTitleCollectionViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MypageItemTitleCollectionViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because bind is given this layout id; an existing view is wrapped instead of
    // a new one being inflated.
    return (MypageItemTitleCollectionViewBinding)bind(component, view, R.layout.mypage_item_title_collection_view);
  }
}
