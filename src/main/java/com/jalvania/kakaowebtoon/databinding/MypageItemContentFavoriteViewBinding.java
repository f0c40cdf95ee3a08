/*
 * Exposes the views and variables of the mypage_item_content_favorite_view layout: an alarm
 * button, an included common content item binding and a bottom guideline, plus a click holder, a
 * position, content data and an edit-mode flag. Each variable has an abstract setter and a getter
 * that returns the backing field. The subclass implements each setter to store the value in that
 * field and schedule a rebind. The static inflate and bind overloads resolve the layout through
 * ViewDataBinding, using DataBindingUtil's default component unless one is given.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.app.mypage.favorite.MyFavoriteClickHolder;
import com.obnevik.kakaowebtoon.framework.repository.mypage.favorite.MyFavoriteContentViewData;

public abstract class MypageItemContentFavoriteViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton alarmButton;

  @NonNull
  public final CommonContentItemViewBinding contentContainerLayout;

  @NonNull
  public final Guideline guideLineBottom;

  /**
   * Read when a tap arrives rather than at bind time. In the subclass, a null holder makes taps do
   * nothing.
   */
  protected MyFavoriteClickHolder mClickHolder;

  /**
   * A boxed value that may be null; it is passed unchanged to the click holder's image-click
   * handler.
   */
  protected Integer mPosition;

  /**
   * Drives the alarm button's selected state, the item background color and the selection views.
   * When it is null, the subclass binds false and color 0.
   */
  protected MyFavoriteContentViewData mData;

  /**
   * Boxed, so it can be null; the subclass treats null as false when binding.
   */
  protected Boolean mIsEditMode;

  /**
   * Receives views already resolved by the subclass. The included content item arrives as its own
   * binding object.
   */
  protected MypageItemContentFavoriteViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton alarmButton,
      CommonContentItemViewBinding contentContainerLayout, Guideline guideLineBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmButton = alarmButton;
    this.contentContainerLayout = contentContainerLayout;
    this.guideLineBottom = guideLineBottom;
  }

  /**
   * Implementations must store the value in mClickHolder, because getClickHolder reads that field.
   */
  public abstract void setClickHolder(@Nullable MyFavoriteClickHolder clickHolder);

  @Nullable
  public MyFavoriteClickHolder getClickHolder() {
    return mClickHolder;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  /**
   * Implementations must store the value in mData. The click callbacks and executeBindings read
   * the field, not a copy.
   */
  public abstract void setData(@Nullable MyFavoriteContentViewData data);

  @Nullable
  public MyFavoriteContentViewData getData() {
    return mData;
  }

  public abstract void setIsEditMode(@Nullable Boolean isEditMode);

  @Nullable
  public Boolean getIsEditMode() {
    return mIsEditMode;
  }

  @NonNull
  public static MypageItemContentFavoriteViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MypageItemContentFavoriteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MypageItemContentFavoriteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates mypage_item_content_favorite_view and, when attachToRoot is true, adds the root to
    // the given parent.
    return ViewDataBinding.<MypageItemContentFavoriteViewBinding>inflateInternal(inflater, R.layout.mypage_item_content_favorite_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MypageItemContentFavoriteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches the root.
    return ViewDataBinding.<MypageItemContentFavoriteViewBinding>inflateInternal(inflater, R.layout.mypage_item_content_favorite_view, null, false, component);
  }

  public static MypageItemContentFavoriteViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MypageItemContentFavoriteViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from mypage_item_content_favorite_view, since that layout
    // id is used for the lookup.
    return (MypageItemContentFavoriteViewBinding)bind(component, view, R.layout.mypage_item_content_favorite_view);
  }
}
