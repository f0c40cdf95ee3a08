/*
 * Listens to the flip animation of a normal-image novel item. At the start it hides six of the
 * holder's layers and brings them to the front. At the end it hides and destroys the FlipView and
 * clears the holder's isAnimating flag.
 */
package com.obnevik.kakaowebtoon.app.main.schedule.novel

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.obnevik.kakaowebtoon.customview.widget.FlipView

class ScheduleNovelNormalFlipAnimatorListener(
    private val holder: MainScheduleNovelAdapter.ScheduleNovelNormalImageItemViewHolder,
    private val flipView: FlipView
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        val binding = holder.binding

        // All six layers become fully transparent together, before they are restacked below.
        binding.backgroundImageView.alpha = 0f
        binding.thumbnailImageView.alpha = 0f
        binding.gradientView.alpha = 0f
        binding.titleImageView.alpha = 0f
        binding.badgeListView.alpha = 0f
        binding.adultBadgeListView.alpha = 0f

        // Each bringToFront raises a view above those raised before it. Among these six,
        // backgroundImageView ends lowest and adultBadgeListView ends on top.
        binding.backgroundImageView.bringToFront()
        binding.thumbnailImageView.bringToFront()
        binding.gradientView.bringToFront()
        binding.titleImageView.bringToFront()
        binding.badgeListView.bringToFront()
        binding.adultBadgeListView.bringToFront()
    }

    override fun onAnimationEnd(animation: Animator) {
        // GONE hides the flip view and frees its layout space before destroy is called on it.
        flipView.visibility = View.GONE
        flipView.destroy()
        // Clearing the flag last means the holder reports an animation in progress until the flip
        // view has been torn down.
        holder.isAnimating = false
    }
}
