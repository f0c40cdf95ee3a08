/*
 * View binding for main_activity: the inflate overloads build the tree, and bind looks up the
 * fragment container and splash container by id. bind throws when either child is absent. The root
 * must be a CoordinatorLayout, since both bind and getRoot treat it as one.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvania.kakaowebtoon.R;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout fragmentContainerLayout;

  @NonNull
  public final FragmentContainerView splashContainerLayout;

  private MainActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout fragmentContainerLayout,
      @NonNull FragmentContainerView splashContainerLayout) {
    this.rootView = rootView;
    this.fragmentContainerLayout = fragmentContainerLayout;
    this.splashContainerLayout = splashContainerLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's own root; attaching happens
    // afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so that a break leaves it holding the id of the child that
    // was not found.
    int id;
    missingId: {
      id = R.id.fragmentContainerLayout;
      CoordinatorLayout fragmentContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerLayout == null) {
        break missingId;
      }

      id = R.id.splashContainerLayout;
      FragmentContainerView splashContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (splashContainerLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a CoordinatorLayout.
      return new MainActivityBinding((CoordinatorLayout) rootView, fragmentContainerLayout,
          splashContainerLayout);
    }
    // The resource name makes the message readable, naming the missing child by its id name
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
