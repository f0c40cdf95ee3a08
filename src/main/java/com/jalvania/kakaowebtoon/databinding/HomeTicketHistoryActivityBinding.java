/*
 * A plain view binding for the ticket history activity, whose root is a single FrameLayout that
 * also serves as the content container. inflate always inflates detached and then attaches by
 * hand. bind wraps the root without any lookup by id.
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

public final class HomeTicketHistoryActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout ticketHistoryActivityContainer;

  private HomeTicketHistoryActivityBinding(@NonNull FrameLayout rootView,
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
  public static HomeTicketHistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTicketHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params; attaching is
    // then done manually, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_ticket_history_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTicketHistoryActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the container, so both fields refer to the same view; a root that is not
    // a FrameLayout throws ClassCastException here.
    FrameLayout ticketHistoryActivityContainer = (FrameLayout) rootView;

    return new HomeTicketHistoryActivityBinding((FrameLayout) rootView,
        ticketHistoryActivityContainer);
  }
}
