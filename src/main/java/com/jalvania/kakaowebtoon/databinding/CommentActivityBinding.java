/*
 * Wraps the comment activity layout, whose root FrameLayout is also exposed as
 * fragmentContainerLayout.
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

public final class CommentActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainerLayout;

  private CommentActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainerLayout) {
    this.rootView = rootView;
    this.fragmentContainerLayout = fragmentContainerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the parent only supplies layout parameters; attachToParent true
    // then adds the view, which requires a non-null parent.
    View root = inflater.inflate(R.layout.comment_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the container, so both fields refer to the same FrameLayout; a root of
    // any other type throws ClassCastException.
    FrameLayout fragmentContainerLayout = (FrameLayout) rootView;

    return new CommentActivityBinding((FrameLayout) rootView, fragmentContainerLayout);
  }
}
