/*
 * Holds typed references to the views of an ad item layout: a status-bar-aware outer layout, an
 * inner content layout, a thumbnail image, and title and description texts. The static inflate
 * overloads inflate the layout through ViewDataBinding, and bind wraps a view already inflated
 * from it. Either way, the library builds the binding and passes the found views to the protected
 * constructor, whose final fields keep them for the binding's lifetime.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.layout.StatusBarConstraintLayout;

public abstract class ViewerVerticalAdEventViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout adContentLayout;

  @NonNull
  public final StatusBarConstraintLayout adLayout;

  @NonNull
  public final AppCompatTextView descriptionTextView;

  @NonNull
  public final AppCompatImageView thumbnailImageView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Subclasses must pass views in this alphabetical parameter order. titleTextView and
   * descriptionTextView share a type, so swapping them would compile and silently mismatch.
   */
  protected ViewerVerticalAdEventViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout adContentLayout, StatusBarConstraintLayout adLayout,
      AppCompatTextView descriptionTextView, AppCompatImageView thumbnailImageView,
      AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContentLayout = adContentLayout;
    this.adLayout = adLayout;
    this.descriptionTextView = descriptionTextView;
    this.thumbnailImageView = thumbnailImageView;
    this.titleTextView = titleTextView;
  }

  /**
   * Uses the default component. When attachToRoot is true the view is added to root; with false, a
   * non-null root only supplies layout parameters.
   */
  @NonNull
  public static ViewerVerticalAdEventViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the inflated view is not attached and parent-dependent layout
   * attributes are not applied.
   */
  @NonNull
  public static ViewerVerticalAdEventViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the next overload, and both fix the layout resource id.
   */
  @Deprecated
  @NonNull
  public static ViewerVerticalAdEventViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewerVerticalAdEventViewHolderBinding>inflateInternal(inflater, R.layout.viewer_vertical_ad_event_view_holder, root, attachToRoot, component);
  }

  /**
   * Equivalent to the four-argument form with a null parent and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ViewerVerticalAdEventViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewerVerticalAdEventViewHolderBinding>inflateInternal(inflater, R.layout.viewer_vertical_ad_event_view_holder, null, false, component);
  }

  /**
   * Wraps an existing view of this layout instead of inflating one, using the default component.
   */
  public static ViewerVerticalAdEventViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewerVerticalAdEventViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type. The layout id selects
    // which binding gets built.
    return (ViewerVerticalAdEventViewHolderBinding)bind(component, view, R.layout.viewer_vertical_ad_event_view_holder);
  }
}
