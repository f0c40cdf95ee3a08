/*
 * Declares the view fields and bindable variables for the content alarm item layout, plus static
 * factories that inflate or bind it. The setters are abstract, so a subclass stores the values and
 * schedules rebinding, while the getters here return whatever was last stored. The inflate and
 * bind overloads without a component pass DataBindingUtil's default component to the overloads
 * that take one.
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

public abstract class MypageItemContentAlarmViewBinding extends ViewDataBinding {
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
   * Bindable variables start null and hold the last values passed to the setters; the getters
   * return them unchanged.
   */
  @Bindable
  protected MyPageContentViewData mData;

  @Bindable
  protected MyPageClickHolder mClickHolder;

  @Bindable
  protected Boolean mIsAlarmOn;

  @Bindable
  protected Integer mPosition;

  /**
   * Keeps the views the subclass found in the layout. _localFieldCount is the number of observable
   * fields the binding tracks, and it is passed straight to ViewDataBinding.
   */
  protected MypageItemContentAlarmViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView badge01, AppCompatImageView badge02, Space badgeSpace,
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

  public abstract void setData(@Nullable MyPageContentViewData Data);

  @Nullable
  public MyPageContentViewData getData() {
    return mData;
  }

  public abstract void setClickHolder(@Nullable MyPageClickHolder ClickHolder);

  @Nullable
  public MyPageClickHolder getClickHolder() {
    return mClickHolder;
  }

  public abstract void setIsAlarmOn(@Nullable Boolean IsAlarmOn);

  @Nullable
  public Boolean getIsAlarmOn() {
    return mIsAlarmOn;
  }

  public abstract void setPosition(@Nullable Integer Position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static MypageItemContentAlarmViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.mypage_item_content_alarm_view. root and attachToRoot keep their usual
    // LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MypageItemContentAlarmViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MypageItemContentAlarmViewBinding>inflateInternal(inflater, R.layout.mypage_item_content_alarm_view, root, attachToRoot, component);
  }

  @NonNull
  public static MypageItemContentAlarmViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MypageItemContentAlarmViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated unattached and gets no parent layout params.
    return ViewDataBinding.<MypageItemContentAlarmViewBinding>inflateInternal(inflater, R.layout.mypage_item_content_alarm_view, null, false, component);
  }

  public static MypageItemContentAlarmViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MypageItemContentAlarmViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view inflated from this layout, using the given component.
    return (MypageItemContentAlarmViewBinding)bind(component, view, R.layout.mypage_item_content_alarm_view);
  }
}
