/*
 * Exposes the four views of the ticket use-history row and three bindable inputs: isFirst, isLast
 * and a HomeTicketUseHistoryContentViewData. The subclass turns these inputs into text, line
 * visibility and a background. The setters are abstract so the subclass can mark which input
 * changed and schedule a rebind; the getters just return the stored fields. Static inflate and
 * bind overloads create the binding from R.layout.home_ticket_use_history_item_view_holder, using
 * the default DataBindingComponent when none is given.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.use.HomeTicketUseHistoryContentViewData;

public abstract class HomeTicketUseHistoryItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView dateTextView;

  @NonNull
  public final AppCompatTextView episodeTitleTextView;

  @NonNull
  public final View lineView;

  @NonNull
  public final AppCompatTextView usedTypeTextView;

  /**
   * A boxed Boolean, so it is null until set; the subclass unboxes null as false.
   */
  protected Boolean mIsFirst;

  protected Boolean mIsLast;

  /**
   * May be null, in which case the subclass sets all three text views to null.
   */
  protected HomeTicketUseHistoryContentViewData mData;

  protected HomeTicketUseHistoryItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView dateTextView, AppCompatTextView episodeTitleTextView,
      View lineView, AppCompatTextView usedTypeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTextView = dateTextView;
    this.episodeTitleTextView = episodeTitleTextView;
    this.lineView = lineView;
    this.usedTypeTextView = usedTypeTextView;
  }

  /**
   * Implementations must store the value in mIsFirst, because getIsFirst reads only that field.
   */
  public abstract void setIsFirst(@Nullable Boolean isFirst);

  @Nullable
  public Boolean getIsFirst() {
    return mIsFirst;
  }

  public abstract void setIsLast(@Nullable Boolean isLast);

  @Nullable
  public Boolean getIsLast() {
    return mIsLast;
  }

  /**
   * Implementations store the value in mData, which getData returns.
   */
  public abstract void setData(@Nullable HomeTicketUseHistoryContentViewData data);

  @Nullable
  public HomeTicketUseHistoryContentViewData getData() {
    return mData;
  }

  @NonNull
  public static HomeTicketUseHistoryItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeTicketUseHistoryItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTicketUseHistoryItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<HomeTicketUseHistoryItemViewHolderBinding>inflateInternal(inflater, R.layout.home_ticket_use_history_item_view_holder, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static HomeTicketUseHistoryItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeTicketUseHistoryItemViewHolderBinding>inflateInternal(inflater, R.layout.home_ticket_use_history_item_view_holder, null, false, component);
  }

  public static HomeTicketUseHistoryItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTicketUseHistoryItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout.
    return (HomeTicketUseHistoryItemViewHolderBinding)bind(component, view, R.layout.home_ticket_use_history_item_view_holder);
  }
}
