/*
 * Exposes the three text views of a used-ticket history row and one bindable data item that fills
 * them. Callers create instances through the static inflate or bind factories, each tied to the
 * home_ticket_history_used_content_item_view_holder layout, and then supply the row's content with
 * setData. The getter returns only the stored field.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.historyused.HomeTicketHistoryUsedContentViewData;

public abstract class HomeTicketHistoryUsedContentItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatTextView usedMessage;

  @NonNull
  public final AppCompatTextView usedType;

  /**
   * Null is allowed; the concrete binding then clears all three texts.
   */
  @Bindable
  protected HomeTicketHistoryUsedContentViewData mData;

  protected HomeTicketHistoryUsedContentItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView date, AppCompatTextView usedMessage,
      AppCompatTextView usedType) {
    // Parameter order must match the subclass, which passes bindings[3], [2] and [1] as date,
    // usedMessage and usedType.
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.usedMessage = usedMessage;
    this.usedType = usedType;
  }

  /**
   * The subclass implementation flags the data dirty and schedules a rebind, so the text views
   * update on the next executeBindings pass rather than at once.
   */
  public abstract void setData(@Nullable HomeTicketHistoryUsedContentViewData data);

  @Nullable
  public HomeTicketHistoryUsedContentViewData getData() {
    return mData;
  }

  @NonNull
  public static HomeTicketHistoryUsedContentItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Fills in the default component and returns a root not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTicketHistoryUsedContentItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent with attachToRoot false: no layout params come from a parent.
    return ViewDataBinding.<HomeTicketHistoryUsedContentItemViewHolderBinding>inflateInternal(
        inflater, R.layout.home_ticket_history_used_content_item_view_holder, null, false, component
        );
  }

  @NonNull
  public static HomeTicketHistoryUsedContentItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the RecyclerView or other parent here so the root's layout params are resolved against
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTicketHistoryUsedContentItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<HomeTicketHistoryUsedContentItemViewHolderBinding>inflateInternal(
        inflater, R.layout.home_ticket_history_used_content_item_view_holder, root, attachToRoot, component
        );
  }

  /**
   * Reuses an existing view of this layout instead of inflating one.
   */
  public static HomeTicketHistoryUsedContentItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTicketHistoryUsedContentItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for this layout id, and the result is cast to this type.
    return (HomeTicketHistoryUsedContentItemViewHolderBinding)bind(component, view, R.layout.home_ticket_history_used_content_item_view_holder);
  }
}
