/*
 * Gives typed access to the notice row of the ticket-add list: its ConstraintLayout container and
 * a DrawableLeftTopTextView holding the notice. The inflate overloads all reach inflateInternal
 * with the ticket_history_add_notice_item_view_holder layout, and the shorter ones fill in the
 * default binding component. bind attaches to a view of that layout that already exists. No
 * binding variable is exposed, only the two views.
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

public abstract class TicketHistoryAddNoticeItemViewHolderBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout noticeConstraintLayout;

  @NonNull
  public final DrawableLeftTopTextView noticeText;

  /**
   * Both views arrive already located by the subclass; _localFieldCount is passed straight to
   * ViewDataBinding.
   */
  protected TicketHistoryAddNoticeItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout noticeConstraintLayout,
      DrawableLeftTopTextView noticeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noticeConstraintLayout = noticeConstraintLayout;
    this.noticeText = noticeText;
  }

  @NonNull
  public static TicketHistoryAddNoticeItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TicketHistoryAddNoticeItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TicketHistoryAddNoticeItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The component argument is handed to inflateInternal as given; the overloads without it use
    // DataBindingUtil.getDefaultComponent().
    return ViewDataBinding.<TicketHistoryAddNoticeItemViewHolderBinding>inflateInternal(inflater, R.layout.ticket_history_add_notice_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TicketHistoryAddNoticeItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the row is returned detached and gets no parent
    // layout params.
    return ViewDataBinding.<TicketHistoryAddNoticeItemViewHolderBinding>inflateInternal(inflater, R.layout.ticket_history_add_notice_item_view_holder, null, false, component);
  }

  public static TicketHistoryAddNoticeItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TicketHistoryAddNoticeItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind wraps a view already inflated from this layout instead of inflating a new one.
    return (TicketHistoryAddNoticeItemViewHolderBinding)bind(component, view, R.layout.ticket_history_add_notice_item_view_holder);
  }
}
