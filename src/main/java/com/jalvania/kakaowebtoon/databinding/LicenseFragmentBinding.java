/*
 * Wraps the license screen in typed view references. inflate builds the tree from
 * R.layout.license_fragment, then bind finds the back button, gradient view, title text and
 * BrowserWebView under the root and stores them in final fields. The root must be a
 * ConstraintLayout and all four children must exist, or bind throws before any binding object is
 * made.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvania.kakaowebtoon.R;
import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.framework.webview.BrowserWebView;

public final class LicenseFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final View gradientView;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final BrowserWebView webView;

  private LicenseFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton backButton, @NonNull View gradientView,
      @NonNull AppCompatTextView titleTextView, @NonNull BrowserWebView webView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.gradientView = gradientView;
    this.titleTextView = titleTextView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LicenseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LicenseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when a parent is given, because attaching inside inflate makes it
    // return the parent rather than the layout root; the root is added to the parent by hand below
    // instead.
    View root = inflater.inflate(R.layout.license_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LicenseFragmentBinding bind(@NonNull View rootView) {
    // id always holds the last ID looked up, so when a lookup fails and control breaks out of the
    // labeled block, it names the view that was missing.
    int id;
    missingId: {
      id = R.id.backButton;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.gradientView;
      View gradientView = ViewBindings.findChildViewById(rootView, id);
      if (gradientView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.webView;
      BrowserWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LicenseFragmentBinding((ConstraintLayout) rootView, backButton, gradientView,
          titleTextView, webView);
    }
    // For example, if webView is absent, id is still R.id.webView and the message ends with its
    // full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
