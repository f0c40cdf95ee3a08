/*
 * Binds an onboarding screen layout: inflate creates the view, and bind finds four required
 * children under the CoordinatorLayout root and stores them in final fields. The four children are
 * a spacer, a SmartTabLayout, a button and a ViewPager. Lookups run in a fixed order, and the
 * first child not found aborts binding with a NullPointerException naming its resource. A layout
 * edit that drops or renames one of these ids therefore fails at bind time rather than later.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.jalvania.kakaowebtoon.R;
import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.widget.smarttab.SmartTabLayout;

public final class OnboardingActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Space guideLine;

  @NonNull
  public final SmartTabLayout indicatorLayout;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final ViewPager onboardingPager;

  private OnboardingActivityBinding(@NonNull CoordinatorLayout rootView, @NonNull Space guideLine,
      @NonNull SmartTabLayout indicatorLayout, @NonNull AppCompatButton nextButton,
      @NonNull ViewPager onboardingPager) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.indicatorLayout = indicatorLayout;
    this.nextButton = nextButton;
    this.onboardingPager = onboardingPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and the view is added afterwards, so bind always gets the layout root.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.onboarding_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingActivityBinding bind(@NonNull View rootView) {
    // Leaving the block means a view was missing; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.guideLine;
      Space guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.indicatorLayout;
      SmartTabLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.nextButton;
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.onboardingPager;
      ViewPager onboardingPager = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPager == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout fails this cast with a ClassCastException.
      return new OnboardingActivityBinding((CoordinatorLayout) rootView, guideLine, indicatorLayout,
          nextButton, onboardingPager);
    }
    // Only reached by a break. For example, if guideLine is found but indicatorLayout is not, id
    // is R.id.indicatorLayout, and getResourceName turns it into its package:type/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
