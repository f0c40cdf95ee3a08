/*
 * Plain view binding for the gidamoo news activity layout, with a CoordinatorLayout root and two
 * required child containers. inflate always inflates without attaching, adds the root to parent
 * itself when asked, and then calls bind. bind looks up each child by id in turn and stops at the
 * first one that is missing. It then throws a NullPointerException naming that resource. When both
 * children are found, it wraps them with the root in a new instance.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvania.kakaowebtoon.R;
import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.layout.StatusBarFrameLayout;

public final class GidamooNewsActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout gidamooNewsActivityContainer;

  @NonNull
  public final StatusBarFrameLayout previewContainer;

  /**
   * Private so instances come only from bind, after both children have been checked for null.
   */
  private GidamooNewsActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout gidamooNewsActivityContainer,
      @NonNull StatusBarFrameLayout previewContainer) {
    this.rootView = rootView;
    this.gidamooNewsActivityContainer = gidamooNewsActivityContainer;
    this.previewContainer = previewContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GidamooNewsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GidamooNewsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own view rather than parent,
    // which bind needs. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.gidamoo_news_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GidamooNewsActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // A break out of this labeled block skips the return, leaving id set to the view that was
    // missing.
    missingId: {
      id = R.id.gidamooNewsActivityContainer;
      FrameLayout gidamooNewsActivityContainer = ViewBindings.findChildViewById(rootView, id);
      if (gidamooNewsActivityContainer == null) {
        break missingId;
      }

      id = R.id.previewContainer;
      StatusBarFrameLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      // Casting rootView assumes it is a CoordinatorLayout; any other type throws
      // ClassCastException.
      return new GidamooNewsActivityBinding((CoordinatorLayout) rootView,
          gidamooNewsActivityContainer, previewContainer);
    }
    // getResourceName turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
