/*
 * Holds direct references to a content card layout's views: a scrollable background image,
 * thumbnail and title images, a gradient overlay, a badge list and a sub-info text. inflate
 * creates the layout detached, or adds it to a parent by hand, and passes its root to bind. bind
 * finds each of the six children by id and builds the holder only if all are present; otherwise it
 * throws with the first missing id's resource name. The ConstraintLayout root is not looked up; it
 * is the view given to bind.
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
 * View references for common_content_big_item_view. Every view is required, and bind throws if one is missing.
 */
public final class CommonContentBigItemViewBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final com.obnevik.kakaowebtoon.customview.widget.ScrollableImageView backgroundImageView;

  @NonNull
  public final com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView thumbnailImageView;

  /**
   * Typed as a plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final android.view.View gradientView;

  @NonNull
  public final com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView titleImageView;

  @NonNull
  public final com.obnevik.kakaowebtoon.customview.layout.BadgeListView badgeTextListView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView subInfoTextView;

  private CommonContentBigItemViewBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull com.obnevik.kakaowebtoon.customview.widget.ScrollableImageView backgroundImageView,
      @NonNull com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView thumbnailImageView,
      @NonNull android.view.View gradientView,
      @NonNull com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView titleImageView,
      @NonNull com.obnevik.kakaowebtoon.customview.layout.BadgeListView badgeTextListView,
      @NonNull androidx.appcompat.widget.AppCompatTextView subInfoTextView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.thumbnailImageView = thumbnailImageView;
    this.gradientView = gradientView;
    this.titleImageView = titleImageView;
    this.badgeTextListView = badgeTextListView;
    this.subInfoTextView = subInfoTextView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonContentBigItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonContentBigItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout's root rather than the parent; bind needs
    // that root.
    View root = inflater.inflate(R.layout.common_content_big_item_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonContentBigItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in field order, and id is set before each lookup, so after a break it names
    // the view that was not found.
    missingId: {
      id = R.id.backgroundImageView;
      com.obnevik.kakaowebtoon.customview.widget.ScrollableImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.thumbnailImageView;
      com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView thumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImageView == null) {
        break missingId;
      }

      id = R.id.gradientView;
      // Casting to View never fails, so only absence can break out at this step.
      android.view.View gradientView = ViewBindings.findChildViewById(rootView, id);
      if (gradientView == null) {
        break missingId;
      }

      id = R.id.titleImageView;
      com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView titleImageView = ViewBindings.findChildViewById(rootView, id);
      if (titleImageView == null) {
        break missingId;
      }

      id = R.id.badgeTextListView;
      com.obnevik.kakaowebtoon.customview.layout.BadgeListView badgeTextListView = ViewBindings.findChildViewById(rootView, id);
      if (badgeTextListView == null) {
        break missingId;
      }

      id = R.id.subInfoTextView;
      androidx.appcompat.widget.AppCompatTextView subInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (subInfoTextView == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a ConstraintLayout throws ClassCastException
      // even when every child was found.
      return new CommonContentBigItemViewBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, backgroundImageView, thumbnailImageView, gradientView, titleImageView, badgeTextListView, subInfoTextView);
    }
    // Runs only after a break; the message carries the resource name of the first missing id, and
    // the later ids are left unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
