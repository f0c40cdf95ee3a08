/*
 * Gives typed access to the three views of the viewer page content layout, which has a FrameLayout
 * root. Both inflate overloads end in bind. bind looks up each view by id and throws a
 * NullPointerException naming the first id it cannot find. The constructor is private, so every
 * instance comes from bind and holds three non-null views.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvania.kakaowebtoon.R;
import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.layout.ScalableScrollView;

public final class ViewerPageContentFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ScalableScrollView scalableScrollView;

  @NonNull
  public final ImageView viewerReloadImageView;

  private ViewerPageContentFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull ScalableScrollView scalableScrollView,
      @NonNull ImageView viewerReloadImageView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.scalableScrollView = scalableScrollView;
    this.viewerReloadImageView = viewerReloadImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewerPageContentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewerPageContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached but still passes parent, so the root's layout params are generated for
    // that container. Attaching happens below, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.viewer_page_content_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewerPageContentFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id of the view currently looked up so a missing one can be reported.
    int id;
    // Each failed lookup breaks out of this block with id still holding the view that was missing.
    // Only when all three views are found does the block return, so reaching the code after it
    // always means a failure.
    missingId: {
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.scalableScrollView;
      ScalableScrollView scalableScrollView = ViewBindings.findChildViewById(rootView, id);
      if (scalableScrollView == null) {
        break missingId;
      }

      id = R.id.viewerReloadImageView;
      ImageView viewerReloadImageView = ViewBindings.findChildViewById(rootView, id);
      if (viewerReloadImageView == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ViewerPageContentFragmentBinding((FrameLayout) rootView, imageView,
          scalableScrollView, viewerReloadImageView);
    }
    // Turns the numeric id into its resource name for the message. For example, a missing reload
    // view is reported by the name of R.id.viewerReloadImageView rather than by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
