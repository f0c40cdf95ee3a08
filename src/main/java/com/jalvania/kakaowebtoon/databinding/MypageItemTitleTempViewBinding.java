/*
 * Declares the views and variables of the temp-title list item, along with static factories.
 * inflate builds a new view tree from mypage_item_title_temp_view, and bind wraps a view that
 * already holds that layout. Each overload without a component argument passes DataBindingUtil's
 * default component to its deprecated sibling. Subclasses supply setData and setPosition, which
 * decide how the stored values reach the views.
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

public abstract class MypageItemTitleTempViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Written by the subclass's setData and read back by getData. It is null until setData is first
   * called.
   */
  @Bindable
  protected MyPageTitleViewData mData;

  @Bindable
  protected Integer mPosition;

  /**
   * The subclass has already located and cast the text view. _localFieldCount tells the base class
   * how many observable fields to track.
   */
  protected MypageItemTitleTempViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTextView = titleTextView;
  }

  public abstract void setData(@Nullable MyPageTitleViewData data);

  @Nullable
  public MyPageTitleViewData getData() {
    return mData;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static MypageItemTitleTempViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller must add
    // the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MypageItemTitleTempViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MypageItemTitleTempViewBinding>inflateInternal(inflater, R.layout.mypage_item_title_temp_view, root, attachToRoot, component);
  }

  @NonNull
  public static MypageItemTitleTempViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MypageItemTitleTempViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no layout parameters
    // from a parent.
    return ViewDataBinding.<MypageItemTitleTempViewBinding>inflateInternal(inflater, R.layout.mypage_item_title_temp_view, null, false, component);
  }

  public static MypageItemTitleTempViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MypageItemTitleTempViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the mypage_item_title_temp_view layout id, and its result is cast to
    // this type.
    return (MypageItemTitleTempViewBinding)bind(component, view, R.layout.mypage_item_title_temp_view);
  }
}
