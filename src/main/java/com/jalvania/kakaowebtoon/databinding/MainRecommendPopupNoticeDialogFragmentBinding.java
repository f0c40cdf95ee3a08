/*
 * Holds typed references to the views of the recommend popup notice dialog layout, so a fragment
 * can reach its button, text views and scroll view without doing its own lookups. Both inflate
 * overloads end in bind. bind finds each child by id and builds the instance through the private
 * constructor, and getRoot returns the layout's top view, which must be a ConstraintLayout.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.layout.HalfSizeNestedScrollView;

public final class MainRecommendPopupNoticeDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatTextView descriptionTextView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final HalfSizeNestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView subTitleTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  private MainRecommendPopupNoticeDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton confirmButton, @NonNull AppCompatTextView descriptionTextView,
      @NonNull ConstraintLayout rootLayout, @NonNull HalfSizeNestedScrollView scrollView,
      @NonNull AppCompatTextView subTitleTextView, @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.descriptionTextView = descriptionTextView;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.subTitleTextView = subTitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainRecommendPopupNoticeDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and no attach flag, so the caller must add getRoot() to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainRecommendPopupNoticeDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. Attaching here would make LayoutInflater return
    // the parent rather than the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.main_recommend_popup_notice_dialog_fragment, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainRecommendPopupNoticeDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so breaking out of this block leaves the id of the
    // first missing view. Views are checked in this order: confirmButton, descriptionTextView,
    // scrollView, subTitleTextView, titleTextView.
    missingId: {
      id = R.id.confirmButton;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      AppCompatTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      // rootLayout is the root view itself, not a child lookup. A root that is not a
      // ConstraintLayout fails with ClassCastException instead of the missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      HalfSizeNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      AppCompatTextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new MainRecommendPopupNoticeDialogFragmentBinding((ConstraintLayout) rootView,
          confirmButton, descriptionTextView, rootLayout, scrollView, subTitleTextView,
          titleTextView);
    }
    // Reached only after a break. For example, if scrollView is absent, id is R.id.scrollView and
    // the message ends with that id's resource name in package:id/scrollView form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
