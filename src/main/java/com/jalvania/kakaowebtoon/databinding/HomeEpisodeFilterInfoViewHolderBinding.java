/*
 * Holds typed references to the episode filter info row: two DrawableCenterButton views,
 * sortButton and typeButton, a total-count text view and a plain bottom-line View. It declares no
 * variables, only final view references that a subclass fills through the protected constructor.
 * The inflate overloads build R.layout.home_episode_filter_info_view_holder through
 * ViewDataBinding.inflateInternal, either detached or under a given parent. The bind overloads
 * wrap a view already inflated from that layout.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.widget.DrawableCenterButton;

public abstract class HomeEpisodeFilterInfoViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final View filterBottomLineView;

  @NonNull
  public final DrawableCenterButton sortButton;

  @NonNull
  public final AppCompatTextView totalCountTextView;

  @NonNull
  public final DrawableCenterButton typeButton;

  /**
   * sortButton and typeButton share a type, so swapped arguments would compile and run with the
   * buttons crossed. Keep the order matching the subclass.
   */
  protected HomeEpisodeFilterInfoViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View filterBottomLineView, DrawableCenterButton sortButton,
      AppCompatTextView totalCountTextView, DrawableCenterButton typeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterBottomLineView = filterBottomLineView;
    this.sortButton = sortButton;
    this.totalCountTextView = totalCountTextView;
    this.typeButton = typeButton;
  }

  @NonNull
  public static HomeEpisodeFilterInfoViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Starts the detached path with the default component, which reaches the two-argument
    // deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeEpisodeFilterInfoViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeEpisodeFilterInfoViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Works like the detached overload below, but honours root and attachToRoot.
    return ViewDataBinding.<HomeEpisodeFilterInfoViewHolderBinding>inflateInternal(inflater, R.layout.home_episode_filter_info_view_holder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeEpisodeFilterInfoViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeEpisodeFilterInfoViewHolderBinding>inflateInternal(inflater, R.layout.home_episode_filter_info_view_holder, null, false, component);
  }

  public static HomeEpisodeFilterInfoViewHolderBinding bind(@NonNull View view) {
    // Uses the default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeEpisodeFilterInfoViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls the inherited three-argument bind and casts its result. The cast holds for views
    // inflated from this layout.
    return (HomeEpisodeFilterInfoViewHolderBinding)bind(component, view, R.layout.home_episode_filter_info_view_holder);
  }
}
