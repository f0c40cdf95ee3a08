/*
 * Typed data-binding class for the home_info_video_viewpager layout, holding its ConstraintLayout,
 * text view and ViewPager2 as final fields. Callers either inflate the layout or attach to a view
 * already inflated from it. The overloads without a component fetch the default one from
 * DataBindingUtil and delegate to the deprecated component-taking overloads, which pass the layout
 * resource to ViewDataBinding. Because the class is abstract, the object returned is a concrete
 * subclass produced by the data-binding runtime.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.jalvania.kakaowebtoon.R;

public abstract class HomeInfoVideoViewpagerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout videoLayout;

  @NonNull
  public final AppCompatTextView videoText;

  @NonNull
  public final ViewPager2 videoViewPager2;

  /**
   * Subclasses pass in the views they located in the layout, and _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected HomeInfoVideoViewpagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout videoLayout, AppCompatTextView videoText, ViewPager2 videoViewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoLayout = videoLayout;
    this.videoText = videoText;
    this.videoViewPager2 = videoViewPager2;
  }

  @NonNull
  public static HomeInfoVideoViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeInfoVideoViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeInfoVideoViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout through the data-binding runtime, with parent and
    // attachToParent passed as given, and returns the binding it built.
    return ViewDataBinding.<HomeInfoVideoViewpagerBinding>inflateInternal(inflater, R.layout.home_info_video_viewpager, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static HomeInfoVideoViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeInfoVideoViewpagerBinding>inflateInternal(inflater, R.layout.home_info_video_viewpager, null, false, component);
  }

  public static HomeInfoVideoViewpagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeInfoVideoViewpagerBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view inflated from this layout, then casts it to this
    // type.
    return (HomeInfoVideoViewpagerBinding)bind(component, view, R.layout.home_info_video_viewpager);
  }
}
