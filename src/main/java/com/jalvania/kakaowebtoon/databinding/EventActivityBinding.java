/*
 * Holds the two child views of the event activity layout and its CoordinatorLayout root, each
 * found by id. Both inflate overloads inflate the layout and pass the root to bind. bind looks up
 * bgImageView first and then fragmentContainerLayout, and builds the binding only when both are
 * present; otherwise it throws, naming the first id it missed.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvania.kakaowebtoon.R;

/**
 * View binding of event_activity: the background image shown during the enter transition and the
 * container of the event fragment.
 */
public final class EventActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView bgImageView;

  @NonNull
  public final CoordinatorLayout fragmentContainerLayout;

  /**
   * Private, so an instance exists only after bind has found both views.
   */
  private EventActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView bgImageView, @NonNull CoordinatorLayout fragmentContainerLayout) {
    this.rootView = rootView;
    this.bgImageView = bgImageView;
    this.fragmentContainerLayout = fragmentContainerLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so a non-null parent only supplies layout params; the adding
    // happens below.
    View root = inflater.inflate(R.layout.event_activity, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventActivityBinding bind(@NonNull View rootView) {
    // After a break, id holds the id whose lookup failed.
    int id;
    missingId: {
      id = R.id.bgImageView;
      AppCompatImageView bgImageView = ViewBindings.findChildViewById(rootView, id);
      if (bgImageView == null) {
        break missingId;
      }

      id = R.id.fragmentContainerLayout;
      CoordinatorLayout fragmentContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a CoordinatorLayout; any other root type throws
      // ClassCastException.
      return new EventActivityBinding((CoordinatorLayout) rootView, bgImageView, fragmentContainerLayout);
    }
    // For example, a missing fragmentContainerLayout leaves id at R.id.fragmentContainerLayout,
    // whose full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
