/*
 * Builds CustomItemAnimators whose listener fades added rows in, normally from a third of their
 * height lower, with start delays staggered by adapter position, and fades removed rows out over
 * 200 ms. Marker interfaces on a view holder change this behavior. NoAnimationViewHolder gets a
 * zero-length add and an instant hide on remove, NoRemoveAnimationViewHolder gets only the instant
 * hide, and NoTranslationViewHolder fades without sliding. Each listener tracks the highest
 * position in the current add batch and whether an add started; once the batch ends, it resets
 * both and posts ListAddAnimationEnd on the RxBus. The overloads choose a per-position phone
 * interval and a tablet interval.
 */
package com.obnevik.kakaowebtoon.app;

import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.CustomItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.obnevik.kakaowebtoon.framework.event.RxBus;
import com.obnevik.kakaowebtoon.framework.event.RxEvent;
import com.obnevik.kakaowebtoon.util.AppContextHolder;
import com.obnevik.kakaowebtoon.util.UiUtils;

public final class ItemAnimatorHelper {

    /**
     * Marker: on removal, a holder of this type is hidden at once with no fade.
     */
    public interface NoRemoveAnimationViewHolder {

    }

    /**
     * Marker: a holder of this type is neither faded nor moved when added, and is hidden at once
     * when removed.
     */
    public interface NoAnimationViewHolder {

    }

    /**
     * Marker: a holder of this type fades in when added but keeps its vertical position.
     */
    public interface NoTranslationViewHolder {

    }

    private static boolean DEBUG = false;

    /**
     * Start delay per adapter position on phones, in milliseconds.
     */
    private static int PHONE_INTERVAL = 40;
    /**
     * Start delay per pair of positions on tablets, in milliseconds.
     */
    private static int TABLET_INTERVAL = 27;

    private static AccelerateInterpolator ACCELERATE_INTERPOLATOR = new AccelerateInterpolator(1);
    private static DecelerateInterpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator(1);

    public static CustomItemAnimator createItemAnimator() {
        // With the defaults, each position adds 40 ms on phones and each pair of positions adds 27
        // ms on tablets.
        return createItemAnimator(PHONE_INTERVAL, TABLET_INTERVAL, false);
    }

    public static CustomItemAnimator createItemAnimator(int interval) {
        // Uses one interval for both device types. The true flag keeps tablets on the plain
        // per-position delay instead of pairing rows, so the tablet interval argument has no
        // effect on the delay.
        return createItemAnimator(interval, interval, true);
    }

    public static CustomItemAnimator createItemAnimator(int phoneInterval, int tabletInterval, boolean isSameDelayTimeForTablet) {

        final CustomItemAnimator animator = new CustomItemAnimator();

        animator.setItemAnimatorListener(new CustomItemAnimator.ItemAnimatorListener() {

            private int delayPosition;
            private boolean listContentAddStart;

            @Override
            public void onAddPreStart(RecyclerView.ViewHolder holder) {
                if (DEBUG) Log.d("ItemAnimatorHelper", "onAddPreStart - position : " + holder.getAdapterPosition());
                final View view = holder.itemView;
                if(holder instanceof NoAnimationViewHolder) {
                    // The view's alpha and offset are left unchanged, so the add shows no visible
                    // change.
                    animator.setAddDuration(0);
                } else {
                    view.setAlpha(0);
                    if(!(holder instanceof NoTranslationViewHolder)) {
                        view.setTranslationY(view.getMeasuredHeight() / 3f);
                    }
                    animator.setAddDuration(200);
                    {
                        int position = holder.getAdapterPosition();
                        if (position > delayPosition) {
                            delayPosition = position;
                        }
                    }
                }
            }

            @Override
            public void onAddAnimatorPrepare(RecyclerView.ViewHolder holder, ViewPropertyAnimator animator) {
                if (DEBUG) Log.d("ItemAnimatorHelper", "onAddAnimatorPrepare - position : " + holder.getAdapterPosition());
                animator.alpha(1)
                        .translationY(0)
                        .setInterpolator(DECELERATE_INTERPOLATOR);

                int position = holder.getAbsoluteAdapterPosition();

                // For example, with the defaults on a phone, position 5 gets 40 × 5 = 200 ms.
                int delay = phoneInterval * position;

                int delayPositionEnd = 18;

                if (UiUtils.INSTANCE.isTablet(AppContextHolder.INSTANCE.getContext())) {
                    delayPositionEnd = 20 * 2;
                    // With the default 27 ms, positions 6 and 7 both get 27 × 3 = 81 ms, because
                    // integer division puts them in the same pair.
                    if (!isSameDelayTimeForTablet) {
                        // tablets show two items per row, so rows share a delay
                        delay = tabletInterval * (position / 2);
                    }
                }

                // Only positions from 1 up to the highest one prepared in this batch, and below 18
                // on phones or 40 on tablets, are delayed. Every other add has its delay set back
                // to 0, because a start delay set earlier on a view's ViewPropertyAnimator carries
                // over to later animations.
                if (position > 0 && position <= delayPosition && position < delayPositionEnd) {
                    animator.setStartDelay(delay);
                } else {
                    animator.setStartDelay(0);
                }

            }

            @Override
            public void onAddFinished(RecyclerView.ViewHolder holder) {
                if (DEBUG) Log.d("ItemAnimatorHelper", "onAddFinished - position : " + holder.getAdapterPosition());
                final View view = holder.itemView;
                // Leaves the view fully shown at its resting place, whatever point the animation
                // stopped at.
                view.setAlpha(1);
                view.setTranslationY(0);
            }

            @Override
            public void onRemovePreStart(RecyclerView.ViewHolder holder) {
                if (DEBUG) Log.d("ItemAnimatorHelper", "onRemovePreStart - position : " + holder.getAdapterPosition());
                if(holder instanceof NoAnimationViewHolder || holder instanceof NoRemoveAnimationViewHolder) {
                    // The row is hidden before the zero-length removal, so it disappears without a
                    // visible fade.
                    holder.itemView.setAlpha(0);
                    animator.setRemoveDuration(0);
                } else {
                    animator.setRemoveDuration(200);
                }
            }

            @Override
            public void onRemoveAnimatorPrepare(RecyclerView.ViewHolder holder, ViewPropertyAnimator animator) {
                if (DEBUG) Log.d("ItemAnimatorHelper", "onRemoveAnimatorPrepare - position : " + holder.getAdapterPosition());
                animator.alpha(0).setInterpolator(ACCELERATE_INTERPOLATOR);
            }

            @Override
            public void onAnimationsFinished() {
                if (DEBUG) Log.d("ItemAnimatorHelper", "onAnimationsFinished");
            }

            @Override
            public void onAddStarting(RecyclerView.ViewHolder holder) {
                if (DEBUG) Log.d("ItemAnimatorHelper", "onAddStarting - position : " + holder.getAdapterPosition());
                listContentAddStart = true;
            }

            @Override
            public void onRemoveStarting(RecyclerView.ViewHolder holder) {
                if (DEBUG) Log.d("ItemAnimatorHelper", "onRemoveStarting - position : " + holder.getAdapterPosition());
            }

            @Override
            public void onRemoveFinished(RecyclerView.ViewHolder holder) {
                if (DEBUG) Log.d("ItemAnimatorHelper", "onRemoveFinished - position : " + holder.getAdapterPosition());
                final View view = holder.itemView;
                // Restores alpha after either the fade-out or the instant hide, so the view is
                // opaque if it is used again.
                view.setAlpha(1);
            }

            @Override
            public void onAddAnimationEnded() {
                if (DEBUG) Log.d("ItemAnimatorHelper", "onAddAnimationEnded : ");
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
