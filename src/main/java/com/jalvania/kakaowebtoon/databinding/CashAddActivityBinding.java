/*
 * Wraps the cash_add_activity layout in a view binding whose only view is its FrameLayout root,
 * available both from getRoot and as CashAddContainerLayout. Callers either inflate through the
 * static inflate methods or wrap an existing view with bind.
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

public final class CashAddActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout CashAddContainerLayout;

  private CashAddActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout CashAddContainerLayout) {
    this.rootView = rootView;
    this.CashAddContainerLayout = CashAddContainerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashAddActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashAddActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Adding to it happens below, so bind always
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.cash_add_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashAddActivityBinding bind(@NonNull View rootView) {
    // Guards against callers that ignore the @NonNull annotation; throws NullPointerException
    // naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object as the root; the cast throws ClassCastException if the view is not a
    // FrameLayout.
    FrameLayout CashAddContainerLayout = (FrameLayout) rootView;

    return new CashAddActivityBinding((FrameLayout) rootView, CashAddContainerLayout);
  }
}
