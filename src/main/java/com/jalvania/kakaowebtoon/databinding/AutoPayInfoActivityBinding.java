/*
 * Exposes the auto_pay_info_activity layout, whose root is a single FrameLayout, through a view
 * binding; getRoot and autoPayInfoActivityContainer return the same view object. inflate creates
 * the view and hands it to bind, which casts the root to FrameLayout.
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

public final class AutoPayInfoActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout autoPayInfoActivityContainer;

  private AutoPayInfoActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout autoPayInfoActivityContainer) {
    this.rootView = rootView;
    this.autoPayInfoActivityContainer = autoPayInfoActivityContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoPayInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoPayInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is the layout root, not the
    // parent. When attaching is requested, addView does it afterwards.
    View root = inflater.inflate(R.layout.auto_pay_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoPayInfoActivityBinding bind(@NonNull View rootView) {
    // An explicit check, because the @NonNull annotation is not enforced at run time; a null view
    // throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    FrameLayout autoPayInfoActivityContainer = (FrameLayout) rootView;

    return new AutoPayInfoActivityBinding((FrameLayout) rootView, autoPayInfoActivityContainer);
  }
}
