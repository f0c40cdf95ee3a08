/*
 * Finds the views of the main_gidamoo_activity layout and holds them for an activity: a close
 * button, a title, a header view, a preview container and a fragment container. inflate always
 * inflates without attaching and then optionally adds the root to the parent itself. It then hands
 * the root to bind. bind looks up each required child by id in a fixed order and returns a binding
 * only if every one is found. If any lookup fails, the code leaves the labelled block and throws
 * with the resource name of the id that failed.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.layout.StatusBarFrameLayout;

/**
 * A view binding class for the following layout(s):
 * <ul>
 * <li><code>main_gidamoo_activity</code></li>
 * </ul>
 */
public final class MainGidamooActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as the CoordinatorLayout that
   * bind cast it to.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final CoordinatorLayout fragmentContainerLayout;

  @NonNull
  public final View headerView;

  @NonNull
  public final StatusBarFrameLayout previewContainer;

  @NonNull
  public final AppCompatTextView titleTextView;

  private MainGidamooActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView closeButton,
      @NonNull CoordinatorLayout fragmentContainerLayout, @NonNull View headerView,
      @NonNull StatusBarFrameLayout previewContainer, @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.fragmentContainerLayout = fragmentContainerLayout;
    this.headerView = headerView;
    this.previewContainer = previewContainer;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainGidamooActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout params from a parent and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainGidamooActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout's own root rather than the parent, which bind
    // needs to search for the children.
    View root = inflater.inflate(R.layout.main_gidamoo_activity, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainGidamooActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so when the code breaks out of this block, id
    // names the view that was missing.
    missingId: {
      id = R.id.closeButton;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        // A missing view skips all later lookups and goes straight to the exception after the
        // block.
        break missingId;
      }

      id = R.id.fragmentContainerLayout;
      CoordinatorLayout fragmentContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerLayout == null) {
        break missingId;
      }

      id = R.id.headerView;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.previewContainer;
      StatusBarFrameLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, so binding a view of another type throws a
      // ClassCastException.
      return new MainGidamooActivityBinding((CoordinatorLayout) rootView, closeButton,
          fragmentContainerLayout, headerView, previewContainer, titleTextView);
    }
    // The name comes from the last id tried; for example, if headerView is absent, the message
    // names R.id.headerView and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
