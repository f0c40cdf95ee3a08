/*
 * Holds the views of the viewer_auto_scroll_view layout: a FrameLayout root, four image buttons
 * and a linear layout. bind looks up each child by id in a fixed order and returns a binding only
 * when all five are found. Otherwise it throws, naming the first id that is missing. inflate
 * builds the view tree and hands its root to bind.
 */
package com.obnevik.kakaowebtoon.customview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obnevik.kakaowebtoon.customview.R;

public final class ViewerAutoScrollViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The four buttons come from the ids actionDown1 to actionDown4 and are never null once bind
   * returns.
   */
  @NonNull
  public final ImageButton actionDown1;

  @NonNull
  public final ImageButton actionDown2;

  @NonNull
  public final ImageButton actionDown3;

  @NonNull
  public final ImageButton actionDown4;

  @NonNull
  public final LinearLayout autoScrollLayout;

  private ViewerAutoScrollViewBinding(@NonNull FrameLayout rootView, @NonNull ImageButton actionDown1, @NonNull ImageButton actionDown2, @NonNull ImageButton actionDown3, @NonNull ImageButton actionDown4, @NonNull LinearLayout autoScrollLayout) {
    this.rootView = rootView;
    this.actionDown1 = actionDown1;
    this.actionDown2 = actionDown2;
    this.actionDown3 = actionDown3;
    this.actionDown4 = actionDown4;
    this.autoScrollLayout = autoScrollLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewerAutoScrollViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewerAutoScrollViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.viewer_auto_scroll_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewerAutoScrollViewBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so after a break it is the id that was not found, and the
    // error names it.
    int id;
    missingId: {
      id = R.id.actionDown1;
      ImageButton actionDown1 = ViewBindings.findChildViewById(rootView, id);
      if (actionDown1 == null) {
        break missingId;
      }

      id = R.id.actionDown2;
      ImageButton actionDown2 = ViewBindings.findChildViewById(rootView, id);
      if (actionDown2 == null) {
        break missingId;
      }

      id = R.id.actionDown3;
      ImageButton actionDown3 = ViewBindings.findChildViewById(rootView, id);
      if (actionDown3 == null) {
        break missingId;
      }

      id = R.id.actionDown4;
      ImageButton actionDown4 = ViewBindings.findChildViewById(rootView, id);
      if (actionDown4 == null) {
        break missingId;
      }

      id = R.id.autoScrollLayout;
      LinearLayout autoScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoScrollLayout == null) {
        break missingId;
      }

      // This is reached only when all five lookups succeed; the root must be a FrameLayout, or the
      // cast throws.
      return new ViewerAutoScrollViewBinding((FrameLayout) rootView, actionDown1, actionDown2, actionDown3, actionDown4, autoScrollLayout);
    }
    // For example, if actionDown3 is absent the lookups stop there. getResourceName turns
    // R.id.actionDown3 into its full resource name, and the NullPointerException message ends with
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
