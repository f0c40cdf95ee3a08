/*
 * Wraps the inflated cash receipt activity layout, whose root FrameLayout is also its only named
 * view, cashReceiptActivityContainer.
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

public final class CashReceiptActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout cashReceiptActivityContainer;

  private CashReceiptActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cashReceiptActivityContainer) {
    this.rootView = rootView;
    this.cashReceiptActivityContainer = cashReceiptActivityContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashReceiptActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashReceiptActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters; when
    // attachToParent is true the view is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.cash_receipt_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashReceiptActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the container, so both fields refer to one FrameLayout; a root of any
    // other type throws ClassCastException here.
    FrameLayout cashReceiptActivityContainer = (FrameLayout) rootView;

    return new CashReceiptActivityBinding((FrameLayout) rootView,
        cashReceiptActivityContainer);
  }
}
