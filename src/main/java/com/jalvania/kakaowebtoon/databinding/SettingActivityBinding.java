/*
 * Binds the setting_activity layout with plain view binding: inflate builds the view tree, and
 * bind looks up its one required child, settingContainerLayout, returning a binding that holds it
 * and the ConstraintLayout root.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvania.kakaowebtoon.R;
import com.jalvania.kakaowebtoon.R;

/**
 * A view binding class for the {@link androidx.constraintlayout.widget.ConstraintLayout} XML file,
 * <code>R.layout.setting_activity</code>. The binding class instance can be
 * created by the {@link #inflate(android.view.LayoutInflater)}.
 */
public final class SettingActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout settingContainerLayout;

  private SettingActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout settingContainerLayout) {
    this.rootView = rootView;
    this.settingContainerLayout = settingContainerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view afterwards, so bind receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break to a single error path that names the missing
    // id.
    missingId: {
      id = R.id.settingContainerLayout;
      FrameLayout settingContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingContainerLayout == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new SettingActivityBinding((ConstraintLayout) rootView, settingContainerLayout);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
