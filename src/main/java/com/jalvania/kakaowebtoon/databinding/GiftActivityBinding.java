/*
 * Binds the gift_activity layout, whose root CoordinatorLayout is also exposed as
 * giftActivityContainerLayout. inflate builds the view and bind wraps it.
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
 * A view binding class for the layout resource {@code gift_activity.xml}.
 */
public final class GiftActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout giftActivityContainerLayout;

  private GiftActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout giftActivityContainerLayout) {
    this.rootView = rootView;
    this.giftActivityContainerLayout = giftActivityContainerLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself. It is then added by hand when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.gift_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root view itself, so both fields hold one object. A root of any other
    // type fails the cast.
    CoordinatorLayout giftActivityContainerLayout = (CoordinatorLayout) rootView;

    return new GiftActivityBinding((CoordinatorLayout) rootView, giftActivityContainerLayout);
  }
}
