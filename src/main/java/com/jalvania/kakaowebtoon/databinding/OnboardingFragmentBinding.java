/*
 * Binds an onboarding page layout: bind finds a FitHeightImageView, a ShaderMovieView and an
 * AppCompatImageView under the ConstraintLayout root and stores them in final fields. inflate
 * creates the view and forwards it to bind. The three lookups run in order and stop at the first
 * missing child, whose resource name goes into a NullPointerException.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvania.kakaowebtoon.R;
import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.widget.FitHeightImageView;
import com.obnevik.kakaowebtoon.customview.widget.gl.ShaderMovieView;

public final class OnboardingFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FitHeightImageView firstImageView;

  @NonNull
  public final ShaderMovieView movieView;

  @NonNull
  public final AppCompatImageView textImageView;

  private OnboardingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FitHeightImageView firstImageView, @NonNull ShaderMovieView movieView,
      @NonNull AppCompatImageView textImageView) {
    this.rootView = rootView;
    this.firstImageView = firstImageView;
    this.movieView = movieView;
    this.textImageView = textImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching happens separately so bind
    // receives the inflated root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.onboarding_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingFragmentBinding bind(@NonNull View rootView) {
    // Leaving the block means a view was missing; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.firstImageView;
      FitHeightImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.movieView;
      ShaderMovieView movieView = ViewBindings.findChildViewById(rootView, id);
      if (movieView == null) {
        break missingId;
      }

      id = R.id.textImageView;
      AppCompatImageView textImageView = ViewBindings.findChildViewById(rootView, id);
      if (textImageView == null) {
        break missingId;
      }

      // Reached only when all three children were found. The root must be a ConstraintLayout or
      // this cast throws.
      return new OnboardingFragmentBinding((ConstraintLayout) rootView, firstImageView, movieView,
          textImageView);
    }
    // With firstImageView and movieView found but textImageView missing, id still holds
    // R.id.textImageView, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
