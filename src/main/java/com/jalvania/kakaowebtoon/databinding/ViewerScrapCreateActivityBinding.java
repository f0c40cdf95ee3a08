/*
 * Wraps the scrap-creation screen's layout and exposes four of its child views (a description
 * text, an image and two buttons) as final fields, so callers do not look each one up again. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up each child by ID
 * in a fixed order and either returns a fully populated instance or throws naming the first ID it
 * could not find. The root view is cast to StatusBarConstraintLayout, so the layout's top-level
 * element must be that type.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvania.kakaowebtoon.R;
import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.layout.StatusBarConstraintLayout;

public final class ViewerScrapCreateActivityBinding implements ViewBinding {
  @NonNull
  private final StatusBarConstraintLayout rootView;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final AppCompatButton okButton;

  @NonNull
  public final ImageView scrapImageView;

  @NonNull
  public final AppCompatButton shareButton;

  private ViewerScrapCreateActivityBinding(@NonNull StatusBarConstraintLayout rootView,
      @NonNull TextView descTextView, @NonNull AppCompatButton okButton,
      @NonNull ImageView scrapImageView, @NonNull AppCompatButton shareButton) {
    this.rootView = rootView;
    this.descTextView = descTextView;
    this.okButton = okButton;
    this.scrapImageView = scrapImageView;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public StatusBarConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the view tree is built without a parent and is never
   * attached.
   */
  @NonNull
  public static ViewerScrapCreateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attach set to false, and the root is added by hand
   * afterwards, so bind runs on the same root in both cases. When attachToParent is true, parent
   * must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static ViewerScrapCreateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewer_scrap_create_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewerScrapCreateActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before checking the result, so a break leaves id holding the
    // missing view's ID. For example, if okButton is absent, id equals R.id.okButton when control
    // leaves the block.
    missingId: {
      id = R.id.descTextView;
      TextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.okButton;
      AppCompatButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.scrapImageView;
      ImageView scrapImageView = ViewBindings.findChildViewById(rootView, id);
      if (scrapImageView == null) {
        break missingId;
      }

      id = R.id.shareButton;
      AppCompatButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the root
      // is some other view type.
      return new ViewerScrapCreateActivityBinding((StatusBarConstraintLayout) rootView, descTextView,
          okButton, scrapImageView, shareButton);
    }
    // Turns the numeric ID into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
