/*
 * Declares the badge title row binding: a HorizontalScrollView container, a BadgeListView and a
 * title text, plus one bindable HomeInfoBadgeTitleViewData variable. The setter is abstract, so a
 * subclass decides how the value is stored, and getData returns mData. Static inflate and bind
 * overloads create or attach the binding for home_info_badge_title_item_view_holder. The overloads
 * without a component pass DataBindingUtil's default component.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.layout.BadgeListView;
import com.obnevik.kakaowebtoon.framework.repository.home.info.HomeInfoBadgeTitleViewData;

public abstract class HomeInfoBadgeTitleItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalScrollView badgeContainerLayout;

  @NonNull
  public final BadgeListView badgeTextListView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Null until a subclass setter writes it; getData returns it as is.
   */
  @Bindable
  protected HomeInfoBadgeTitleViewData mData;

  /**
   * The views arrive already cast in this order, which subclass constructors must match when
   * passing their bindings array.
   */
  protected HomeInfoBadgeTitleItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HorizontalScrollView badgeContainerLayout,
      BadgeListView badgeTextListView, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeContainerLayout = badgeContainerLayout;
    this.badgeTextListView = badgeTextListView;
    this.titleText = titleText;
  }

  public abstract void setData(@Nullable HomeInfoBadgeTitleViewData data);

  @Nullable
  public HomeInfoBadgeTitleViewData getData() {
    return mData;
  }

  @NonNull
  public static HomeInfoBadgeTitleItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params; attachToRoot decides whether the row is also added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeInfoBadgeTitleItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeInfoBadgeTitleItemViewHolderBinding>inflateInternal(inflater, R.layout.home_info_badge_title_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static HomeInfoBadgeTitleItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeInfoBadgeTitleItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the row is inflated detached and the caller must add it to
    // a container.
    return ViewDataBinding.<HomeInfoBadgeTitleItemViewHolderBinding>inflateInternal(inflater, R.layout.home_info_badge_title_item_view_holder, null, false, component);
  }

  public static HomeInfoBadgeTitleItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeInfoBadgeTitleItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view from this layout instead of inflating one.
    return (HomeInfoBadgeTitleItemViewHolderBinding)bind(component, view, R.layout.home_info_badge_title_item_view_holder);
  }
}
