/*
 * Gives typed access to the ranking_info_popup_dialog_fragment layout: a ConstraintLayout root and
 * five text views. inflate creates the view detached and hands it to bind, which looks up each
 * child by id in a fixed order. bind then either builds the binding or reports the first id it
 * could not find.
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
 * View references for ranking_info_popup_dialog_fragment. Every view is required, and bind throws if one is missing.
 */
public final class RankingInfoPopupDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleTextView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView subtitleTextView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView contentTextView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView leftButtonTextView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView rightButtonTextView;

  private RankingInfoPopupDialogFragmentBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull androidx.appcompat.widget.AppCompatTextView titleTextView,
      @NonNull androidx.appcompat.widget.AppCompatTextView subtitleTextView,
      @NonNull androidx.appcompat.widget.AppCompatTextView contentTextView,
      @NonNull androidx.appcompat.widget.AppCompatTextView leftButtonTextView,
      @NonNull androidx.appcompat.widget.AppCompatTextView rightButtonTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.contentTextView = contentTextView;
    this.leftButtonTextView = leftButtonTextView;
    this.rightButtonTextView = rightButtonTextView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingInfoPopupDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankingInfoPopupDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself because attachToRoot is false. The add to parent happens only
    // on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.ranking_info_popup_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankingInfoPopupDialogFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id that failed.
    int id;
    // Every lookup sets id first and breaks on null, so only the first missing view is reported.
    // For example, if titleTextView is found but subtitleTextView is not, id is
    // R.id.subtitleTextView when the block exits.
    missingId: {
      id = R.id.titleTextView;
      // findChildViewById searches the root's children, not the root itself, and yields null for a
      // root that is not a ViewGroup.
      androidx.appcompat.widget.AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      androidx.appcompat.widget.AppCompatTextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.contentTextView;
      androidx.appcompat.widget.AppCompatTextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.leftButtonTextView;
      androidx.appcompat.widget.AppCompatTextView leftButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (leftButtonTextView == null) {
        break missingId;
      }

      id = R.id.rightButtonTextView;
      androidx.appcompat.widget.AppCompatTextView rightButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightButtonTextView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root is cast, so a root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view error.
      return new RankingInfoPopupDialogFragmentBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, titleTextView, subtitleTextView, contentTextView, leftButtonTextView, rightButtonTextView);
    }
    // getResourceName turns the id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
