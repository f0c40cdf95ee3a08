/*
 * Plain view binding for the ticket history activity layout. Its root is a FrameLayout that also
 * serves as the container, and no data binding or rebinding takes place.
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

public final class TicketHistoryActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout ticketHistoryActivityContainer;

  private TicketHistoryActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout ticketHistoryActivityContainer) {
    this.rootView = rootView;
    this.ticketHistoryActivityContainer = ticketHistoryActivityContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketHistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root rather than the
    // parent. Attaching is done by hand below when asked.
    View root = inflater.inflate(R.layout.ticket_history_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketHistoryActivityBinding bind(@NonNull View rootView) {
    // Fails at once with an exception naming rootView, instead of failing later in the cast on
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root view itself, so both fields hold the same FrameLayout. A root of
    // another type fails this cast.
    FrameLayout ticketHistoryActivityContainer = (FrameLayout) rootView;

    return new TicketHistoryActivityBinding((FrameLayout) rootView, ticketHistoryActivityContainer
        );
  }
}
