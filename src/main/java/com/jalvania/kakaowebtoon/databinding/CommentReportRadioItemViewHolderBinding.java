/*
 * Holds the layout and radio button of the report list item that has no other views, plus its
 * CommentReportViewData, and builds the binding from the comment_report_radio_item_view_holder
 * layout. The plain inflate and bind overloads add the default data binding component and forward
 * to the deprecated overloads. Those call inflateInternal or the inherited bind and cast the
 * result. The data setter is abstract and left to a subclass; getData returns the stored field.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.framework.repository.comment.report.CommentReportViewData;

public abstract class CommentReportRadioItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout reportLayout;

  @NonNull
  public final AppCompatRadioButton reportRadioButton;

  /**
   * Null until a subclass stores an item, so getData may return null.
   */
  @Nullable
  protected CommentReportViewData mData;

  /**
   * Views are passed as the layout first, then the radio button; a subclass must keep that order.
   */
  protected CommentReportRadioItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout reportLayout,
      AppCompatRadioButton reportRadioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reportLayout = reportLayout;
    this.reportRadioButton = reportRadioButton;
  }

  public abstract void setData(@Nullable CommentReportViewData data);

  @Nullable
  public CommentReportViewData getData() {
    return mData;
  }

  @NonNull
  public static CommentReportRadioItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommentReportRadioItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Goes through the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentReportRadioItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommentReportRadioItemViewHolderBinding>inflateInternal(inflater, R.layout.comment_report_radio_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CommentReportRadioItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommentReportRadioItemViewHolderBinding>inflateInternal(inflater, R.layout.comment_report_radio_item_view_holder, null, false, component);
  }

  public static CommentReportRadioItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentReportRadioItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout resource id tells the library which binding to create for the view; the result is
    // cast to this type.
    return (CommentReportRadioItemViewHolderBinding)bind(component, view, R.layout.comment_report_radio_item_view_holder);
  }
}
