/*
 * Holds direct references to the splash layout's root and its two children, with no variables and
 * no binding pass. Each inflate path inflates without attaching, adds the root to the parent
 * itself when asked, and then passes the root to bind. bind looks up each child by id, then either
 * builds the instance or throws.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.widget.SplashView;

/**
 * View references for splash_fragment. Both views are required, and bind throws if either is
 * missing.
 */
public final class SplashFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView designByText;

  @NonNull
  public final SplashView splashImage;

  private SplashFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView designByText, @NonNull SplashView splashImage) {
    this.rootView = rootView;
    this.designByText = designByText;
    this.splashImage = splashImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root; when attachToParent is
    // true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.splash_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id last tried, so after a break the message names the first absent view; if
    // designByText is found but splashImage is not, it names splashImage.
    missingId: {
      id = R.id.designByText;
      AppCompatTextView designByText = ViewBindings.findChildViewById(rootView, id);
      if (designByText == null) {
        break missingId;
      }

      id = R.id.splashImage;
      SplashView splashImage = ViewBindings.findChildViewById(rootView, id);
      if (splashImage == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new SplashFragmentBinding((ConstraintLayout) rootView, designByText, splashImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
