/*
 * Binds the lottery_reward_layout view tree to typed fields, so callers reach each reward view
 * without their own lookups. Either inflate overload builds the tree and hands its root to bind.
 * bind looks up each required child by id and builds the binding through the private constructor,
 * and the fields then stay fixed for the binding's lifetime. The root must be a ConstraintLayout,
 * since bind casts it, and it also serves as inRewardLayout.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvania.kakaowebtoon.R;
import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.widget.FitHeightImageView;

public final class LotteryRewardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomGradientView;

  @NonNull
  public final AppCompatImageView bottomTitleImageView;

  @NonNull
  public final Guideline guidelineCenter;

  /**
   * Holds the same object as rootView, because bind casts the root itself instead of looking up a
   * child for this field.
   */
  @NonNull
  public final ConstraintLayout inRewardLayout;

  @NonNull
  public final View lineView;

  @NonNull
  public final AppCompatTextView rewardTextView;

  @NonNull
  public final AppCompatTextView secondRewardTextView;

  @NonNull
  public final View winningBackgroundImageView;

  @NonNull
  public final FitHeightImageView winningImageView;

  private LotteryRewardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomGradientView, @NonNull AppCompatImageView bottomTitleImageView,
      @NonNull Guideline guidelineCenter, @NonNull ConstraintLayout inRewardLayout,
      @NonNull View lineView, @NonNull AppCompatTextView rewardTextView,
      @NonNull AppCompatTextView secondRewardTextView, @NonNull View winningBackgroundImageView,
      @NonNull FitHeightImageView winningImageView) {
    this.rootView = rootView;
    this.bottomGradientView = bottomGradientView;
    this.bottomTitleImageView = bottomTitleImageView;
    this.guidelineCenter = guidelineCenter;
    this.inRewardLayout = inRewardLayout;
    this.lineView = lineView;
    this.rewardTextView = rewardTextView;
    this.secondRewardTextView = secondRewardTextView;
    this.winningBackgroundImageView = winningBackgroundImageView;
    this.winningImageView = winningImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LotteryRewardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add the returned root to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LotteryRewardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches afterwards, so root is the layout's own
    // root, which bind can cast and search, and not the parent; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.lottery_reward_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LotteryRewardLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after any break it still holds the id of the
    // view that was not found, which the message reports.
    int id;
    missingId: {
      id = R.id.bottomGradientView;
      // Each lookup searches only the descendants of rootView, and the checks run in a fixed
      // order, so with bottomGradientView and lineView both absent the exception names
      // bottomGradientView.
      View bottomGradientView = ViewBindings.findChildViewById(rootView, id);
      if (bottomGradientView == null) {
        break missingId;
      }

      id = R.id.bottomTitleImageView;
      AppCompatImageView bottomTitleImageView = ViewBindings.findChildViewById(rootView, id);
      if (bottomTitleImageView == null) {
        break missingId;
      }

      id = R.id.guidelineCenter;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      // No lookup here: the root is used directly, and a root that is not a ConstraintLayout
      // throws ClassCastException.
      ConstraintLayout inRewardLayout = (ConstraintLayout) rootView;

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.rewardTextView;
      AppCompatTextView rewardTextView = ViewBindings.findChildViewById(rootView, id);
      if (rewardTextView == null) {
        break missingId;
      }

      id = R.id.secondRewardTextView;
      AppCompatTextView secondRewardTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondRewardTextView == null) {
        break missingId;
      }

      id = R.id.winningBackgroundImageView;
      View winningBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (winningBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.winningImageView;
      FitHeightImageView winningImageView = ViewBindings.findChildViewById(rootView, id);
      if (winningImageView == null) {
        break missingId;
      }

      return new LotteryRewardLayoutBinding((ConstraintLayout) rootView, bottomGradientView,
          bottomTitleImageView, guidelineCenter, inRewardLayout, lineView, rewardTextView,
          secondRewardTextView, winningBackgroundImageView, winningImageView);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
