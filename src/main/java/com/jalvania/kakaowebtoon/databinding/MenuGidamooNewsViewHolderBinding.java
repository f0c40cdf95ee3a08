/*
 * Declares the view holder binding for the menu_gidamoo_news_view_holder layout: seven public view
 * references plus two binding variables, a click holder and a news data item. The setters are
 * abstract, so a subclass decides how a new value reaches the views, while the getters only return
 * the stored fields. Every inflate overload ends in ViewDataBinding.inflateInternal, and both bind
 * overloads end in ViewDataBinding.bind with the same layout id. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.app.menu.MenuNewsClickHolder;
import com.obnevik.kakaowebtoon.customview.layout.BadgeListView;
import com.obnevik.kakaowebtoon.customview.widget.ScrollableImageView;
import com.obnevik.kakaowebtoon.framework.repository.menu.MenuGidamooNewsViewData;

public abstract class MenuGidamooNewsViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final ScrollableImageView backgroundImageView;

  @NonNull
  public final View blackMaskView;

  @NonNull
  public final AppCompatTextView contentTitleTextView;

  @NonNull
  public final BadgeListView gidamooStatusBadgeView;

  @NonNull
  public final View multiResDummyView;

  @NonNull
  public final AppCompatImageView thumbnailImageView;

  @NonNull
  public final AppCompatTextView waitForFreeTextView;

  /**
   * Holds only what setClickHolder stored; it is null until a click holder is set.
   */
  protected MenuNewsClickHolder mClickHolder;

  /**
   * Holds only what setData stored; it is null until data is set, and the getter returns it
   * unchanged.
   */
  protected MenuGidamooNewsViewData mData;

  /**
   * The subclass locates the views and passes them in; the fields are final, so each view
   * reference stays fixed for the life of the binding.
   */
  protected MenuGidamooNewsViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ScrollableImageView backgroundImageView, View blackMaskView,
      AppCompatTextView contentTitleTextView, BadgeListView gidamooStatusBadgeView,
      View multiResDummyView, AppCompatImageView thumbnailImageView,
      AppCompatTextView waitForFreeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImageView = backgroundImageView;
    this.blackMaskView = blackMaskView;
    this.contentTitleTextView = contentTitleTextView;
    this.gidamooStatusBadgeView = gidamooStatusBadgeView;
    this.multiResDummyView = multiResDummyView;
    this.thumbnailImageView = thumbnailImageView;
    this.waitForFreeTextView = waitForFreeTextView;
  }

  /**
   * MenuGidamooNewsViewHolderBindingImpl stores the value, marks it dirty and schedules a rebind.
   */
  public abstract void setClickHolder(@Nullable MenuNewsClickHolder clickHolder);

  @Nullable
  public MenuNewsClickHolder getClickHolder() {
    return mClickHolder;
  }

  public abstract void setData(@Nullable MenuGidamooNewsViewData data);

  @Nullable
  public MenuGidamooNewsViewData getData() {
    return mData;
  }

  @NonNull
  public static MenuGidamooNewsViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and does not attach
    // the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MenuGidamooNewsViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, but using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MenuGidamooNewsViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates menu_gidamoo_news_view_holder into root when attachToRoot is true; otherwise root
    // only supplies layout parameters.
    return ViewDataBinding.<MenuGidamooNewsViewHolderBinding>inflateInternal(inflater, R.layout.menu_gidamoo_news_view_holder, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static MenuGidamooNewsViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and attachToRoot false, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<MenuGidamooNewsViewHolderBinding>inflateInternal(inflater, R.layout.menu_gidamoo_news_view_holder, null, false, bindingComponent);
  }

  public static MenuGidamooNewsViewHolderBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuGidamooNewsViewHolderBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (MenuGidamooNewsViewHolderBinding)bind(bindingComponent, view, R.layout.menu_gidamoo_news_view_holder);
  }
}
