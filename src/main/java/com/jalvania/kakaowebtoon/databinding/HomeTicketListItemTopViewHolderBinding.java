/*
 * Declares the binding for the top row of the ticket list. It exposes only ticketMoreButton and
 * has no bindable variables, so nothing needs to be set before use. Static inflate and bind
 * methods resolve R.layout.home_ticket_list_item_top_view_holder through ViewDataBinding, with the
 * shorter overloads filling in DataBindingUtil's default component.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

public abstract class HomeTicketListItemTopViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton ticketMoreButton;

  protected HomeTicketListItemTopViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton ticketMoreButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ticketMoreButton = ticketMoreButton;
  }

  @NonNull
  public static HomeTicketListItemTopViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so layout_ attributes on the root are ignored; for a RecyclerView item,
    // use the overload that takes the parent with attachToRoot false so layout params apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeTicketListItemTopViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTicketListItemTopViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every overload ends here; inflateInternal inflates the layout and returns its binding cast
    // to this class.
    return ViewDataBinding.<HomeTicketListItemTopViewHolderBinding>inflateInternal(inflater, R.layout.home_ticket_list_item_top_view_holder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeTicketListItemTopViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeTicketListItemTopViewHolderBinding>inflateInternal(inflater, R.layout.home_ticket_list_item_top_view_holder, null, false, component);
  }

  public static HomeTicketListItemTopViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTicketListItemTopViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view, which must come from this layout because the result is cast
    // to this class.
    return (HomeTicketListItemTopViewHolderBinding)bind(component, view, R.layout.home_ticket_list_item_top_view_holder);
  }
}
