/*
 * Holds typed references to the report dialog's back button and two frame containers. Static
 * factories inflate or bind the home_comment_report_dialog_fragment layout. Each overload without
 * a component forwards with DataBindingUtil's default component to a deprecated overload, which
 * calls ViewDataBinding with this layout id. The binding declares no data variables, so callers
 * work with the view fields directly.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

public abstract class HomeCommentReportDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final FrameLayout homeCommentReportContainerLayout;

  /**
   * Only subclasses construct it. _localFieldCount goes straight to ViewDataBinding, and the three
   * views arrive already cast from the mapped tree.
   */
  protected HomeCommentReportDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton backButton, FrameLayout containerLayout,
      FrameLayout homeCommentReportContainerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.containerLayout = containerLayout;
    this.homeCommentReportContainerLayout = homeCommentReportContainerLayout;
  }

  @NonNull
  public static HomeCommentReportDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params for the inflated root; attachToRoot decides whether
    // the dialog content is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeCommentReportDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeCommentReportDialogFragmentBinding>inflateInternal(inflater, R.layout.home_comment_report_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HomeCommentReportDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeCommentReportDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's layout_ attributes have no
    // parent to apply to until the caller adds the view somewhere.
    return ViewDataBinding.<HomeCommentReportDialogFragmentBinding>inflateInternal(inflater, R.layout.home_comment_report_dialog_fragment, null, false, component);
  }

  public static HomeCommentReportDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeCommentReportDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new tree, and casts
    // the result to this binding type.
    return (HomeCommentReportDialogFragmentBinding)bind(component, view, R.layout.home_comment_report_dialog_fragment);
  }
}
