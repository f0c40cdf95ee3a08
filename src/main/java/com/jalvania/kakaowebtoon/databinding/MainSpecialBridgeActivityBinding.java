/*
 * View binding for main_special_bridge_activity, whose root is a CoordinatorLayout holding a
 * StatusBarFrameLayout found by id. inflate always inflates without attaching, adds the root to
 * the parent itself when asked, and then calls bind. bind looks up the child view and either
 * builds the binding or throws with the missing id's resource name.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.layout.StatusBarFrameLayout;

public final class MainSpecialBridgeActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final StatusBarFrameLayout mainSpecialBridgeContainerLayout;

  private MainSpecialBridgeActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull StatusBarFrameLayout mainSpecialBridgeContainerLayout) {
    this.rootView = rootView;
    this.mainSpecialBridgeContainerLayout = mainSpecialBridgeContainerLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainSpecialBridgeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainSpecialBridgeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the call returns the new root view, not the parent, and that
    // view is what bind needs.
    View root = inflater.inflate(R.layout.main_special_bridge_activity, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainSpecialBridgeActivityBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block to the error path, with id still holding
    // the id that was not found.
    missingId: {
      id = R.id.mainSpecialBridgeContainerLayout;
      StatusBarFrameLayout mainSpecialBridgeContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainSpecialBridgeContainerLayout == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's CoordinatorLayout root; a view of another type
      // throws ClassCastException.
      return new MainSpecialBridgeActivityBinding((CoordinatorLayout) rootView,
          mainSpecialBridgeContainerLayout);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
