/*
 * Builds a CustomItemAnimator whose listener fades and slides added rows up and fades removed rows
 * out. Added rows are staggered by position. Listener state tracks the highest position seen in
 * the current add batch. When the batch ends, that state is reset and KWEvent.ListAddAnimationEnd
 * is posted on EventBus.
 */
package com.obnevik.kakaowebtoon.app.util;

import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.CustomItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.obnevik.kakaowebtoon.framework.event.EventBus;
import com.obnevik.kakaowebtoon.framework.event.KWEvent;
import com.obnevik.kakaowebtoon.util.AppContextHolder;
import com.obnevik.kakaowebtoon.util.UiUtils;

/**
 * 아이템 추가또는 삭제되었을때 애니메이션을 조절하기위한 클래스
 *
 */

public final class ItemAnimatorHelper {

    private static boolean DEBUG = false;
    /**
     * Per-position start delays in milliseconds: position 3 waits 120 ms on a phone and 81 ms on a
     * tablet.
     */
    private static int PHONE_INTERVAL = 40;
    private static int TABLET_INTERVAL = 27;

    private static AccelerateInterpolator ACCELERATE_INTERPOLATOR = new AccelerateInterpolator(1.0f);
    private static DecelerateInterpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator(1.0f);



    public static CustomItemAnimator createItemAnimator() {
        // Uses 40 ms on phones and 27 ms on tablets.
        return createItemAnimator(PHONE_INTERVAL, TABLET_INTERVAL, false);
    }

    public static CustomItemAnimator createItemAnimator(final int interval) {
        // Applies one interval on both phones and tablets.
        return createItemAnimator(interval, interval, true);
    }

    public static CustomItemAnimator createItemAnimator(final int phoneInterval, final int tabletInterval, final boolean isSameDelayTimeForTablet) {

        CustomItemAnimator animator = new CustomItemAnimator();
        animator.setItemAnimatorListener(new CustomItemAnimator.ItemAnimatorListener() {

            // Highest binding position seen in onAddPreStart during the current add batch; it is
            // reset to 0 when the batch ends.
            int delayPosition = 0;              //마지막 포지션
            // Makes onAddAnimationEnded post its event only after at least one add has started.
            boolean listContentAddStart = false;//리스트에 데이터가 추가되기 시작했는지?

            @Override
            public void onAddAnimatorPrepare(RecyclerView.ViewHolder holder, ViewPropertyAnimator viewPropertyAnimator) {

                if (DEBUG) {
                    Log.d("ItemAnimatorHelper", "onAddAnimatorPrepare - position : " + holder.getAdapterPosition());
                }
                viewPropertyAnimator.alpha(1).translationY(0).setInterpolator(DECELERATE_INTERPOLATOR);
                int position = holder.getBindingAdapterPosition();
                int interval = phoneInterval * position;
                int diff = 18;

                if (UiUtils.INSTANCE.isTablet(AppContextHolder.INSTANCE.getContext())) {
                    if (!isSameDelayTimeForTablet) {
                        interval = tabletInterval * position;
                    }
                    // Tablets stagger up to position 39, phones only up to 17, so later rows start
                    // immediately.
                    diff = 40;
                }

                // Delay applies only when 0 < position <= delayPosition and position < diff.
                // Example on a phone with delayPosition 5: position 3 gets 120 ms, position 0 gets
                // 0 ms, position 6 gets 0 ms. If delayPosition is still 0, every row starts at
                // once.
                viewPropertyAnimator.setStartDelay((position > 0 && position <= delayPosition && position < diff) ? interval : 0);
            }

            @Override
            public void onAddStarting(RecyclerView.ViewHolder holder) {
                if (DEBUG) {
                    Log.d("ItemAnimatorHelper", "onAddStarting - position : " + holder.getBindingAdapterPosition());
                }
                listContentAddStart = true;
            }

            @Override
            public void onAddFinished(RecyclerView.ViewHolder holder) {
                if (DEBUG) {
                    Log.d("ItemAnimatorHelper", "onAddFinished - position : " + holder.getBindingAdapterPosition());
                }
                View view = holder.itemView;
                // Forces the resting state so the view does not stay faded or offset.
                view.setAlpha(1);
                view.setTranslationY(0);
            }

            @Override
            public void onAddPreStart(RecyclerView.ViewHolder holder) {

                if (DEBUG) {
                    Log.d("ItemAnimatorHelper", "onAddPreStart - position : " + holder.getBindingAdapterPosition());
                }

                View view = holder.itemView;
                if (holder instanceof NoAnimationViewHolder) {
                    // Duration is set on the whole animator, so it holds for later rows until
                    // another row sets it again.
                    animator.setAddDuration(0);
                } else {
                    view.setAlpha(0f);
                    // Rows start one eighth of their height lower, for example 30 px for a 240 px
                    // row, and slide back to 0 over 150 ms.
                    view.setTranslationY(view.getMeasuredHeight() / 8f);
                    animator.setAddDuration(150);

                    int position = holder.getBindingAdapterPosition();
                    // Only non-exempt rows raise delayPosition, so exempt rows never widen the
                    // stagger range.
                    if (position > delayPosition) {
                        delayPosition = position;
                    }
                }
            }

            @Override
            public void onAddAnimationEnded() {
                if (DEBUG) {
                    Log.d("ItemAnimatorHelper", "onAddAnimationEnded : ");
                }
                // Clears the batch state before posting, so the next add batch starts from
                // position 0.
                if (listContentAddStart) {
                    listContentAddStart = false;
                    delayPosition = 0;
                    EventBus.INSTANCE.post(new KWEvent.ListAddAnimationEnd());
                }
            }

            @Override
            public void onRemoveAnimatorPrepare(RecyclerView.ViewHolder holder, ViewPropertyAnimator viewPropertyAnimator) {
                if (DEBUG) {
                    Log.d("ItemAnimatorHelper", "onRemoveAnimatorPrepare - position : " + holder.getBindingAdapterPosition());
                }

                viewPropertyAnimator.alpha(0).setInterpolator(ACCELERATE_INTERPOLATOR);
            }

            @Override
            public void onRemoveStarting(RecyclerView.ViewHolder holder) {
                if (DEBUG) {
                    Log.d("ItemAnimatorHelper", "onRemoveStarting - position : " + holder.getBindingAdapterPosition());
                }
            }

            @Override
            public void onRemoveFinished(RecyclerView.ViewHolder holder) {
                if (DEBUG) {
                    Log.d("ItemAnimatorHelper", "onRemoveFinished - position : " + holder.getBindingAdapterPosition());
                }
                // Restores opacity after the fade-out so a recycled view is visible again.
                holder.itemView.setAlpha(1);
            }

            @Override
            public void onRemovePreStart(RecyclerView.ViewHolder holder) {
                if (DEBUG) {
                    Log.d("ItemAnimatorHelper", "onRemovePreStart - position : " + holder.getBindingAdapterPosition());
                }
                // Exempt rows vanish at once. Like add duration, the remove duration is set on the
                // whole animator.
                if (holder instanceof NoAnimationViewHolder || holder instanceof NoRemoveAnimationViewHolder) {
                    holder.itemView.setAlpha(0);
                    animator.setRemoveDuration(0);
                } else {
                    animator.setRemoveDuration(200);
                }
            }

            @Override
            public void onAnimationsFinished() {
                if (DEBUG) {
                    Log.d("ItemAnimatorHelper", "onAnimationsFinished");
                }
            }
        });

        return animator;
    }

    /**
     * Marker interface: rows whose view holder implements it skip both add and remove animations.
     */
    public interface NoAnimationViewHolder {

    }

    /**
     * Marker interface: rows whose view holder implements it skip only the remove animation.
     */
    public interface NoRemoveAnimationViewHolder {

    }
}
