/*
 * Holds the four views of the ticket use-info layout, namely date, episode title and used-type
 * text views plus a line View, and binds no variables. Static inflate and bind overloads target
 * R.layout.home_ticket_use_info_item_view_holder. The overloads without a component fill in
 * DataBindingUtil's default one, and the inflate paths end in ViewDataBinding.inflateInternal.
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

public abstract class HomeTicketUseInfoItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView dateTextView;

  @NonNull
  public final AppCompatTextView episodeTitleTextView;

  /**
   * Typed as a plain View, so any view class placed at this slot fits.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final AppCompatTextView usedTypeTextView;

  /**
   * Views arrive in field order: date, episode title, line, used type. A subclass must keep that
   * order, since three parameters share one type.
   */
  protected HomeTicketUseInfoItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView dateTextView, AppCompatTextView episodeTitleTextView,
      View lineView, AppCompatTextView usedTypeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTextView = dateTextView;
    this.episodeTitleTextView = episodeTitleTextView;
    this.lineView = lineView;
    this.usedTypeTextView = usedTypeTextView;
  }

  @NonNull
  public static HomeTicketUseInfoItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeTicketUseInfoItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent; with false, parent only supplies
    // layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTicketUseInfoItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<HomeTicketUseInfoItemViewHolderBinding>inflateInternal(inflater, R.layout.home_ticket_use_info_item_view_holder, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static HomeTicketUseInfoItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and not attached, so the caller adds the returned root itself.
    return ViewDataBinding.<HomeTicketUseInfoItemViewHolderBinding>inflateInternal(inflater, R.layout.home_ticket_use_info_item_view_holder, null, false, component);
  }

  public static HomeTicketUseInfoItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTicketUseInfoItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout.
    return (HomeTicketUseInfoItemViewHolderBinding)bind(component, view, R.layout.home_ticket_use_info_item_view_holder);
  }
}
