/*
 * Holds direct references to the views of a dialog layout: a root and a parent container, a title,
 * five description texts, and confirm and cancel buttons. inflate creates the layout and passes
 * its root to bind. bind looks up each child by id in a fixed order and builds the holder only
 * when every lookup succeeds. Otherwise it throws with the resource name of the first id not
 * found. The root view is not looked up; it is used for both rootView and rootLayout.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvania.kakaowebtoon.R;

/**
 * View references for common_bottom_sheet_dialog_fragment. Every view is required, and bind throws if one is missing.
 */
public final class CommonBottomSheetDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout parentLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleTextView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView descriptionTextView1;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView descriptionTextView2;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView descriptionTextView3;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView descriptionTextView4;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView descriptionTextView5;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton confirmButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton cancelButton;

  private CommonBottomSheetDialogFragmentBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout parentLayout,
      @NonNull androidx.appcompat.widget.AppCompatTextView titleTextView,
      @NonNull androidx.appcompat.widget.AppCompatTextView descriptionTextView1,
      @NonNull androidx.appcompat.widget.AppCompatTextView descriptionTextView2,
      @NonNull androidx.appcompat.widget.AppCompatTextView descriptionTextView3,
      @NonNull androidx.appcompat.widget.AppCompatTextView descriptionTextView4,
      @NonNull androidx.appcompat.widget.AppCompatTextView descriptionTextView5,
      @NonNull androidx.appcompat.widget.AppCompatButton confirmButton,
      @NonNull androidx.appcompat.widget.AppCompatButton cancelButton) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.parentLayout = parentLayout;
    this.titleTextView = titleTextView;
    this.descriptionTextView1 = descriptionTextView1;
    this.descriptionTextView2 = descriptionTextView2;
    this.descriptionTextView3 = descriptionTextView3;
    this.descriptionTextView4 = descriptionTextView4;
    this.descriptionTextView5 = descriptionTextView5;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBottomSheetDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view detached, with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBottomSheetDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which is the view bind needs; attaching is then done by hand.
    View root = inflater.inflate(R.layout.common_bottom_sheet_dialog_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBottomSheetDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the first view not
    // found; once one lookup fails, the later ids are never checked.
    missingId: {
      id = R.id.parentLayout;
      // The lookup searches below the root, not the root itself; a match of another class fails
      // with ClassCastException at this assignment.
      androidx.constraintlayout.widget.ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      androidx.appcompat.widget.AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView1;
      androidx.appcompat.widget.AppCompatTextView descriptionTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView1 == null) {
        break missingId;
      }

      id = R.id.descriptionTextView2;
      androidx.appcompat.widget.AppCompatTextView descriptionTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView2 == null) {
        break missingId;
      }

      id = R.id.descriptionTextView3;
      androidx.appcompat.widget.AppCompatTextView descriptionTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView3 == null) {
        break missingId;
      }

      id = R.id.descriptionTextView4;
      androidx.appcompat.widget.AppCompatTextView descriptionTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView4 == null) {
        break missingId;
      }

      id = R.id.descriptionTextView5;
      androidx.appcompat.widget.AppCompatTextView descriptionTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView5 == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      androidx.appcompat.widget.AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      androidx.appcompat.widget.AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root is cast twice, once for rootView and
      // once for rootLayout.
      return new CommonBottomSheetDialogFragmentBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (androidx.constraintlayout.widget.ConstraintLayout) rootView, parentLayout, titleTextView, descriptionTextView1, descriptionTextView2, descriptionTextView3, descriptionTextView4, descriptionTextView5, confirmButton, cancelButton);
    }
    // Runs only after a break; for example, if only the cancel button is absent, every earlier
    // lookup succeeds and the message carries the full resource name of the cancelButton id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
