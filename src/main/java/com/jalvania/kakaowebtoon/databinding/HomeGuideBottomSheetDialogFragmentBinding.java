/*
 * Gives typed access to the views of the home_guide_bottom_sheet_dialog_fragment layout, with no
 * data binding logic. inflate creates the layout and hands its root to bind. bind looks up the
 * title, guide image and confirm button by id in that order and builds the instance only when all
 * three are found. The first missing view stops the search, and its resource name goes into a
 * NullPointerException message.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvania.kakaowebtoon.R;

/**
 * View references for home_guide_bottom_sheet_dialog_fragment. Every view is required, and bind throws if one is missing.
 */
public final class HomeGuideBottomSheetDialogFragmentBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; the other views are public fields.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleTextView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView guideImageView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton confirmButton;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private HomeGuideBottomSheetDialogFragmentBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull androidx.appcompat.widget.AppCompatTextView titleTextView,
      @NonNull androidx.appcompat.widget.AppCompatImageView guideImageView,
      @NonNull androidx.appcompat.widget.AppCompatButton confirmButton) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.guideImageView = guideImageView;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received and cast.
    return rootView;
  }

  @NonNull
  public static HomeGuideBottomSheetDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeGuideBottomSheetDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout parameters and
    // any attaching is done by hand below.
    View root = inflater.inflate(R.layout.home_guide_bottom_sheet_dialog_fragment, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeGuideBottomSheetDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path while id still
    // holds the id that failed.
    missingId: {
      id = R.id.titleTextView;
      // findChildViewById searches rootView's descendants for the id and returns null when none
      // has it.
      androidx.appcompat.widget.AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.guideImageView;
      androidx.appcompat.widget.AppCompatImageView guideImageView = ViewBindings.findChildViewById(rootView, id);
      if (guideImageView == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      androidx.appcompat.widget.AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout.
      return new HomeGuideBottomSheetDialogFragmentBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, titleTextView, guideImageView, confirmButton);
    }
    // For example, if the image view is absent, id is still R.id.guideImageView here, and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
