/*
 * Builds a CustomItemAnimator for a RecyclerView and configures its timing and view states through
 * one listener object. That listener shares two pieces of state across its callbacks.
 * onAddPreStart hides each added view and raises delayPosition to the highest adapter position
 * seen. onAddAnimatorPrepare uses delayPosition to stagger start delays, so it relies on
 * onAddPreStart having run for the batch first. onAddStarting sets a flag, and onAddAnimationEnded
 * checks it so the end event is posted at most once per batch before the state is reset.
 */
package com.obnevik.kakaowebtoon.app.util

import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.CustomItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.obnevik.kakaowebtoon.app.event.EventAdapter
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.util.UiUtils

/**
 * 이벤트 아이템 리스트의 추가/삭제 애니메이션
 *
 * 1. 추가되는 아이템은 투명한 상태로 높이의 절반만큼 아래에서 시작해 위로 올라오면서 보여진다
 * 2. 추가 애니메이션 duration 은 300ms, 삭제 애니메이션 duration 은 200ms
 * 3. 인덱스 순으로 120ms 간격의 지연을 두고 순차적으로 보여진다 (리워드 아이템은 간격의 0.8배)
 * 4. 지연이 적용되는 아이템은 최대 5개, 태블릿의 경우 최대 9개
 * 5. 추가 애니메이션이 끝나면 ListAddAnimationEnd 이벤트를 보낸다
 */
object EventItemAnimatorHelper {
    /**
     * These interpolators live on the object, so every animator built here shares the same two
     * instances.
     */
    private val ACCELERATE_INTERPOLATOR = AccelerateInterpolator(1f)
    private val DECELERATE_INTERPOLATOR = DecelerateInterpolator(1f)

    fun createItemAnimator(
        recyclerView: RecyclerView
    ): CustomItemAnimator {
        val itemAnimatorDuration = 300L
        val itemAnimatorInterval = 120L
        val defaultAnimateItemCount = 6
        val tabletAnimateItemCount = 10
        // animateItemCount is an exclusive bound. With 6, only positions 1 to 5 get a delay; with
        // 10 on tablets, positions 1 to 9.
        val animateItemCount =
            if (UiUtils.isTablet(recyclerView.context)) {
                tabletAnimateItemCount
            } else {
                defaultAnimateItemCount
            }

        return CustomItemAnimator().apply {
            this.setRecyclerView(recyclerView)
            this.setItemAnimatorListener(object : CustomItemAnimator.ItemAnimatorListener {
                // Each call creates a new listener, so every animator keeps its own delayPosition
                // and flag. They are reset only in onAddAnimationEnded.
                var delayPosition = 0
                var listContentAddStart = false

                // Sets the end values directly so a view handed back for reuse is not left faded
                // or shifted.
                override fun onAddFinished(viewHolder: RecyclerView.ViewHolder) {
                    viewHolder.itemView.apply {
                        alpha = 1f
                        translationY = 0f
                    }
                }

                override fun onRemoveFinished(viewHolder: RecyclerView.ViewHolder) {
                    viewHolder.itemView.apply {
                        alpha = 1f
                    }
                }

                override fun onAddStarting(viewHolder: RecyclerView.ViewHolder) {
                    listContentAddStart = true
                }

                override fun onRemoveStarting(viewHolder: RecyclerView.ViewHolder) {

                }

                override fun onAnimationsFinished() {
                }

                // If no add has started since the last reset, nothing is posted and delayPosition
                // keeps its value.
                override fun onAddAnimationEnded() {
                    if (listContentAddStart) {
                        listContentAddStart = false
                        delayPosition = 0
                        EventBus.post(KWEvent.ListAddAnimationEnd())
                    }
                }

                override fun onAddPreStart(viewHolder: RecyclerView.ViewHolder) {
                    viewHolder.itemView.apply {
                        alpha = 0f
                        // The start offset is half the measured height. A view not yet measured
                        // has height 0, so it only fades in without moving.
                        translationY = measuredHeight / 2f
                    }
                    itemAnimatorDuration.apply {
                        addDuration = this
                    }
                    // A holder without a position reports -1, which never raises delayPosition.
                    val position = viewHolder.absoluteAdapterPosition
                    if (position > delayPosition) {
                        delayPosition = position
                    }
                }

                override fun onRemovePreStart(viewHolder: RecyclerView.ViewHolder) {
                    removeDuration = 200L
                }

                override fun onAddAnimatorPrepare(
                    viewHolder: RecyclerView.ViewHolder,
                    animator: ViewPropertyAnimator
                ) {
                    animator
                        .alpha(1f)
                        .translationY(0f)
                        .setInterpolator(DECELERATE_INTERPOLATOR)

                    val position = viewHolder.absoluteAdapterPosition
                    // Example: at position 3, a reward item waits 3 * 120 * 0.8 = 288 ms and any
                    // other item waits 360 ms. toLong() below truncates the fraction, so position
                    // 1 for a reward item gives 96 ms.
                    val startDelay = if (viewHolder is EventAdapter.EventRewardItemViewHolder) {
                        (position * itemAnimatorInterval * 0.8F)
                    } else {
                        (position * itemAnimatorInterval)
                    }

                    // Position 0 always starts at once. So does any position above delayPosition
                    // or at or beyond animateItemCount; on a phone, position 7 gets no delay.
                    if (position in 1..delayPosition && position < animateItemCount) {
                        animator.setStartDelay(startDelay.toLong())
                    }
                }

                override fun onRemoveAnimatorPrepare(
                    viewHolder: RecyclerView.ViewHolder,
                    animator: ViewPropertyAnimator
                ) {
                    // Removal only fades the view out, with no movement, and accelerates toward
                    // the end over the 200 ms set in onRemovePreStart.
                    animator
                        .alpha(0f)
                        .setInterpolator(ACCELERATE_INTERPOLATOR)
                }
            })
        }
    }
}
