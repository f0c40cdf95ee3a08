/*
 * Binds the four buttons of the receipe_list_activity layout to typed fields so callers can skip
 * repeated id lookups. Both inflate overloads build the view tree and hand it to bind. bind looks
 * each button up under the root and fails on the first one that is absent. The root must be a
 * ConstraintLayout, since bind casts it to one.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvania.kakaowebtoon.R;
import com.jalvania.kakaowebtoon.R;

public final class ReceipeListActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton commentButton;

  @NonNull
  public final AppCompatButton homeButton;

  @NonNull
  public final AppCompatButton onBoardingButton;

  @NonNull
  public final AppCompatButton searchTestButton;

  private ReceipeListActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton commentButton, @NonNull AppCompatButton homeButton,
      @NonNull AppCompatButton onBoardingButton, @NonNull AppCompatButton searchTestButton) {
    this.rootView = rootView;
    this.commentButton = commentButton;
    this.homeButton = homeButton;
    this.onBoardingButton = onBoardingButton;
    this.searchTestButton = searchTestButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceipeListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceipeListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the inflated layout root
    // rather than the parent, and bind then searches the right tree; attachment is done by hand
    // just below, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.receipe_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceipeListActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view; the successful path returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.commentButton;
      AppCompatButton commentButton = ViewBindings.findChildViewById(rootView, id);
      if (commentButton == null) {
        break missingId;
      }

      id = R.id.homeButton;
      AppCompatButton homeButton = ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.onBoardingButton;
      AppCompatButton onBoardingButton = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingButton == null) {
        break missingId;
      }

      id = R.id.searchTestButton;
      AppCompatButton searchTestButton = ViewBindings.findChildViewById(rootView, id);
      if (searchTestButton == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root fails here
      // with a ClassCastException rather than a missing-id error.
      return new ReceipeListActivityBinding((ConstraintLayout) rootView, commentButton, homeButton,
          onBoardingButton, searchTestButton);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message names
    // the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
