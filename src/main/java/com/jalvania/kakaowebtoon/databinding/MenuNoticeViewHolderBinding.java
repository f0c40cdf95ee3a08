/*
 * Declares the typed view handles for the menu notice row layout and the static ways to obtain
 * them. Each inflate overload without a component fills in DataBindingUtil's default component and
 * forwards to a component-taking overload, which hands the layout resource to
 * ViewDataBinding.inflateInternal. bind follows the same chain for a view that is already
 * inflated. The three view fields are final and set once by the constructor.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

/**
 * Binds one notice row of the menu: its title and date.
 */
public abstract class MenuNoticeViewHolderBinding extends ViewDataBinding {

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout noticeContentConstraintLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView noticeContentDateTextView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView noticeContentTitleTextView;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable fields the
   * subclass tracks; MenuNoticeViewHolderBindingImpl passes 0.
   */
  protected MenuNoticeViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout noticeContentConstraintLayout,
      androidx.appcompat.widget.AppCompatTextView noticeContentDateTextView,
      androidx.appcompat.widget.AppCompatTextView noticeContentTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noticeContentConstraintLayout = noticeContentConstraintLayout;
    this.noticeContentDateTextView = noticeContentDateTextView;
    this.noticeContentTitleTextView = noticeContentTitleTextView;
  }

  @NonNull
  public static MenuNoticeViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root. With false, root only lends layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MenuNoticeViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuNoticeViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MenuNoticeViewHolderBinding>inflateInternal(inflater, R.layout.menu_notice_view_holder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MenuNoticeViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return the row detached, with no parent layout params
    // until a caller adds it somewhere.
    return ViewDataBinding.<MenuNoticeViewHolderBinding>inflateInternal(inflater, R.layout.menu_notice_view_holder, null, false, component);
  }

  public static MenuNoticeViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuNoticeViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of menu_notice_view_holder.
    return (MenuNoticeViewHolderBinding)bind(component, view, R.layout.menu_notice_view_holder);
  }
}
