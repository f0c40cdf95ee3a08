/*
 * View binding for my_info_activity that holds the root ConstraintLayout and the
 * myInfoContainerLayout frame, which bind looks up once by id.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvania.kakaowebtoon.R;
import com.jalvania.kakaowebtoon.R;

public final class MyInfoActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout myInfoContainerLayout;

  private MyInfoActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout myInfoContainerLayout) {
    this.rootView = rootView;
    this.myInfoContainerLayout = myInfoContainerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and then added by hand. With attachToParent true and
    // a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.my_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyInfoActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block returns on success. Breaking out of it falls through to the error path
    // with id still naming the view that was not found.
    missingId: {
      id = R.id.myInfoContainerLayout;
      FrameLayout myInfoContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (myInfoContainerLayout == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new MyInfoActivityBinding((ConstraintLayout) rootView, myInfoContainerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
