/*
 * Typed data-binding class for the home_more_fragment layout, exposing sixteen of its views as
 * final fields: text views, image views, layouts, a LinearLayoutCompat and three plain views.
 * Instances come only through the static inflate and bind methods. The plain overloads supply
 * DataBindingUtil's default component and forward to the deprecated overloads, which hand the
 * home_more_fragment resource to ViewDataBinding. Because the class is abstract, the binding
 * actually returned is a concrete subclass created by the data-binding runtime.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

public abstract class HomeMoreFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView clearHistoryButton;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatTextView downloadButton;

  /**
   * lineView, lineView2 and lineView3 are typed only as View, so only their position in the layout
   * tells them apart.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final View lineView2;

  @NonNull
  public final View lineView3;

  @NonNull
  public final ConstraintLayout moreBottomLayout;

  @NonNull
  public final ConstraintLayout moreContainerLayout;

  @NonNull
  public final ConstraintLayout moreContentLayout;

  @NonNull
  public final LinearLayoutCompat moreTopLayout;

  @NonNull
  public final AppCompatTextView noticeButton;

  @NonNull
  public final ConstraintLayout noticeButtonLayout;

  @NonNull
  public final AppCompatImageView noticeRedDot;

  @NonNull
  public final AppCompatTextView shareButton;

  @NonNull
  public final AppCompatTextView ticketHistoryButton;

  @NonNull
  public final ConstraintLayout ticketHistoryButtonLayout;

  /**
   * Arguments are positional, and several share a type: five AppCompatTextView, five
   * ConstraintLayout, three View and two AppCompatImageView. If the parameters or a subclass's
   * call are reordered, the code still compiles but attaches views to the wrong fields. The order
   * here follows the field names alphabetically, with closeButton after clearHistoryButton.
   */
  protected HomeMoreFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView clearHistoryButton, AppCompatImageView closeButton,
      AppCompatTextView downloadButton, View lineView, View lineView2, View lineView3,
      ConstraintLayout moreBottomLayout, ConstraintLayout moreContainerLayout,
      ConstraintLayout moreContentLayout, LinearLayoutCompat moreTopLayout,
      AppCompatTextView noticeButton, ConstraintLayout noticeButtonLayout,
      AppCompatImageView noticeRedDot, AppCompatTextView shareButton,
      AppCompatTextView ticketHistoryButton, ConstraintLayout ticketHistoryButtonLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearHistoryButton = clearHistoryButton;
    this.closeButton = closeButton;
    this.downloadButton = downloadButton;
    this.lineView = lineView;
    this.lineView2 = lineView2;
    this.lineView3 = lineView3;
    this.moreBottomLayout = moreBottomLayout;
    this.moreContainerLayout = moreContainerLayout;
    this.moreContentLayout = moreContentLayout;
    this.moreTopLayout = moreTopLayout;
    this.noticeButton = noticeButton;
    this.noticeButtonLayout = noticeButtonLayout;
    this.noticeRedDot = noticeRedDot;
    this.shareButton = shareButton;
    this.ticketHistoryButton = ticketHistoryButton;
    this.ticketHistoryButtonLayout = ticketHistoryButtonLayout;
  }

  @NonNull
  public static HomeMoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, routed through the overload that
    // takes a component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeMoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeMoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent and attachToParent reach inflateInternal unchanged, and component is handed to the
    // data-binding runtime together with the layout resource id.
    return ViewDataBinding.<HomeMoreFragmentBinding>inflateInternal(inflater, R.layout.home_more_fragment, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static HomeMoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeMoreFragmentBinding>inflateInternal(inflater, R.layout.home_more_fragment, null, false, component);
  }

  public static HomeMoreFragmentBinding bind(@NonNull View view) {
    // Supplies the default component and defers to the deprecated overload, which performs the
    // lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeMoreFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding found for view to belong to the home_more_fragment layout.
    return (HomeMoreFragmentBinding)bind(component, view, R.layout.home_more_fragment);
  }
}
