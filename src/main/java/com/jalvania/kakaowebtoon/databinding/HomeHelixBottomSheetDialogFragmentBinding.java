/*
 * Gives typed access to the views of the home_helix_bottom_sheet_dialog_fragment layout: three
 * text views and a cancel button. inflate creates the layout and passes its root to bind. bind
 * looks the four views up by id in a fixed order and constructs the instance only when every
 * lookup succeeds. At the first missing view, bind turns that view's id into its resource name and
 * throws a NullPointerException, so a returned binding never holds a null field.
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
 * View references for home_helix_bottom_sheet_dialog_fragment. Every view is required, and bind throws if one is missing.
 */
public final class HomeHelixBottomSheetDialogFragmentBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; the four child views are public fields.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleTextView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView subTitleTextView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView descriptionTextView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton cancelButton;

  /**
   * Private constructor, so only bind creates instances, and only after all four lookups succeed.
   */
  private HomeHelixBottomSheetDialogFragmentBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull androidx.appcompat.widget.AppCompatTextView titleTextView,
      @NonNull androidx.appcompat.widget.AppCompatTextView subTitleTextView,
      @NonNull androidx.appcompat.widget.AppCompatTextView descriptionTextView,
      @NonNull androidx.appcompat.widget.AppCompatButton cancelButton) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.subTitleTextView = subTitleTextView;
    this.descriptionTextView = descriptionTextView;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind cast from rootView.
    return rootView;
  }

  @NonNull
  public static HomeHelixBottomSheetDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are not resolved against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHelixBottomSheetDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent, if any, only supplies layout parameters.
    View root = inflater.inflate(R.layout.home_helix_bottom_sheet_dialog_fragment, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHelixBottomSheetDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the view that was not found, and the code after the block
    // reports that id.
    missingId: {
      // The lookup order is title, subtitle, description, then cancel button; the first one
      // missing is the one reported.
      id = R.id.titleTextView;
      // findChildViewById returns null when no descendant of rootView has this id.
      androidx.appcompat.widget.AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      androidx.appcompat.widget.AppCompatTextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      androidx.appcompat.widget.AppCompatTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      androidx.appcompat.widget.AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new HomeHelixBottomSheetDialogFragmentBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, titleTextView, subTitleTextView, descriptionTextView, cancelButton);
    }
    // For example, if only the cancel button is missing, id is R.id.cancelButton and
    // getResourceName yields its full package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
