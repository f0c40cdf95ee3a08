/*
 * Holds the views of the report list item that shows a radio button with a description text and a
 * second text view, together with its CommentReportViewData. It builds the binding from the
 * comment_report_link_item_view_holder layout. The inflate and bind overloads without a component
 * supply the default data binding component and forward to the deprecated overloads, which call
 * inflateInternal or the inherited bind. setData is abstract, so whatever the item displays is
 * written by a subclass; getData returns the stored field.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.framework.repository.comment.report.CommentReportViewData;

public abstract class CommentReportLinkItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView reportDescriptionTextView;

  @NonNull
  public final ConstraintLayout reportLayout;

  @NonNull
  public final AppCompatTextView reportMoreTextView;

  @NonNull
  public final AppCompatRadioButton reportRadioButton;

  /**
   * Null until a subclass stores an item; getData returns it as is.
   */
  @Nullable
  protected CommentReportViewData mData;

  /**
   * The four views arrive sorted by field name, and a subclass must pass them in exactly this
   * sequence. Two of them are AppCompatTextView, so swapping reportDescriptionTextView and
   * reportMoreTextView would still compile but bind the wrong views.
   */
  protected CommentReportLinkItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView reportDescriptionTextView,
      ConstraintLayout reportLayout, AppCompatTextView reportMoreTextView,
      AppCompatRadioButton reportRadioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reportDescriptionTextView = reportDescriptionTextView;
    this.reportLayout = reportLayout;
    this.reportMoreTextView = reportMoreTextView;
    this.reportRadioButton = reportRadioButton;
  }

  public abstract void setData(@Nullable CommentReportViewData data);

  @Nullable
  public CommentReportViewData getData() {
    return mData;
  }

  @NonNull
  public static CommentReportLinkItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommentReportLinkItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentReportLinkItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommentReportLinkItemViewHolderBinding>inflateInternal(inflater, R.layout.comment_report_link_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CommentReportLinkItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the root's XML layout params are dropped and the view comes back
    // unattached.
    return ViewDataBinding.<CommentReportLinkItemViewHolderBinding>inflateInternal(inflater, R.layout.comment_report_link_item_view_holder, null, false, component);
  }

  public static CommentReportLinkItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentReportLinkItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CommentReportLinkItemViewHolderBinding)bind(component, view, R.layout.comment_report_link_item_view_holder);
  }
}
