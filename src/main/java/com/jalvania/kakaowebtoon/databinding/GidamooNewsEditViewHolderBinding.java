/*
 * Declares the typed binding for the gidamoo_news_edit_view_holder layout: ten non-null view
 * references set once by the constructor, plus three bindable variables (a click holder, the news
 * item data and a nullable selection flag). Subclasses must implement the three setters, which is
 * where storing a value is paired with scheduling a rebind; the getters here only return the
 * stored fields. Every inflate and bind overload ends in ViewDataBinding with this layout
 * resource, using the default binding component when the caller gives none.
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
import com.obnevik.kakaowebtoon.app.menu.gidamoo.GidamooClickHolder;
import com.obnevik.kakaowebtoon.customview.layout.BadgeListView;
import com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout;
import com.obnevik.kakaowebtoon.customview.widget.ScrollableImageView;
import com.obnevik.kakaowebtoon.framework.repository.menu.gidamoo.GidamooNewsViewData;

public abstract class GidamooNewsEditViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final ScrollableImageView backgroundImageView;

  @NonNull
  public final AppCompatTextView contentTitleTextView;

  @NonNull
  public final View defaultBlackMaskView;

  @NonNull
  public final ScrollableConstraintLayout gidamooEditConstraintLayout;

  @NonNull
  public final BadgeListView gidamooStatusBadgeView;

  @NonNull
  public final View multiResDummyView;

  @NonNull
  public final AppCompatImageView selectImageView;

  @NonNull
  public final View selectedBlackMaskView;

  @NonNull
  public final AppCompatImageView thumbnailImageView;

  @NonNull
  public final AppCompatTextView waitForFreeTextView;

  /**
   * Read at tap time by the implementation's click callback, so a new holder takes effect without
   * a rebind; null makes taps do nothing.
   */
  protected GidamooClickHolder mClickHolder;

  /**
   * Passed unchanged to the click holder and read for the title and wait-for-free text; null makes
   * the next rebind hand null text to both text views.
   */
  protected GidamooNewsViewData mData;

  /**
   * Boxed so it can be null; the implementation unboxes null as false when it marks the select
   * image.
   */
  protected Boolean mIsSelected;

  /**
   * _localFieldCount is how many observables the binding watches, and the implementation passes 0;
   * the view arguments fill the final fields in the order listed.
   */
  protected GidamooNewsEditViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ScrollableImageView backgroundImageView,
      AppCompatTextView contentTitleTextView, View defaultBlackMaskView,
      ScrollableConstraintLayout gidamooEditConstraintLayout, BadgeListView gidamooStatusBadgeView,
      View multiResDummyView, AppCompatImageView selectImageView, View selectedBlackMaskView,
      AppCompatImageView thumbnailImageView, AppCompatTextView waitForFreeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImageView = backgroundImageView;
    this.contentTitleTextView = contentTitleTextView;
    this.defaultBlackMaskView = defaultBlackMaskView;
    this.gidamooEditConstraintLayout = gidamooEditConstraintLayout;
    this.gidamooStatusBadgeView = gidamooStatusBadgeView;
    this.multiResDummyView = multiResDummyView;
    this.selectImageView = selectImageView;
    this.selectedBlackMaskView = selectedBlackMaskView;
    this.thumbnailImageView = thumbnailImageView;
    this.waitForFreeTextView = waitForFreeTextView;
  }

  /**
   * Implementations store the holder and mark it dirty; getClickHolder returns only what was last
   * stored.
   */
  public abstract void setClickHolder(@Nullable GidamooClickHolder clickHolder);

  @Nullable
  public GidamooClickHolder getClickHolder() {
    return mClickHolder;
  }

  public abstract void setData(@Nullable GidamooNewsViewData data);

  @Nullable
  public GidamooNewsViewData getData() {
    return mData;
  }

  public abstract void setIsSelected(@Nullable Boolean isSelected);

  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  /**
   * Supplies the default component so callers need not pass one; root and attachToRoot behave as
   * in LayoutInflater.inflate.
   */
  @NonNull
  public static GidamooNewsEditViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent container and does not attach the result, so the caller must add the
   * root view itself.
   */
  @NonNull
  public static GidamooNewsEditViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GidamooNewsEditViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GidamooNewsEditViewHolderBinding>inflateInternal(inflater, R.layout.gidamoo_news_edit_view_holder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GidamooNewsEditViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GidamooNewsEditViewHolderBinding>inflateInternal(inflater, R.layout.gidamoo_news_edit_view_holder, null, false, component);
  }

  /**
   * Binds a view that is already inflated; the cast in the two-argument overload holds only when
   * view is the root of this layout.
   */
  public static GidamooNewsEditViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GidamooNewsEditViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (GidamooNewsEditViewHolderBinding)bind(component, view, R.layout.gidamoo_news_edit_view_holder);
  }
}
