/*
 * Holds a notice screen layout whose root is itself the single FrameLayout container. inflate
 * hands the new view to bind, which exposes that one view under two fields.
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

public final class NoticeActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout noticeActivityContainer;

  private NoticeActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout noticeActivityContainer) {
    this.rootView = rootView;
    this.noticeActivityContainer = noticeActivityContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards lets bind receive the layout root
    // rather than the parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.notice_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed because the container is the root. A root that is not a FrameLayout
    // fails here with a ClassCastException.
    FrameLayout noticeActivityContainer = (FrameLayout) rootView;

    return new NoticeActivityBinding((FrameLayout) rootView, noticeActivityContainer);
  }
}
