/*
 * Defines the abstract base of the notice row binding, whose container and text fields a subclass
 * fills through the protected constructor. Each inflate overload reaches inflateInternal with this
 * layout's id, passing a null parent and no attach when none is given. Each bind overload reaches
 * ViewDataBinding.bind. The overloads without a component delegate using
 * DataBindingUtil.getDefaultComponent().
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.widget.DrawableLeftTopTextView;

/**
 * The notice row of the used-ticket history: one styled notice text in its container.
 */
public abstract class TicketHistoryUsedNoticeItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout noticeConstraintLayout;

  @NonNull
  public final DrawableLeftTopTextView noticeText;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which uses it to size its tracking of
   * observable fields.
   */
  protected TicketHistoryUsedNoticeItemViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout noticeConstraintLayout, DrawableLeftTopTextView noticeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noticeConstraintLayout = noticeConstraintLayout;
    this.noticeText = noticeText;
  }

  @NonNull
  public static TicketHistoryUsedNoticeItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through unchanged; with a null root there is no parent to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TicketHistoryUsedNoticeItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return this binding type without a cast.
    return ViewDataBinding.<TicketHistoryUsedNoticeItemViewHolderBinding>inflateInternal(inflater, R.layout.ticket_history_used_notice_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static TicketHistoryUsedNoticeItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TicketHistoryUsedNoticeItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the returned root has no layout parameters from a container.
    return ViewDataBinding.<TicketHistoryUsedNoticeItemViewHolderBinding>inflateInternal(inflater, R.layout.ticket_history_used_notice_item_view_holder, null, false, component);
  }

  public static TicketHistoryUsedNoticeItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TicketHistoryUsedNoticeItemViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // This succeeds only when view is the root of the ticket_history_used_notice_item_view_holder
    // layout; the cast narrows the library's result to this type.
    return (TicketHistoryUsedNoticeItemViewHolderBinding)bind(component, view, R.layout.ticket_history_used_notice_item_view_holder);
  }
}
