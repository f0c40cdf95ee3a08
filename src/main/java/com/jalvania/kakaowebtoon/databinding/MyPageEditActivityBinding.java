/*
 * Gives typed access to the my_page_edit_activity layout. The two inflate overloads inflate the
 * layout unattached and call bind, which casts the root to FrameLayout and uses it for both
 * fields.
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

/**
 * View binding for my_page_edit_activity. The root FrameLayout is also the fragment container, so both
 * fields hold the same view.
 */
public final class MyPageEditActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout myPageEditActivityContainer;

  private MyPageEditActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout myPageEditActivityContainer) {
    this.rootView = rootView;
    this.myPageEditActivityContainer = myPageEditActivityContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPageEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPageEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind needs to cast. The add
    // to parent follows only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.my_page_edit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPageEditActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No child lookup is made, so any FrameLayout is accepted, and any other view type fails here
    // with ClassCastException.
    FrameLayout container = (FrameLayout) rootView;
    return new MyPageEditActivityBinding((FrameLayout) rootView, container);
  }
}
