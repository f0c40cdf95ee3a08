/*
 * Declares the binding type for a recommended-content item. It holds three bindable variables
 * (click holder, data, position), five public view fields and static factories for
 * R.layout.mypage_item_recommend_content_view. The factories without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which do the inflating or
 * binding. Setters are abstract, so the subclass stores each value and schedules the rebind, while
 * the getters here just read the protected fields.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.app.mypage.recent.MyRecentClickHolder;
import com.obnevik.kakaowebtoon.customview.layout.BadgeListView;
import com.obnevik.kakaowebtoon.customview.widget.AdultBadgeView;
import com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView;
import com.obnevik.kakaowebtoon.customview.widget.ScrollableImageView;
import com.obnevik.kakaowebtoon.framework.repository.mypage.recent.MyRecentRecommendContentViewData;

public abstract class MypageItemRecommendContentViewBinding extends ViewDataBinding {
  /**
   * The subclass setters write these three fields; the getters here and the subclass click
   * callback read them.
   */
  @Bindable
  protected MyRecentClickHolder mClickHolder;

  @Bindable
  protected MyRecentRecommendContentViewData mData;

  @Bindable
  protected Integer mPosition;

  @NonNull
  public static MypageItemRecommendContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root; the binding is returned
    // either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MypageItemRecommendContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated; the result is typed as this binding.
    return ViewDataBinding.<MypageItemRecommendContentViewBinding>inflateInternal(inflater, R.layout.mypage_item_recommend_content_view, root, attachToRoot, component);
  }

  @NonNull
  public static MypageItemRecommendContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MypageItemRecommendContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MypageItemRecommendContentViewBinding>inflateInternal(inflater, R.layout.mypage_item_recommend_content_view, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static MypageItemRecommendContentViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MypageItemRecommendContentViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MypageItemRecommendContentViewBinding)bind(component, view, R.layout.mypage_item_recommend_content_view);
  }

  @Nullable
  public MyRecentRecommendContentViewData getData() {
    return mData;
  }

  public abstract void setData(@Nullable MyRecentRecommendContentViewData data);

  @Nullable
  public MyRecentClickHolder getClickHolder() {
    return mClickHolder;
  }

  public abstract void setClickHolder(@Nullable MyRecentClickHolder clickHolder);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setPosition(@Nullable Integer position);

  /**
   * The view fields are final and set once by the constructor from the subclass's mapped slots.
   */
  @NonNull
  public final AdultBadgeView adultBadgeView;

  @NonNull
  public final BadgeListView badgeListView;

  @NonNull
  public final ScrollableImageView bgImageView;

  @NonNull
  public final FitWidthImageView contentImageView;

  @NonNull
  public final ImageView contentTitleImageView;

  /**
   * The subclass passes these in from its slots: badge 3, badge list 5, background image 1,
   * content image 2, title image 4.
   */
  protected MypageItemRecommendContentViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdultBadgeView adultBadgeView, BadgeListView badgeListView,
      ScrollableImageView bgImageView, FitWidthImageView contentImageView,
      ImageView contentTitleImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adultBadgeView = adultBadgeView;
    this.badgeListView = badgeListView;
    this.bgImageView = bgImageView;
    this.contentImageView = contentImageView;
    this.contentTitleImageView = contentTitleImageView;
  }
}
