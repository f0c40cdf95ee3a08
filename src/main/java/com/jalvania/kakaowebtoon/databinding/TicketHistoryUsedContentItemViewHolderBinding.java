/*
 * Exposes typed references to the views of the used-ticket content row layout, plus two bound
 * variables, a click holder and the row data, whose setters are left abstract for a concrete
 * binding to implement. Static inflate overloads create the binding from the layout resource
 * through ViewDataBinding.inflateInternal. The bind overloads attach it to a view already inflated
 * from that layout. Overloads without a component argument fill in DataBindingUtil's default
 * component.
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
import com.obnevik.kakaowebtoon.app.menu.tickethistory.TicketHistoryUsedClickHolder;
import com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.used.TicketHistoryUsedContentViewData;

public abstract class TicketHistoryUsedContentItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentContainerLayout;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatTextView newBie;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView usedMessage;

  @NonNull
  public final AppCompatTextView usedTypeTextView;

  /**
   * Holds the last click holder given to setClickHolder; the concrete setter stores it here,
   * getClickHolder reads it back, and it is null until set.
   */
  protected TicketHistoryUsedClickHolder mClickHolder;

  protected TicketHistoryUsedContentViewData mData;

  /**
   * Receives each view already resolved by the caller and keeps it in a final field. Several
   * parameters share the AppCompatTextView type, so swapping two of them still compiles but points
   * fields at the wrong views.
   */
  protected TicketHistoryUsedContentItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout contentContainerLayout, AppCompatTextView date,
      View dividerView, AppCompatTextView newBie, AppCompatTextView title,
      AppCompatTextView usedMessage, AppCompatTextView usedTypeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainerLayout = contentContainerLayout;
    this.date = date;
    this.dividerView = dividerView;
    this.newBie = newBie;
    this.title = title;
    this.usedMessage = usedMessage;
    this.usedTypeTextView = usedTypeTextView;
  }

  public abstract void setClickHolder(@Nullable TicketHistoryUsedClickHolder clickHolder);

  @Nullable
  public TicketHistoryUsedClickHolder getClickHolder() {
    return mClickHolder;
  }

  public abstract void setData(@Nullable TicketHistoryUsedContentViewData data);

  @Nullable
  public TicketHistoryUsedContentViewData getData() {
    return mData;
  }

  /**
   * Forwards to the four-argument overload with the default binding component.
   */
  @NonNull
  public static TicketHistoryUsedContentItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TicketHistoryUsedContentItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TicketHistoryUsedContentItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; attachToRoot decides whether
    // the new view is added to root.
    return ViewDataBinding.<TicketHistoryUsedContentItemViewHolderBinding>inflateInternal(inflater, R.layout.ticket_history_used_content_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TicketHistoryUsedContentItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<TicketHistoryUsedContentItemViewHolderBinding>inflateInternal(inflater, R.layout.ticket_history_used_content_item_view_holder, null, false, component);
  }

  public static TicketHistoryUsedContentItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TicketHistoryUsedContentItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from the layout whose resource id is passed
    // alongside it.
    return (TicketHistoryUsedContentItemViewHolderBinding)bind(component, view, R.layout.ticket_history_used_content_item_view_holder);
  }
}
