/*
 * View binding for the country selection screen. inflate loads the layout without attaching it,
 * adds it to the parent only when asked, then hands the root to bind. bind looks up each required
 * child by id and builds an immutable holder of typed references. The lookups run in order inside
 * a labelled block, and the first one that finds nothing breaks out. The id of that missing view
 * is then turned into its resource name for a NullPointerException. The root view doubles as
 * mainContainerLayout, so getRoot and that field return the same object.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.layout.StatusBarConstraintLayout;
import com.obnevik.kakaowebtoon.customview.widget.FitHeightImageView;
import com.obnevik.kakaowebtoon.customview.widget.ListLoadingImageView;
import com.obnevik.kakaowebtoon.customview.widget.gl.ShaderMovieView;

public final class CountrySelectionActivityBinding implements ViewBinding {
  /**
   * The inflated root, kept so getRoot can satisfy ViewBinding; mainContainerLayout refers to this
   * same view.
   */
  @NonNull
  private final StatusBarConstraintLayout rootView;

  @NonNull
  public final View centerLine;

  @NonNull
  public final ScrollView countryScrollView;

  @NonNull
  public final FitHeightImageView firstImageView;

  @NonNull
  public final ListLoadingImageView loadingViewLayout;

  @NonNull
  public final StatusBarConstraintLayout mainContainerLayout;

  @NonNull
  public final ShaderMovieView movieView;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatTextView subTitleTextView;

  private CountrySelectionActivityBinding(@NonNull StatusBarConstraintLayout rootView,
      @NonNull View centerLine, @NonNull ScrollView countryScrollView,
      @NonNull FitHeightImageView firstImageView, @NonNull ListLoadingImageView loadingViewLayout,
      @NonNull StatusBarConstraintLayout mainContainerLayout, @NonNull ShaderMovieView movieView,
      @NonNull AppCompatButton nextButton, @NonNull RadioGroup radioGroup,
      @NonNull AppCompatTextView subTitleTextView) {
    this.rootView = rootView;
    this.centerLine = centerLine;
    this.countryScrollView = countryScrollView;
    this.firstImageView = firstImageView;
    this.loadingViewLayout = loadingViewLayout;
    this.mainContainerLayout = mainContainerLayout;
    this.movieView = movieView;
    this.nextButton = nextButton;
    this.radioGroup = radioGroup;
    this.subTitleTextView = subTitleTextView;
  }

  @Override
  @NonNull
  public StatusBarConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountrySelectionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: with no parent and no attaching, the returned root stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountrySelectionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind must receive;
    // attaching is done by hand below. When attachToParent is true, parent must not be null or
    // addView throws.
    View root = inflater.inflate(R.layout.country_selection_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountrySelectionActivityBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Each lookup that returns null jumps to the end of this block, skipping the constructor and
    // reaching the throw.
    missingId: {
      id = R.id.centerLine;
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.countryScrollView;
      ScrollView countryScrollView = ViewBindings.findChildViewById(rootView, id);
      if (countryScrollView == null) {
        break missingId;
      }

      id = R.id.firstImageView;
      FitHeightImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.loadingViewLayout;
      ListLoadingImageView loadingViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingViewLayout == null) {
        break missingId;
      }

      // Taken from the root itself with no lookup, so it can never be missing. A root of any other
      // class makes this cast throw ClassCastException.
      StatusBarConstraintLayout mainContainerLayout = (StatusBarConstraintLayout) rootView;

      id = R.id.movieView;
      ShaderMovieView movieView = ViewBindings.findChildViewById(rootView, id);
      if (movieView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      AppCompatTextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      // Reached only when all eight child lookups found a view.
      return new CountrySelectionActivityBinding((StatusBarConstraintLayout) rootView, centerLine,
          countryScrollView, firstImageView, loadingViewLayout, mainContainerLayout, movieView,
          nextButton, radioGroup, subTitleTextView);
    }
    // Example: if the layout has no radioGroup, id still holds R.id.radioGroup, and the message
    // ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
