/*
 * View binding for a layout whose only named view is its root FrameLayout, so getRoot and
 * couponContainerLayout return the same object.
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

public final class CouponActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout couponContainerLayout;

  private CouponActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout couponContainerLayout) {
    this.rootView = rootView;
    this.couponContainerLayout = couponContainerLayout;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout's own root comes back; when attachToParent is true, parent
    // must not be null for addView.
    View root = inflater.inflate(R.layout.coupon_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponActivityBinding bind(@NonNull View rootView) {
    // No child lookups happen here, so this explicit check is the only place a null root is
    // reported, with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself; a root that is not a FrameLayout throws ClassCastException
    // here.
    FrameLayout couponContainerLayout = (FrameLayout) rootView;

    return new CouponActivityBinding((FrameLayout) rootView, couponContainerLayout);
  }
}
