/*
 * Wraps the offline-downloads activity layout, whose root FrameLayout doubles as the container.
 * Each inflate overload inflates the layout and hands the root to bind, which builds the binding
 * around it.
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

public final class MyDownloadedOfflineActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout myDownloadedOfflineContainerLayout;

  private MyDownloadedOfflineActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout myDownloadedOfflineContainerLayout) {
    this.rootView = rootView;
    this.myDownloadedOfflineContainerLayout = myDownloadedOfflineContainerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDownloadedOfflineActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDownloadedOfflineActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so parent only supplies layout parameters; attaching is done by the
    // explicit addView below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.my_downloaded_offline_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDownloadedOfflineActivityBinding bind(@NonNull View rootView) {
    // A null view fails at once with a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root view itself cast to FrameLayout, so both fields refer to one view.
    FrameLayout myDownloadedOfflineContainerLayout = (FrameLayout) rootView;

    return new MyDownloadedOfflineActivityBinding((FrameLayout) rootView,
        myDownloadedOfflineContainerLayout);
  }
}
