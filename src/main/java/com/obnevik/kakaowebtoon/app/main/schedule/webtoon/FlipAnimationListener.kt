/*
 * Runs around a FlipView's flip. When the flip starts, the flip view is raised above its siblings.
 * When the flip ends, the holder's background, thumbnail, gradient, title and both badge views
 * fade from transparent to opaque over 400 ms and are stacked in front of the flip view. Once the
 * fade finishes, the flip view is hidden and destroyed, and the holder's isAnimating flag is
 * cleared.
 */
package com.obnevik.kakaowebtoon.app.main.schedule.webtoon

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

import com.obnevik.kakaowebtoon.customview.widget.FlipView

internal class FlipAnimationListener(
    private val flipView: FlipView,
    private val holder: MainScheduleWebtoonAdapter.ScheduleNormalImageItemViewHolder
) : FlipView.AnimatorListener {

    override fun onAnimationStart() {
        // The flip view is raised so it draws over the item's own layers while it turns.
        flipView.bringToFront()
    }

    override fun onAnimationEnd() {
        // 페이드 인 애니메이션 실행
        val alphaAnim = ValueAnimator.ofFloat(0f, 1f)
        // A factor of 1.5 makes the ease-out sharper than the default factor of 1.0.
        alphaAnim.interpolator = DecelerateInterpolator(1.5f)
        alphaAnim.duration = 400
        alphaAnim.addUpdateListener {
            val value = it.animatedValue as Float
            holder.binding.run {
                backgroundImageView.alpha = value
                thumbnailImageView.alpha = value
                gradientView.alpha = value
                titleImageView.alpha = value
                badgeListView.alpha = value
                adultBadgeListView.alpha = value
            }
        }
        alphaAnim.addListener(object : AnimatorListenerAdapter() {
            // Alpha is zeroed here so the views don't show fully opaque before the first update
            // frame arrives.
            override fun onAnimationStart(animation: Animator) {
                holder.binding.run {
                    backgroundImageView.alpha = 0f
                    thumbnailImageView.alpha = 0f
                    gradientView.alpha = 0f
                    titleImageView.alpha = 0f
                    badgeListView.alpha = 0f
                    adultBadgeListView.alpha = 0f

                    // Each bringToFront call puts that view on top, so the calling order sets the
                    // stacking: adultBadgeListView ends highest and backgroundImageView lowest,
                    // and all of them sit above the flip view.
                    backgroundImageView.bringToFront()
                    thumbnailImageView.bringToFront()
                    gradientView.bringToFront()
                    titleImageView.bringToFront()
                    badgeListView.bringToFront()
                    adultBadgeListView.bringToFront()
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                // isAnimating stays true through both the flip and the fade, and is cleared only
                // after the flip view is gone.
                flipView.visibility = View.GONE
                flipView.destroy()

                holder.isAnimating = false
            }
        })
        alphaAnim.start()
    }
}
