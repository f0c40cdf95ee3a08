/*
 * Builds a CustomItemAnimator whose listener makes added rows fade in over 300 ms while sliding up
 * from half their height, with start delays staggered by position, and makes removed rows fade out
 * over 200 ms. The listener keeps two values across callbacks. delayPosition is the highest
 * adapter position prepared in the current add batch, and listContentAddStart records that an add
 * has started. When the add batch ends, both are reset and a ListAddAnimationEnd event is posted
 * on the RxBus.
 */
package com.obnevik.kakaowebtoon.app;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.CustomItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.obnevik.kakaowebtoon.framework.event.RxBus;
import com.obnevik.kakaowebtoon.framework.event.RxEvent;
import com.obnevik.kakaowebtoon.util.UiUtils;

public final class EventItemAnimatorHelper {
    private static final AccelerateInterpolator ACCELERATE_INTERPOLATOR = new AccelerateInterpolator(1);
    private static final DecelerateInterpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator(1);

    public static CustomItemAnimator createItemAnimator() {

        final CustomItemAnimator animator = new CustomItemAnimator();

        animator.setItemAnimatorListener(new CustomItemAnimator.ItemAnimatorListener() {

            // Only rows at or below this position get a start delay. It returns to 0 in
            // onAddAnimationEnd.
            private int delayPosition;
            private boolean listContentAddStart;

            @Override
            public void onAddPreStart(RecyclerView.ViewHolder holder) {
                final View view = holder.itemView;
                view.setAlpha(0);
                // The view starts half its measured height below its resting place, and the
                // animator set up in onAddAnimatorPrepare moves it back to 0.
                view.setTranslationY(view.getMeasuredHeight() / 2f);
                animator.setAddDuration(300);
                {
                    int position = holder.getAbsoluteAdapterPosition();
                    if (position > delayPosition) {
                        delayPosition = position;
                    }
                }
            }

            @Override
            public void onAddAnimatorPrepare(RecyclerView.ViewHolder holder, ViewPropertyAnimator animator) {
                animator.alpha(1)
                        .translationY(0)
                        .setInterpolator(DECELERATE_INTERPOLATOR);

                int position = holder.getAbsoluteAdapterPosition();

                int delayPositionEnd = 6;
                int intervalTime = 120;

                // On tablets, delays reach up to position 9 instead of 5. The interval stays 120
                // ms on both device types.
                if (UiUtils.INSTANCE.isTablet(holder.itemView.getContext())) {
                    delayPositionEnd = 10;
                    intervalTime = 120;
                }

                int delay = intervalTime * position;

                // For example, on a phone position 3 waits 120 × 3 = 360 ms. Position 0, positions
                // 6 and above, and rows beyond delayPosition get no delay set here.
                if (position > 0 && position <= delayPosition && position < delayPositionEnd) {
                    animator.setStartDelay(delay);
                }
            }

            @Override
            public void onAddFinished(RecyclerView.ViewHolder holder) {
                final View view = holder.itemView;
                // Leaves the view opaque and unshifted, whatever point the animation stopped at.
                view.setAlpha(1);
                view.setTranslationY(0);
            }

            @Override
            public void onRemovePreStart(RecyclerView.ViewHolder holder) {
                animator.setRemoveDuration(200);
            }

            @Override
            public void onRemoveAnimatorPrepare(RecyclerView.ViewHolder holder, ViewPropertyAnimator animator) {
                animator.alpha(0).setInterpolator(ACCELERATE_INTERPOLATOR);
            }

            @Override
            public void onRemoveFinished(RecyclerView.ViewHolder holder) {
                final View view = holder.itemView;
                // The removed view was faded to 0. Restoring alpha to 1 means the view is visible
                // if the holder is reused.
                view.setAlpha(1);
            }

            @Override
            public void onAnimationsFinished() {}

            @Override
            public void onAddStarting(RecyclerView.ViewHolder holder) {
                listContentAddStart = true;
            }

            @Override
            public void onRemoveStarting(RecyclerView.ViewHolder holder) {}

            @Override
            public void onAddAnimationEnded() {
                // Because of the flag, the reset and the event happen only when an add has started
                // since the last reset.
                if (listContentAddStart) {
                    delayPosition = 0;
                    listContentAddStart = false;
                    RxBus.INSTANCE.post(new RxEvent.ListAddAnimationEnd());
                }
            }
        });
        return animator;
    }
}
