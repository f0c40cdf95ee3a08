package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.widget.XmlClickTextView;

/**
 * getRoot returns the same ConstraintLayout that also serves as companyInfoBody.
 */
public final class CompanyCopyrightKoreaItemViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bottomTextView;

  @NonNull
  public final XmlClickTextView ceCenterTextView;

  @NonNull
  public final ConstraintLayout companyInfoBody;

  @NonNull
  public final XmlClickTextView companyInfoTextView;

  @NonNull
  public final AppCompatImageView dividerImageView;

  private CompanyCopyrightKoreaItemViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bottomTextView, @NonNull XmlClickTextView ceCenterTextView,
      @NonNull ConstraintLayout companyInfoBody, @NonNull XmlClickTextView companyInfoTextView,
      @NonNull AppCompatImageView dividerImageView) {
    this.rootView = rootView;
    this.bottomTextView = bottomTextView;
    this.ceCenterTextView = ceCenterTextView;
    this.companyInfoBody = companyInfoBody;
    this.companyInfoTextView = companyInfoTextView;
    this.dividerImageView = dividerImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyCopyrightKoreaItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyCopyrightKoreaItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout parameters, then
    // adds the view itself when asked. The returned root is therefore the inflated view and not
    // the parent.
    View root = inflater.inflate(R.layout.company_copyright_korea_item_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyCopyrightKoreaItemViewHolderBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so when a check fails the error names that view.
    int id;
    // Each failed look-up breaks out of this block to the throw below; reaching the return means
    // all four child views were found.
    missingId: {
      id = R.id.bottomTextView;
      AppCompatTextView bottomTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextView == null) {
        break missingId;
      }

      id = R.id.ceCenterTextView;
      XmlClickTextView ceCenterTextView = ViewBindings.findChildViewById(rootView, id);
      if (ceCenterTextView == null) {
        break missingId;
      }

      // companyInfoBody is the root itself and not a child, so it needs no look-up and cannot be
      // missing.
      ConstraintLayout companyInfoBody = (ConstraintLayout) rootView;

      id = R.id.companyInfoTextView;
      XmlClickTextView companyInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (companyInfoTextView == null) {
        break missingId;
      }

      id = R.id.dividerImageView;
      AppCompatImageView dividerImageView = ViewBindings.findChildViewById(rootView, id);
      if (dividerImageView == null) {
        break missingId;
      }

      return new CompanyCopyrightKoreaItemViewHolderBinding((ConstraintLayout) rootView,
          bottomTextView, ceCenterTextView, companyInfoBody, companyInfoTextView,
          dividerImageView);
    }
    // For example, if dividerImageView is absent, id still holds R.id.dividerImageView and the
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
