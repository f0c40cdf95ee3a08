/*
 * Declares the public binding for the recent-content list item: three view fields, four bindable
 * variables, and static factories that inflate or bind the mypage_item_content_recent_view layout.
 * The generated Impl fills in the abstract setters and refreshes the views. The getters here just
 * return the protected fields those setters write.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.app.mypage.recent.MyRecentClickHolder;
import com.obnevik.kakaowebtoon.customview.widget.DrawableCenterButton;
import com.obnevik.kakaowebtoon.framework.repository.mypage.recent.MyRecentContentViewData;

public abstract class MypageItemContentRecentViewBinding extends ViewDataBinding {
  @NonNull
  public final CommonContentItemViewBinding contentContainerLayout;

  @NonNull
  public final DrawableCenterButton contentTitleTextView;

  @NonNull
  public final Guideline guideLineBottom;

  /**
   * The Impl setters write these fields before requesting a rebind. A getter therefore returns the
   * last value set, even before the views have been updated.
   */
  protected MyRecentClickHolder mClickHolder;

  protected MyRecentContentViewData mData;

  protected Boolean mIsEditMode;

  /**
   * Kept only so it can be passed to the click holder together with the data. No view in the
   * binding depends on it.
   */
  protected Integer mPosition;

  protected MypageItemContentRecentViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonContentItemViewBinding contentContainerLayout,
      DrawableCenterButton contentTitleTextView, Guideline guideLineBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainerLayout = contentContainerLayout;
    this.contentTitleTextView = contentTitleTextView;
    this.guideLineBottom = guideLineBottom;
  }

  public abstract void setClickHolder(@Nullable MyRecentClickHolder clickHolder);

  @Nullable
  public MyRecentClickHolder getClickHolder() {
    return mClickHolder;
  }

  public abstract void setData(@Nullable MyRecentContentViewData data);

  @Nullable
  public MyRecentContentViewData getData() {
    return mData;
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

  /**
   * The overloads without a component use DataBindingUtil's default component. They delegate to
   * the deprecated versions, which call inflateInternal with this layout's resource id.
   */
  @NonNull
  public static MypageItemContentRecentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MypageItemContentRecentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MypageItemContentRecentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MypageItemContentRecentViewBinding>inflateInternal(inflater, R.layout.mypage_item_content_recent_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MypageItemContentRecentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the inflated root is not added to any
    // container.
    return ViewDataBinding.<MypageItemContentRecentViewBinding>inflateInternal(inflater, R.layout.mypage_item_content_recent_view, null, false, component);
  }

  public static MypageItemContentRecentViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MypageItemContentRecentViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up through this layout's resource id and casts the result to this type.
    return (MypageItemContentRecentViewBinding)bind(component, view, R.layout.mypage_item_content_recent_view);
  }
}
