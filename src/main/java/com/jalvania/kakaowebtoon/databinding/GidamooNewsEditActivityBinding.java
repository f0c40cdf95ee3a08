/*
 * Plain view binding for the gidamoo news edit activity layout, whose root FrameLayout is also the
 * container view. inflate inflates without attaching, adds the root to parent when asked, and
 * calls bind. bind wraps the given view without any child lookup.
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

public final class GidamooNewsEditActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout gidamooNewsEditActivityContainer;

  private GidamooNewsEditActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout gidamooNewsEditActivityContainer) {
    this.rootView = rootView;
    this.gidamooNewsEditActivityContainer = gidamooNewsEditActivityContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GidamooNewsEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GidamooNewsEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, as addView is called on it directly.
    View root = inflater.inflate(R.layout.gidamoo_news_edit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GidamooNewsEditActivityBinding bind(@NonNull View rootView) {
    // A null view throws at once, naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, so both fields hold the same FrameLayout; a root of any
    // other type throws ClassCastException.
    FrameLayout gidamooNewsEditActivityContainer = (FrameLayout) rootView;

    return new GidamooNewsEditActivityBinding((FrameLayout) rootView,
        gidamooNewsEditActivityContainer);
  }
}
