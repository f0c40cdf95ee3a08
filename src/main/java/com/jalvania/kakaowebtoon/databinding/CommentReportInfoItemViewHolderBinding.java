/*
 * Holds the views of the report info list item and the CommentReportViewData it shows, and builds
 * the binding from the comment_report_info_item_view_holder layout. Each inflate overload without
 * a component adds the default data binding component and forwards to a deprecated overload, which
 * calls inflateInternal. bind follows the same route for an already inflated view. setData is
 * abstract, so any view update on a data change belongs to a subclass; getData only returns the
 * stored field.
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

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.framework.repository.comment.report.CommentReportViewData;

public abstract class CommentReportInfoItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView infoTextView;

  @NonNull
  public final View lineView;

  @NonNull
  public final ConstraintLayout reportInfoLayout;

  /**
   * Null until a subclass stores an item here, so callers of getData must handle null.
   */
  @Nullable
  protected CommentReportViewData mData;

  protected CommentReportInfoItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView infoTextView, View lineView,
      ConstraintLayout reportInfoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoTextView = infoTextView;
    this.lineView = lineView;
    this.reportInfoLayout = reportInfoLayout;
  }

  public abstract void setData(@Nullable CommentReportViewData data);

  @Nullable
  public CommentReportViewData getData() {
    return mData;
  }

  @NonNull
  public static CommentReportInfoItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload with a null parent and attachToRoot false. The root's XML layout
    // params are therefore not applied, and the view comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommentReportInfoItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentReportInfoItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommentReportInfoItemViewHolderBinding>inflateInternal(inflater, R.layout.comment_report_info_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CommentReportInfoItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommentReportInfoItemViewHolderBinding>inflateInternal(inflater, R.layout.comment_report_info_item_view_holder, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout instead of inflating a new one; the
   * result is cast to this type.
   */
  public static CommentReportInfoItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentReportInfoItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CommentReportInfoItemViewHolderBinding)bind(component, view, R.layout.comment_report_info_item_view_holder);
  }
}
