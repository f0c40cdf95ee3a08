/*
 * Binds the raffle_activity layout to a typed holder. inflate creates the view unattached and bind
 * casts that same root to CoordinatorLayout, storing it in both fields, so no child lookup
 * happens.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.jalvania.kakaowebtoon.R;

/**
 * Views of the raffle screen. The layout has a single CoordinatorLayout that serves both as the root
 * and as the fragment container.
 */
public final class RaffleActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout fragmentContainerLayout;

  private RaffleActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout fragmentContainerLayout) {
    this.rootView = rootView;
    this.fragmentContainerLayout = fragmentContainerLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RaffleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaffleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the returned view is the layout root, not the parent. Attaching is done
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.raffle_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaffleActivityBinding bind(@NonNull View rootView) {
    // Throws for null before the cast. A view that is not a CoordinatorLayout instead fails with
    // ClassCastException on the next cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CoordinatorLayout fragmentContainerLayout = (CoordinatorLayout) rootView;

    return new RaffleActivityBinding((CoordinatorLayout) rootView, fragmentContainerLayout);
  }
}
