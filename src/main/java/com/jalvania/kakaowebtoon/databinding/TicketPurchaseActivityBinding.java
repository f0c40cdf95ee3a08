/*
 * Plain view binding for the ticket purchase activity layout, whose root is a FrameLayout that
 * also serves as the purchase container. inflate builds the view and hands it to bind, which wraps
 * the root without any child lookups.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvania.kakaowebtoon.R;

public final class TicketPurchaseActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout ticketPurchaseContainerLayout;

  private TicketPurchaseActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout ticketPurchaseContainerLayout) {
    this.rootView = rootView;
    this.ticketPurchaseContainerLayout = ticketPurchaseContainerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketPurchaseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketPurchaseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards makes the returned root the inflated
    // layout rather than the parent. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.ticket_purchase_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketPurchaseActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the container, so both fields name the same FrameLayout. A root of any
    // other type fails the cast with ClassCastException.
    FrameLayout ticketPurchaseContainerLayout = (FrameLayout) rootView;

    return new TicketPurchaseActivityBinding((FrameLayout) rootView, ticketPurchaseContainerLayout);
  }
}
