/*
 * Exposes the children of the thumb-up viewer layout as typed fields. Both inflate overloads load
 * R.layout.viewer_thumb_up_view and hand the root to bind, which looks up each of the five
 * required children by id and builds the binding only when all are found. The root must be a
 * ConstraintLayout because bind casts it, and the first child that is absent makes bind throw a
 * NullPointerException carrying that id's resource name.
 */
package com.obnevik.kakaowebtoon.customview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obnevik.kakaowebtoon.customview.R;
import com.obnevik.kakaowebtoon.customview.widget.SlideUpCountTextView;

public final class ViewerThumbUpViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is kept private while the children are
   * public.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View clickView;

  @NonNull
  public final LottieAnimationView firstThumbUpAnimationView;

  @NonNull
  public final LottieAnimationView secondThumbUpAnimationView;

  @NonNull
  public final SlideUpCountTextView thumbUpCountTextView;

  @NonNull
  public final LottieAnimationView thumbUpEffectView;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private ViewerThumbUpViewBinding(@NonNull ConstraintLayout rootView, @NonNull View clickView,
      @NonNull LottieAnimationView firstThumbUpAnimationView,
      @NonNull LottieAnimationView secondThumbUpAnimationView,
      @NonNull SlideUpCountTextView thumbUpCountTextView,
      @NonNull LottieAnimationView thumbUpEffectView) {
    this.rootView = rootView;
    this.clickView = clickView;
    this.firstThumbUpAnimationView = firstThumbUpAnimationView;
    this.secondThumbUpAnimationView = secondThumbUpAnimationView;
    this.thumbUpCountTextView = thumbUpCountTextView;
    this.thumbUpEffectView = thumbUpEffectView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewerThumbUpViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewerThumbUpViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false and, when asked, added afterwards
    // with addView, so bind always receives the layout's own root view rather than the parent.
    View root = inflater.inflate(R.layout.viewer_thumb_up_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewerThumbUpViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id that was not
    // found, which the code after the block reports.
    missingId: {
      id = R.id.clickView;
      View clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.firstThumbUpAnimationView;
      LottieAnimationView firstThumbUpAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (firstThumbUpAnimationView == null) {
        break missingId;
      }

      id = R.id.secondThumbUpAnimationView;
      LottieAnimationView secondThumbUpAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (secondThumbUpAnimationView == null) {
        break missingId;
      }

      id = R.id.thumbUpCountTextView;
      SlideUpCountTextView thumbUpCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (thumbUpCountTextView == null) {
        break missingId;
      }

      id = R.id.thumbUpEffectView;
      LottieAnimationView thumbUpEffectView = ViewBindings.findChildViewById(rootView, id);
      if (thumbUpEffectView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast fails if the root is not a
      // ConstraintLayout.
      return new ViewerThumbUpViewBinding((ConstraintLayout) rootView, clickView,
          firstThumbUpAnimationView, secondThumbUpAnimationView, thumbUpCountTextView,
          thumbUpEffectView);
    }
    // Converts the numeric id into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
