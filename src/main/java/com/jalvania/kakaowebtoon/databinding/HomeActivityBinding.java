/*
 * Binds the home_activity layout by looking up eight child views by ID under a CoordinatorLayout
 * root and holding them, with the root, in final fields. inflate builds the view without
 * attaching, adds it to the parent when asked, and hands it to bind. bind either returns a
 * complete binding or throws an exception naming the first ID it could not find.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvania.kakaowebtoon.R;
import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.layout.StatusBarConstraintLayout;
import com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView;

/**
 * A view binding class for the layout resource {@code home_activity.xml}.
 */
public final class HomeActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FitWidthImageView bgImageView;

  @NonNull
  public final FitWidthImageView characterImageView;

  @NonNull
  public final CoordinatorLayout fragmentContainerLayout;

  @NonNull
  public final StatusBarConstraintLayout previewContainer;

  @NonNull
  public final Space progressEndText;

  @NonNull
  public final View progressLine;

  @NonNull
  public final Space progressStartText;

  @NonNull
  public final Space underStatusBar;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private HomeActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FitWidthImageView bgImageView, @NonNull FitWidthImageView characterImageView,
      @NonNull CoordinatorLayout fragmentContainerLayout,
      @NonNull StatusBarConstraintLayout previewContainer, @NonNull Space progressEndText,
      @NonNull View progressLine, @NonNull Space progressStartText, @NonNull Space underStatusBar) {
    this.rootView = rootView;
    this.bgImageView = bgImageView;
    this.characterImageView = characterImageView;
    this.fragmentContainerLayout = fragmentContainerLayout;
    this.previewContainer = previewContainer;
    this.progressEndText = progressEndText;
    this.progressLine = progressLine;
    this.progressStartText = progressStartText;
    this.underStatusBar = underStatusBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the layout root. A true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so after a break it names the missing view.
    int id;
    // Lookups run in field order, and the first null jumps past the return to the error. For
    // example, if bgImageView is found but characterImageView is not, id is
    // R.id.characterImageView when the block exits.
    missingId: {
      id = R.id.bgImageView;
      FitWidthImageView bgImageView = ViewBindings.findChildViewById(rootView, id);
      if (bgImageView == null) {
        break missingId;
      }

      id = R.id.characterImageView;
      FitWidthImageView characterImageView = ViewBindings.findChildViewById(rootView, id);
      if (characterImageView == null) {
        break missingId;
      }

      id = R.id.fragmentContainerLayout;
      CoordinatorLayout fragmentContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerLayout == null) {
        break missingId;
      }

      id = R.id.previewContainer;
      StatusBarConstraintLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.id.progressEndText;
      Space progressEndText = ViewBindings.findChildViewById(rootView, id);
      if (progressEndText == null) {
        break missingId;
      }

      id = R.id.progressLine;
      View progressLine = ViewBindings.findChildViewById(rootView, id);
      if (progressLine == null) {
        break missingId;
      }

      id = R.id.progressStartText;
      Space progressStartText = ViewBindings.findChildViewById(rootView, id);
      if (progressStartText == null) {
        break missingId;
      }

      id = R.id.underStatusBar;
      Space underStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (underStatusBar == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root is cast here, so a root of any other
      // type fails.
      return new HomeActivityBinding((CoordinatorLayout) rootView, bgImageView, characterImageView,
          fragmentContainerLayout, previewContainer, progressEndText, progressLine,
          progressStartText, underStatusBar);
    }
    // Turns the ID into its resource name for the message. This runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
