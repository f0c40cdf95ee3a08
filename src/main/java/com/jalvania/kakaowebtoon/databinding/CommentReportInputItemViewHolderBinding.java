/*
 * Holds the views of the report list item that pairs a radio button with a text input, along with
 * the CommentReportViewData behind it, and builds the binding from the
 * comment_report_input_item_view_holder layout. The public inflate and bind overloads add the
 * default data binding component and forward to the deprecated ones. Those do the work through
 * inflateInternal or the inherited bind. CommentReportInputItemViewHolderBindingImpl implements
 * setData, and getData only reads back the stored field.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.framework.repository.comment.report.CommentReportViewData;

public abstract class CommentReportInputItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText inputEditTextView;

  @NonNull
  public final View lineView;

  @NonNull
  public final ConstraintLayout reportLayout;

  @NonNull
  public final AppCompatRadioButton reportRadioButton;

  /**
   * Written by the subclass's setData and null until then, so getData can return null.
   */
  @Nullable
  protected CommentReportViewData mData;

  /**
   * Receives the views in the order the fields are declared. The subclass supplies them from its
   * mapped bindings array, so the argument order and the field types must stay aligned.
   */
  protected CommentReportInputItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText inputEditTextView, View lineView,
      ConstraintLayout reportLayout, AppCompatRadioButton reportRadioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputEditTextView = inputEditTextView;
    this.lineView = lineView;
    this.reportLayout = reportLayout;
    this.reportRadioButton = reportRadioButton;
  }

  public abstract void setData(@Nullable CommentReportViewData data);

  @Nullable
  public CommentReportViewData getData() {
    return mData;
  }

  @NonNull
  public static CommentReportInputItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommentReportInputItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, LayoutInflater applies the parent's layout
    // params to the item's root view but does not attach it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentReportInputItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommentReportInputItemViewHolderBinding>inflateInternal(inflater, R.layout.comment_report_input_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CommentReportInputItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommentReportInputItemViewHolderBinding>inflateInternal(inflater, R.layout.comment_report_input_item_view_holder, null, false, component);
  }

  /**
   * Binds an existing view from this layout instead of inflating a new one.
   */
  public static CommentReportInputItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentReportInputItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CommentReportInputItemViewHolderBinding)bind(component, view, R.layout.comment_report_input_item_view_holder);
  }
}
