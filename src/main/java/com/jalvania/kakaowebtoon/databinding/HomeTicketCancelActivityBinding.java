/*
 * View binding for home_ticket_cancel_activity, whose layout root is itself the container
 * FrameLayout. As a result, bind does no child lookups and both fields refer to the same view.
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

public final class HomeTicketCancelActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout homeTicketCancelContainerLayout;

  private HomeTicketCancelActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout homeTicketCancelContainerLayout) {
    this.rootView = rootView;
    this.homeTicketCancelContainerLayout = homeTicketCancelContainerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTicketCancelActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTicketCancelActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the root, not parent, is bound; the root is added to
    // parent afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.home_ticket_cancel_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTicketCancelActivityBinding bind(@NonNull View rootView) {
    // Fails at once with a NullPointerException whose message is rootView, instead of passing null
    // on to the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a FrameLayout.
    FrameLayout homeTicketCancelContainerLayout = (FrameLayout) rootView;

    return new HomeTicketCancelActivityBinding((FrameLayout) rootView,
        homeTicketCancelContainerLayout);
  }
}
