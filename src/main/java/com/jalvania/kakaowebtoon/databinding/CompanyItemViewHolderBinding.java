/*
 * Binds the company info item layout: a ConstraintLayout holding four XmlClickTextView views,
 * three divider images and a bottom text. inflate always inflates without attaching, then adds the
 * root to the parent itself when asked. Both paths end in bind, which looks up each required child
 * by id. If a child is missing, bind fails with the resource name of the first one not found. The
 * root view serves both as getRoot() and as the companyInfoBody field.
 */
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
import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.widget.XmlClickTextView;

public final class CompanyItemViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bottomTextView;

  @NonNull
  public final ConstraintLayout companyInfoBody;

  @NonNull
  public final XmlClickTextView companyInfoTextView;

  @NonNull
  public final AppCompatImageView customerDividerImageView;

  @NonNull
  public final XmlClickTextView customerServiceTextView;

  @NonNull
  public final AppCompatImageView termOfUseDividerImageView;

  @NonNull
  public final AppCompatImageView termsDividerImageView;

  @NonNull
  public final XmlClickTextView termsOfUseTextView;

  @NonNull
  public final XmlClickTextView termsPersonalTextView;

  /**
   * Private, so instances come only from bind, which has checked every looked-up view for null
   * first.
   */
  private CompanyItemViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bottomTextView, @NonNull ConstraintLayout companyInfoBody,
      @NonNull XmlClickTextView companyInfoTextView,
      @NonNull AppCompatImageView customerDividerImageView,
      @NonNull XmlClickTextView customerServiceTextView,
      @NonNull AppCompatImageView termOfUseDividerImageView,
      @NonNull AppCompatImageView termsDividerImageView,
      @NonNull XmlClickTextView termsOfUseTextView,
      @NonNull XmlClickTextView termsPersonalTextView) {
    this.rootView = rootView;
    this.bottomTextView = bottomTextView;
    this.companyInfoBody = companyInfoBody;
    this.companyInfoTextView = companyInfoTextView;
    this.customerDividerImageView = customerDividerImageView;
    this.customerServiceTextView = customerServiceTextView;
    this.termOfUseDividerImageView = termOfUseDividerImageView;
    this.termsDividerImageView = termsDividerImageView;
    this.termsOfUseTextView = termsOfUseTextView;
    this.termsPersonalTextView = termsPersonalTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach set to false, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the inflated root rather than the parent, which is
    // what bind needs; the root is attached by hand just below.
    View root = inflater.inflate(R.layout.company_item_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyItemViewHolderBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break the exception names the exact
    // view that was missing.
    int id;
    // Any failed lookup breaks out of this block to the throw below; only a complete set of views
    // reaches the return.
    missingId: {
      id = R.id.bottomTextView;
      AppCompatTextView bottomTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomTextView == null) {
        break missingId;
      }

      // Not looked up: the root itself is used, so this cast needs rootView to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      ConstraintLayout companyInfoBody = (ConstraintLayout) rootView;

      id = R.id.companyInfoTextView;
      // findChildViewById searches the views under rootView, not rootView itself.
      XmlClickTextView companyInfoTextView = (XmlClickTextView) ViewBindings.findChildViewById(rootView, id);
      if (companyInfoTextView == null) {
        break missingId;
      }

      id = R.id.customerDividerImageView;
      // For example, if this image is absent, id still holds R.id.customerDividerImageView when
      // the break jumps out, and the message becomes "Missing required view with ID: " followed by
      // its resource name.
      AppCompatImageView customerDividerImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (customerDividerImageView == null) {
        break missingId;
      }

      id = R.id.customerServiceTextView;
      XmlClickTextView customerServiceTextView = (XmlClickTextView) ViewBindings.findChildViewById(rootView, id);
      if (customerServiceTextView == null) {
        break missingId;
      }

      id = R.id.termOfUseDividerImageView;
      AppCompatImageView termOfUseDividerImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (termOfUseDividerImageView == null) {
        break missingId;
      }

      id = R.id.termsDividerImageView;
      AppCompatImageView termsDividerImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (termsDividerImageView == null) {
        break missingId;
      }

      id = R.id.termsOfUseTextView;
      XmlClickTextView termsOfUseTextView = (XmlClickTextView) ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseTextView == null) {
        break missingId;
      }

      id = R.id.termsPersonalTextView;
      // This is the last lookup. Lookups run in the order shown, so when several views are
      // missing, only the first one is reported.
      XmlClickTextView termsPersonalTextView = (XmlClickTextView) ViewBindings.findChildViewById(rootView, id);
      if (termsPersonalTextView == null) {
        break missingId;
      }

      return new CompanyItemViewHolderBinding((ConstraintLayout) rootView, bottomTextView,
          companyInfoBody, companyInfoTextView, customerDividerImageView, customerServiceTextView,
          termOfUseDividerImageView, termsDividerImageView, termsOfUseTextView,
          termsPersonalTextView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, and it throws itself if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
