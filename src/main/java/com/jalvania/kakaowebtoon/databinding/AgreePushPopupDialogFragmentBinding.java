/*
 * Gives typed references to a popup layout's root and six child views, found by id without data
 * binding. inflate builds the layout and hands it to bind, which looks each id up in a fixed order
 * and stops at the first one absent; the last id it tried is then named in a NullPointerException.
 * A bound instance only stores the references and does nothing else with them.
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
 * View references for agree_push_popup_dialog_fragment. Every view is required, and bind throws if one is missing.
 */
public final class AgreePushPopupDialogFragmentBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; bind casts the passed view to ConstraintLayout, so a
   * root of another type fails with ClassCastException.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleTextView;

  @NonNull
  public final android.view.View dot1;

  @NonNull
  public final android.view.View dot2;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView contentTextView1;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView contentTextView2;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView okButtonTextView;

  private AgreePushPopupDialogFragmentBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull androidx.appcompat.widget.AppCompatTextView titleTextView,
      @NonNull android.view.View dot1,
      @NonNull android.view.View dot2,
      @NonNull androidx.appcompat.widget.AppCompatTextView contentTextView1,
      @NonNull androidx.appcompat.widget.AppCompatTextView contentTextView2,
      @NonNull androidx.appcompat.widget.AppCompatTextView okButtonTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.contentTextView1 = contentTextView1;
    this.contentTextView2 = contentTextView2;
    this.okButtonTextView = okButtonTextView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgreePushPopupDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and not attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgreePushPopupDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so a non-null parent only supplies layout params and the
    // view is added by hand below; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.agree_push_popup_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgreePushPopupDialogFragmentBinding bind(@NonNull View rootView) {
    // id is written before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Every lookup breaks out of this block on null; only when all six views are found does the
    // return inside it run.
    missingId: {
      id = R.id.titleTextView;
      // findChildViewById searches the root's descendants for the id.
      androidx.appcompat.widget.AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.dot1;
      android.view.View dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot2;
      android.view.View dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.contentTextView1;
      androidx.appcompat.widget.AppCompatTextView contentTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView1 == null) {
        break missingId;
      }

      id = R.id.contentTextView2;
      androidx.appcompat.widget.AppCompatTextView contentTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView2 == null) {
        break missingId;
      }

      id = R.id.okButtonTextView;
      androidx.appcompat.widget.AppCompatTextView okButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (okButtonTextView == null) {
        break missingId;
      }

      // The argument order has to match the private constructor's parameter order.
      return new AgreePushPopupDialogFragmentBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, titleTextView, dot1, dot2, contentTextView1, contentTextView2, okButtonTextView);
    }
    // getResourceName turns the int id into its full resource name, in the package:type/entry
    // form, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
