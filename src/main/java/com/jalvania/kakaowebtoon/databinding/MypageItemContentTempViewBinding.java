/*
 * Gives typed access to the mypage_item_content_temp_view layout. It exposes the same seven views
 * and the same three bindable variables (content data, click holder, list position) as the
 * collection item binding. The abstract setters leave storage and rebinding to a concrete
 * subclass, while the getters return whatever was stored last. The inflate and bind overloads all
 * reach the data binding library with this layout id, falling back to the default component when
 * none is given.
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

public abstract class MypageItemContentTempViewBinding extends ViewDataBinding {
  /**
   * Each view field is final and non-null, resolved once from the hierarchy passed to the
   * constructor.
   */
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
   * Subclass setters write these fields, and its binding and click code reads them; all start out
   * null.
   */
  @Bindable
  protected MyPageContentViewData mData;

  @Bindable
  protected MyPageClickHolder mClickHolder;

  @Bindable
  protected Integer mPosition;

  /**
   * The views are stored as given, and _localFieldCount is handed to the base class for its
   * observable-field tracking.
   */
  protected MypageItemContentTempViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView badge01, AppCompatImageView badge02,
      Space badgeSpace, AppCompatImageView contentImageView, AppCompatImageView contentTitleImageView,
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

  public abstract void setData(@Nullable MyPageContentViewData data);

  /**
   * Returns the last stored value, which can be newer than what the views show if no rebind has
   * run yet.
   */
  @Nullable
  public MyPageContentViewData getData() {
    return mData;
  }

  public abstract void setClickHolder(@Nullable MyPageClickHolder clickHolder);

  @Nullable
  public MyPageClickHolder getClickHolder() {
    return mClickHolder;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the item is left for the caller
   * to add, as when creating list item views.
   */
  @NonNull
  public static MypageItemContentTempViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MypageItemContentTempViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MypageItemContentTempViewBinding>inflateInternal(inflater, R.layout.mypage_item_content_temp_view, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root's layout params are not resolved against a container.
   */
  @NonNull
  public static MypageItemContentTempViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MypageItemContentTempViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MypageItemContentTempViewBinding>inflateInternal(inflater, R.layout.mypage_item_content_temp_view, null, false, component);
  }

  /**
   * Binds to an existing view; the cast relies on the view being the root of
   * mypage_item_content_temp_view.
   */
  public static MypageItemContentTempViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MypageItemContentTempViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MypageItemContentTempViewBinding)bind(component, view, R.layout.mypage_item_content_temp_view);
  }
}
