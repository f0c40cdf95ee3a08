/*
 * Declares the data-binding holder for the event video item layout: four views exposed as public
 * final fields, plus static factories that inflate or bind that layout. The inflate overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the overloads that take one.
 * Those overloads all end in ViewDataBinding.inflateInternal with
 * R.layout.event_video_item_view_holder. A subclass supplies the view references through the
 * protected constructor.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.framework.webview.BrowserWebView;

public abstract class EventVideoItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final View bottomLineView;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final ConstraintLayout videoContainerLayout;

  @NonNull
  public final BrowserWebView videoView;

  /**
   * Stores each view exactly as given, so a subclass must pass the views in this parameter order;
   * _localFieldCount is handed to the base class unchanged.
   */
  protected EventVideoItemViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomLineView, Space topSpace, ConstraintLayout videoContainerLayout,
      BrowserWebView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLineView = bottomLineView;
    this.topSpace = topSpace;
    this.videoContainerLayout = videoContainerLayout;
    this.videoView = videoView;
  }

  @NonNull
  public static EventVideoItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EventVideoItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventVideoItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed unchanged to inflateInternal along with this layout's id.
    return ViewDataBinding.<EventVideoItemViewHolderBinding>inflateInternal(inflater, R.layout.event_video_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EventVideoItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and attachToRoot false, so the inflated view is left unattached.
    return ViewDataBinding.<EventVideoItemViewHolderBinding>inflateInternal(inflater, R.layout.event_video_item_view_holder, null, false, component);
  }

  public static EventVideoItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventVideoItemViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against this layout id; the cast assumes the view came from
    // event_video_item_view_holder.
    return (EventVideoItemViewHolderBinding)bind(component, view, R.layout.event_video_item_view_holder);
  }
}
