/*
 * Binds the novel page layout, with final references to eight child views and a nullable PageNovel
 * item held in mData. Subclasses assign the views once in their constructor and implement setData
 * to store the item for the next binding pass. getData returns whatever was last stored, which is
 * null before any setData call. The static inflate and bind overloads fill in the default
 * component when none is given. They pass R.layout.viewer_vertical_page_novel_view_holder to
 * ViewDataBinding.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.widget.AlphabetBadgeTextView;
import com.obnevik.kakaowebtoon.customview.widget.EllipsizeTextView;
import com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView;
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData;

public abstract class ViewerVerticalPageNovelViewHolderBinding extends ViewDataBinding {

  /**
   * Each view field is final and assigned once from the constructor arguments.
   */
  @NonNull
  public final ConstraintLayout badgeLayout;

  @NonNull
  public final AlphabetBadgeTextView connectBadgeView;

  @NonNull
  public final View gradientView;

  @NonNull
  public final EllipsizeTextView originalProductText;

  @NonNull
  public final ConstraintLayout productContentLayout;

  @NonNull
  public final AppCompatImageView serviceImageView;

  @NonNull
  public final FitWidthImageView thumbnailImageView;

  @NonNull
  public final FitWidthImageView titleImageView;

  /**
   * Protected so the subclass's setData can write it and its binding pass can read it; it stays
   * null until setData runs.
   */
  protected ViewerWebtoonViewData.PageNovel mData;

  protected ViewerVerticalPageNovelViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout badgeLayout, AlphabetBadgeTextView connectBadgeView,
      View gradientView, EllipsizeTextView originalProductText,
      ConstraintLayout productContentLayout, AppCompatImageView serviceImageView,
      FitWidthImageView thumbnailImageView, FitWidthImageView titleImageView) {
    // The superclass receives the component, root and local field count, and this constructor then
    // stores the eight views.
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeLayout = badgeLayout;
    this.connectBadgeView = connectBadgeView;
    this.gradientView = gradientView;
    this.originalProductText = originalProductText;
    this.productContentLayout = productContentLayout;
    this.serviceImageView = serviceImageView;
    this.thumbnailImageView = thumbnailImageView;
    this.titleImageView = titleImageView;
  }

  @NonNull
  public static ViewerVerticalPageNovelViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the inflated view joins it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewerVerticalPageNovelViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewerVerticalPageNovelViewHolderBinding>inflateInternal(inflater, R.layout.viewer_vertical_page_novel_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static ViewerVerticalPageNovelViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewerVerticalPageNovelViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned view is not attached to any ViewGroup.
    return ViewDataBinding.<ViewerVerticalPageNovelViewHolderBinding>inflateInternal(inflater, R.layout.viewer_vertical_page_novel_view_holder, null, false, component);
  }

  public static ViewerVerticalPageNovelViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewerVerticalPageNovelViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of this layout; the result is cast to this type.
    return (ViewerVerticalPageNovelViewHolderBinding)bind(component, view, R.layout.viewer_vertical_page_novel_view_holder);
  }

  /**
   * An implementation must store data in mData and schedule a rebind so the views pick it up.
   */
  public abstract void setData(@Nullable ViewerWebtoonViewData.PageNovel data);

  @Nullable
  public ViewerWebtoonViewData.PageNovel getData() {
    // Returns the stored item without copying it; may be null.
    return mData;
  }
}
