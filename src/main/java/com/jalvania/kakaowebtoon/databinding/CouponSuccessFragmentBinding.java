/*
 * Gives typed, non-null access to the six views of the coupon success layout. Both inflate
 * overloads inflate the layout and pass the root to bind. bind looks up each child id in turn and
 * builds the binding only when all are found. The first missing id stops the lookup and is
 * reported by resource name in a NullPointerException. Nothing changes after construction.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvania.kakaowebtoon.R;
import com.jalvania.kakaowebtoon.R;

public final class CouponSuccessFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatImageView completeIcon;

  @NonNull
  public final AppCompatTextView completeText;

  @NonNull
  public final AppCompatImageButton customerButton;

  @NonNull
  public final AppCompatButton okButton;

  @NonNull
  public final AppCompatTextView titleTextView;

  private CouponSuccessFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton backButton, @NonNull AppCompatImageView completeIcon,
      @NonNull AppCompatTextView completeText, @NonNull AppCompatImageButton customerButton,
      @NonNull AppCompatButton okButton, @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.completeIcon = completeIcon;
    this.completeText = completeText;
    this.customerButton = customerButton;
    this.okButton = okButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and then added by hand. If attachToParent is true
    // with a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.coupon_success_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponSuccessFragmentBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and reaches the
    // exception below.
    missingId: {
      id = R.id.backButton;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.completeIcon;
      AppCompatImageView completeIcon = ViewBindings.findChildViewById(rootView, id);
      if (completeIcon == null) {
        break missingId;
      }

      id = R.id.completeText;
      AppCompatTextView completeText = ViewBindings.findChildViewById(rootView, id);
      if (completeText == null) {
        break missingId;
      }

      id = R.id.customerButton;
      AppCompatImageButton customerButton = ViewBindings.findChildViewById(rootView, id);
      if (customerButton == null) {
        break missingId;
      }

      id = R.id.okButton;
      AppCompatButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException.
      return new CouponSuccessFragmentBinding((ConstraintLayout) rootView, backButton, completeIcon,
          completeText, customerButton, okButton, titleTextView);
    }
    // If backButton and completeIcon are found but completeText is not, id is R.id.completeText
    // here and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
