/*
 * Wraps the inflated my_page_detail_activity layout in a typed object. Both inflate overloads end
 * in bind, which casts the given view to FrameLayout and passes that one view to the private
 * constructor for both fields.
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
 * View binding for my_page_detail_activity. The root FrameLayout is also the fragment container, so both
 * fields hold the same view.
 */
public final class MyPageDetailActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout myPageDetailActivityContainer;

  private MyPageDetailActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout myPageDetailActivityContainer) {
    this.rootView = rootView;
    this.myPageDetailActivityContainer = myPageDetailActivityContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPageDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPageDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout root itself rather than
    // the parent, and attaching is then done by hand. With attachToParent true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.my_page_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPageDetailActivityBinding bind(@NonNull View rootView) {
    // Rejects a null view explicitly even though the parameter is annotated non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    FrameLayout container = (FrameLayout) rootView;
    return new MyPageDetailActivityBinding((FrameLayout) rootView, container);
  }
}
