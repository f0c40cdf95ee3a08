package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvania.kakaowebtoon.R;

/**
 * A view binding class for the {@link android.widget.FrameLayout} XML file,
 * <code>R.layout.service_info_activity</code>. The binding class instance can be
 * created by the {@link #inflate(android.view.LayoutInflater)}.
 */
public final class ServiceInfoActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * View reference for {@link FrameLayout } considered to be the binding root layout.
   */
  @NonNull
  public final FrameLayout containerLayout;

  private ServiceInfoActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerLayout) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added afterwards, so the returned root is always
    // the inflated layout and never the parent. When attachToParent is true, parent must not be
    // null, or addView throws.
    View root = inflater.inflate(R.layout.service_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceInfoActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root is the only bound view, so rootView and containerLayout are the same FrameLayout. A
    // root of any other type fails the cast with ClassCastException.
    return new ServiceInfoActivityBinding((FrameLayout) rootView, (FrameLayout) rootView);
  }
}
