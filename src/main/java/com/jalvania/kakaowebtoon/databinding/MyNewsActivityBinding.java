/*
 * Wraps a layout whose root is a single FrameLayout that also serves as its container view.
 * inflate builds the view tree and hands it to bind, which casts the root and stores it twice: as
 * the root returned by getRoot and as myNewsActivityContainer, so both fields refer to the same
 * view.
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

public final class MyNewsActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout myNewsActivityContainer;

  private MyNewsActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout myNewsActivityContainer) {
    this.rootView = rootView;
    this.myNewsActivityContainer = myNewsActivityContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyNewsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyNewsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so the view can be added by hand below; with
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.my_news_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyNewsActivityBinding bind(@NonNull View rootView) {
    // The check is explicit because @NonNull is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is itself the container; a root that is not a FrameLayout throws
    // ClassCastException.
    FrameLayout myNewsActivityContainer = (FrameLayout) rootView;

    return new MyNewsActivityBinding((FrameLayout) rootView, myNewsActivityContainer);
  }
}
