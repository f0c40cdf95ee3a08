/*
 * Drives the normal image item's flip. The flipping view is raised above its siblings when the
 * flip starts. When the flip ends, the item's images, gradient and badges fade from transparent to
 * opaque over 400 ms, after which FlipAnimationEndListener runs.
 */
package com.obnevik.kakaowebtoon.app.main.schedule.novel

import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator
import com.obnevik.kakaowebtoon.customview.widget.FlipView

class ScheduleNovelNormalImageFlipListener(val view: FlipView, private val holder: MainScheduleNovelAdapter.ScheduleNovelNormalImageItemViewHolder) : FlipView.AnimatorListener {

    override fun onAnimationStart() {
        // Keeps the flipping card drawn over the neighbouring views during the flip.
        view.bringToFront()
    }

    override fun onAnimationEnd() {
        val animator: ValueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
        animator.interpolator = DecelerateInterpolator(1.5f)
        animator.duration = 400L
        // Every frame gives all six layers the same alpha, so they fade in as one.
        animator.addUpdateListener {
            val value = it.animatedValue as Float
            holder.binding.apply {
                backgroundImageView.alpha = value
                thumbnailImageView.alpha = value
                gradientView.alpha = value
                titleImageView.alpha = value
                badgeListView.alpha = value
                adultBadgeListView.alpha = value
            }
        }

        animator.addListener(FlipAnimationEndListener(holder, view))
        animator.start()
    }
}
