/*
 * Gives typed access to the views of the special_gift_activity layout. Each inflate overload
 * inflates the layout and passes its root to bind, which looks up the one required child and
 * returns both in a binding. bind throws if the child is missing, so a caller gets either a
 * complete binding or an exception.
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

public final class SpecialGiftActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout fragmentContainerLayout;

  private SpecialGiftActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout fragmentContainerLayout) {
    this.rootView = rootView;
    this.fragmentContainerLayout = fragmentContainerLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialGiftActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialGiftActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand, so the returned root is always the
    // inflated view itself; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.special_gift_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialGiftActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup skip the return and fall through to the shared error
    // path, which reports the resource name of the missing id.
    missingId: {
      id = R.id.fragmentContainerLayout;
      CoordinatorLayout fragmentContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerLayout == null) {
        break missingId;
      }

      // The cast needs the root of the layout to be a CoordinatorLayout.
      return new SpecialGiftActivityBinding((CoordinatorLayout) rootView, fragmentContainerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
