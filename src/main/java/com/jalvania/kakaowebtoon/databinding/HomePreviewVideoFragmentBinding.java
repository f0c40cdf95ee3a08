/*
 * View binding for the home_preview_video_fragment layout. inflate builds the view tree, and bind
 * resolves each required child by id, returning a binding whose fields point at the close button,
 * two gradient views, the progress bar, the VideoView and the root layout. Lookups run in a fixed
 * order inside a labeled block, and the first missing child breaks out to an exception that names
 * its resource. The root view backs both getRoot and videoLayout.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvania.kakaowebtoon.R;
import com.jalvania.kakaowebtoon.R;

public final class HomePreviewVideoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final View closeGradientView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final View progressGradientView;

  @NonNull
  public final ConstraintLayout videoLayout;

  @NonNull
  public final VideoView videoView;

  /**
   * Private, so an instance exists only after bind has found every child.
   */
  private HomePreviewVideoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeButton, @NonNull View closeGradientView,
      @NonNull ProgressBar loadingProgress, @NonNull View progressGradientView,
      @NonNull ConstraintLayout videoLayout, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.closeGradientView = closeGradientView;
    this.loadingProgress = loadingProgress;
    this.progressGradientView = progressGradientView;
    this.videoLayout = videoLayout;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePreviewVideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePreviewVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that root is the layout's own view rather than parent,
    // then attaches it by hand. When attachToParent is true, a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.home_preview_video_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePreviewVideoFragmentBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so the exception after the block names the child that
    // was missing.
    int id;
    // Each break missingId skips the return and falls through to the throw below the block.
    missingId: {
      id = R.id.closeButton;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.closeGradientView;
      View closeGradientView = ViewBindings.findChildViewById(rootView, id);
      if (closeGradientView == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.progressGradientView;
      View progressGradientView = ViewBindings.findChildViewById(rootView, id);
      if (progressGradientView == null) {
        break missingId;
      }

      // The root view itself serves as the video layout
      ConstraintLayout videoLayout = (ConstraintLayout) rootView;

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Both casts of rootView to ConstraintLayout, here and for videoLayout, throw
      // ClassCastException if the root is another view type, and no resource-name message is
      // produced in that case.
      return new HomePreviewVideoFragmentBinding((ConstraintLayout) rootView, closeButton,
          closeGradientView, loadingProgress, progressGradientView, videoLayout, videoView);
    }
    // getResourceName returns the full name in package:type/entry form, so the message carries an
    // entry such as id/closeButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
