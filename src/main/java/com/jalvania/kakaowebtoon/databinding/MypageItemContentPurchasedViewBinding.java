/*
 * Exposes the views and variables of the mypage_item_content_purchased_view layout: an included
 * big content item binding, a DrawableCenterButton for the title and a bottom guideline, plus a
 * click holder, content data and an edit-mode flag. Unlike the favorite item, it has no position
 * variable. Each variable has an abstract setter for a subclass to implement and a getter that
 * returns the backing field. The static inflate and bind overloads resolve
 * R.layout.mypage_item_content_purchased_view through ViewDataBinding, defaulting to
 * DataBindingUtil's default component.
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
import com.obnevik.kakaowebtoon.app.mypage.purchased.MyPurchasedClickHolder;
import com.obnevik.kakaowebtoon.customview.widget.DrawableCenterButton;
import com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedContentViewData;

public abstract class MypageItemContentPurchasedViewBinding extends ViewDataBinding {
  @NonNull
  public final CommonContentBigItemViewBinding contentContainerLayout;

  @NonNull
  public final DrawableCenterButton contentTitleTextView;

  @NonNull
  public final Guideline guideLineBottom;

  /**
   * Filled only by a subclass's setClickHolder. It stays null until one is set.
   */
  protected MyPurchasedClickHolder mClickHolder;

  protected MyPurchasedContentViewData mData;

  /**
   * Boxed, so it can hold null as well as true or false.
   */
  protected Boolean mIsEditMode;

  /**
   * Receives views already resolved by a subclass, with the included content layout passed as its
   * own binding object.
   */
  protected MypageItemContentPurchasedViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonContentBigItemViewBinding contentContainerLayout,
      DrawableCenterButton contentTitleTextView, Guideline guideLineBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainerLayout = contentContainerLayout;
    this.contentTitleTextView = contentTitleTextView;
    this.guideLineBottom = guideLineBottom;
  }

  /**
   * Implementations must store the value in mClickHolder, because getClickHolder returns that
   * field.
   */
  public abstract void setClickHolder(@Nullable MyPurchasedClickHolder clickHolder);

  @Nullable
  public MyPurchasedClickHolder getClickHolder() {
    return mClickHolder;
  }

  /**
   * Implementations must store the value in mData, because getData returns that field.
   */
  public abstract void setData(@Nullable MyPurchasedContentViewData data);

  @Nullable
  public MyPurchasedContentViewData getData() {
    return mData;
  }

  /**
   * Implementations must store the value in mIsEditMode, because getIsEditMode returns that field.
   */
  public abstract void setIsEditMode(@Nullable Boolean isEditMode);

  @Nullable
  public Boolean getIsEditMode() {
    return mIsEditMode;
  }

  @NonNull
  public static MypageItemContentPurchasedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MypageItemContentPurchasedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. When attachToRoot is true, the inflated root is
    // added to the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MypageItemContentPurchasedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MypageItemContentPurchasedViewBinding>inflateInternal(inflater, R.layout.mypage_item_content_purchased_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MypageItemContentPurchasedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches the root.
    return ViewDataBinding.<MypageItemContentPurchasedViewBinding>inflateInternal(inflater, R.layout.mypage_item_content_purchased_view, null, false, component);
  }

  public static MypageItemContentPurchasedViewBinding bind(@NonNull View view) {
    // The view must already have been inflated from mypage_item_content_purchased_view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MypageItemContentPurchasedViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here selects the binding class, so a view from another layout does not
    // yield this type.
    return (MypageItemContentPurchasedViewBinding)bind(component, view, R.layout.mypage_item_content_purchased_view);
  }
}
