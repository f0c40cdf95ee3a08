/*
 * Gives typed access to the views of the event content item layout and provides static ways to get
 * an instance for it. Every inflate overload ends in inflateInternal with
 * R.layout.event_content_item_view_holder, and every bind overload ends in the base bind with the
 * same layout id. For both paths, the concrete subclass registered for that layout is the object
 * that gets built. All fields are final and set once in the constructor, after a subclass has
 * located the views. Overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.layout.RoundRectTextListView;
import com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout;

public abstract class EventContentItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final ScrollableConstraintLayout contentContainer;

  @NonNull
  public final AppCompatTextView contentDescriptionTextView;

  @NonNull
  public final RoundRectTextListView contentKeywordRectTextListView;

  /**
   * A nested binding for an included layout rather than a single view; the views inside that
   * layout are reached through its own fields.
   */
  @NonNull
  public final CommonContentWideItemViewBinding contentLayout;

  @NonNull
  public final Guideline guideLineBottom;

  @NonNull
  public final AppCompatImageButton likeButton;

  /**
   * Receives views the subclass has already found. _localFieldCount is passed straight to
   * ViewDataBinding as the number of observable fields the subclass tracks.
   */
  protected EventContentItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ScrollableConstraintLayout contentContainer,
      AppCompatTextView contentDescriptionTextView, RoundRectTextListView contentKeywordRectTextListView,
      CommonContentWideItemViewBinding contentLayout, Guideline guideLineBottom,
      AppCompatImageButton likeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.contentDescriptionTextView = contentDescriptionTextView;
    this.contentKeywordRectTextListView = contentKeywordRectTextListView;
    this.contentLayout = contentLayout;
    this.guideLineBottom = guideLineBottom;
    this.likeButton = likeButton;
  }

  @NonNull
  public static EventContentItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with a null parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EventContentItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the returned view is not
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventContentItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EventContentItemViewHolderBinding>inflateInternal(inflater, R.layout.event_content_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EventContentItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach mean the new root view has no parent and no layout parameters
    // from one.
    return ViewDataBinding.<EventContentItemViewHolderBinding>inflateInternal(inflater, R.layout.event_content_item_view_holder, null, false, component);
  }

  public static EventContentItemViewHolderBinding bind(@NonNull View view) {
    // The view must be the root of an already inflated event_content_item_view_holder layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventContentItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the base bind returns the subclass mapped to this layout id.
    return (EventContentItemViewHolderBinding)bind(component, view, R.layout.event_content_item_view_holder);
  }
}
