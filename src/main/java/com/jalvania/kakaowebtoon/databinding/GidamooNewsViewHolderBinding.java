/*
 * Declares the typed binding for the gidamoo_news_view_holder layout. It mirrors the edit item
 * binding but holds seven non-null view references, one black mask view instead of two, and only
 * the click holder and the news data as variables, with no selection flag. The setters are left to
 * an implementation, and the getters return the stored fields. Every inflate and bind overload
 * reaches ViewDataBinding with this layout resource, using the default component when none is
 * given.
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
import com.obnevik.kakaowebtoon.customview.widget.ScrollableImageView;
import com.obnevik.kakaowebtoon.framework.repository.menu.gidamoo.GidamooNewsViewData;

public abstract class GidamooNewsViewHolderBinding extends ViewDataBinding {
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
   * Kept for the implementation; getClickHolder returns it as stored.
   */
  protected GidamooClickHolder mClickHolder;

  /**
   * Nullable; when null is set, getData returns null.
   */
  protected GidamooNewsViewData mData;

  /**
   * _localFieldCount is how many observables the binding watches; the view arguments fill the
   * final fields in the order listed.
   */
  protected GidamooNewsViewHolderBinding(Object _bindingComponent, View _root,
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
   * Abstract so the implementation can pair storing the value with scheduling a rebind.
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

  /**
   * Uses the default component so callers need not supply one; root and attachToRoot behave as in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static GidamooNewsViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GidamooNewsViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GidamooNewsViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GidamooNewsViewHolderBinding>inflateInternal(inflater, R.layout.gidamoo_news_view_holder, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent container and attaches nothing, so the caller places the root view.
   */
  @NonNull
  @Deprecated
  public static GidamooNewsViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GidamooNewsViewHolderBinding>inflateInternal(inflater, R.layout.gidamoo_news_view_holder, null, false, component);
  }

  public static GidamooNewsViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the root of this layout's inflated tree.
   */
  @Deprecated
  public static GidamooNewsViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
    return (GidamooNewsViewHolderBinding)bind(component, view, R.layout.gidamoo_news_view_holder);
  }
}
