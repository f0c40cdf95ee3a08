/*
 * Shows a lottery gift box that shakes and hops in an endless loop while the lottery is open, and
 * later swaps it for an animated reward reveal. The parent LotteryFragment creates it through
 * newInstance, and onViewCreated then picks either the opened still image or the loop. When a
 * result arrives, showReward stops the loop, hides the box, lets the parent fill the reward layout
 * and plays the reveal. Both animations share the isAnimating flag: it keeps the box loop
 * restarting and blocks a reveal while set, so showReward clears it before anything else.
 */
package com.obnevik.kakaowebtoon.app.event

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.LotteryGiftboxFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewFragment
import com.obnevik.kakaowebtoon.framework.repository.event.LotteryContentViewData
import com.obnevik.kakaowebtoon.framework.repository.event.LotteryInfoViewData
import com.obnevik.kakaowebtoon.framework.repository.event.LotteryResultViewData
import java.lang.ref.WeakReference
import kotlin.math.PI

class LotteryGiftboxFragment : BaseViewFragment<LotteryGiftboxFragmentBinding>() {

    companion object {
        const val TAG = "LotteryGiftboxFragment"
        /**
         * The data goes straight into fields, not an arguments bundle, so it lives only in this
         * instance; when lotteryInfo is null, onViewCreated returns before touching any view.
         */
        fun newInstance(data: LotteryInfoViewData?, list: List<LotteryContentViewData>?) = LotteryGiftboxFragment().apply {
            this.lotteryInfo = data
            this.contentData = list
        }
    }

    private var lotteryInfo: LotteryInfoViewData? = null
    private var contentData: List<LotteryContentViewData>? = null
    /**
     * Held weakly; if the parent is gone, showReward skips filling the reward layout but still
     * plays the reveal.
     */
    private var lotteryListener: WeakReference<LotteryFragment>? = null

    /**
     * True while the box loop runs and after a reveal starts; the set's end listener restarts only
     * while it is true, and showRewardAnimation returns early while it is true.
     */
    private var isAnimating = false
    private var giftBoxAnimator: AnimatorSet? = null
    private var rewardAnimator: ValueAnimator? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): LotteryGiftboxFragmentBinding {
        return LotteryGiftboxFragmentBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast needs this fragment to be added as a child of a LotteryFragment; any other
        // parent, or none, throws here.
        lotteryListener = WeakReference(parentFragment as LotteryFragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val lotteryInfo = lotteryInfo ?: return
        val binding = binding ?: return

        // INVISIBLE keeps the reward area's space in the layout until the reveal shows it; an
        // expired lottery never reveals, so the area is removed.
        binding.rewardLayout.inRewardLayout.visibility = if (lotteryInfo.expired) View.GONE else View.INVISIBLE

        val giftBoxImageView = binding.giftBoxImageView
        if (lotteryInfo.expired) {
            giftBoxImageView.setImageResource(R.drawable.img_giftbox_opend)
        } else {
            showGiftBoxAniamtion()
        }

        binding.giftBoxExpiredText.visibility = if (lotteryInfo.expired) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        // The flag is cleared first so that the looping end listener does not restart the set.
        isAnimating = false
        giftBoxAnimator?.cancel()
        giftBoxAnimator = null
        super.onDestroyView()
    }

    private fun showGiftBoxAniamtion() {
        val binding = binding ?: return
        val giftBoxImageView = binding.giftBoxImageView ?: return
        // Horizontal shake: each 70 ms run moves 0, -10, +10, then 0 px, and repeatCount 4 gives
        // five runs, filling 400 ms to 750 ms of each cycle.
        val x = ValueAnimator.ofFloat(0f, -1f, 1f, 0f).apply {
            repeatMode = ValueAnimator.RESTART
            repeatCount = 4
            duration = 70
            addUpdateListener {
                val value = it.animatedValue as Float
                giftBoxImageView.translationX =  value * 10
            }
            addListener(object: Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    giftBoxImageView.translationX = 0f
                }

                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
            })
            startDelay = 400
        }
        // Hop: REVERSE with one repeat plays 0 to 1 and back, so the box rises 40 px and returns
        // over 500 ms, from 650 ms to 1150 ms, and ends level at value 0.
        val y = ValueAnimator.ofFloat(0f, 1f).apply {
            repeatMode = ValueAnimator.REVERSE
            repeatCount = 1
            duration = 250
            addUpdateListener {
                val value = it.animatedValue as Float
                giftBoxImageView.translationY = -40 * value
                val angle: Float
                val radian: Float
                // Each quarter of the value is its own tilt: radian climbs from 0 to 1 and snaps
                // back, while the peak alternates sign and grows from 0.14 to 0.20 rad. At value
                // 0.125, radian is 0.5, so the rotation is 0.07 rad, about 4.0 degrees; the
                // quarter peaks are about 8.0 and 11.5 degrees.
                if (value >= 0f && value < 0.25f) {
                    radian = value * 4f
                    angle = 0.14f
                } else if (value >= 0.25f && value < 0.5f) {
                    radian = (value - 0.25f) * 4f
                    angle = -0.14f
                } else if (value >= 0.5f && value < 0.75f) {
                    radian = (value - 0.5f) * 4f
                    angle = 0.20f
                } else {
                    radian = (value - 0.75f) * 4f
                    angle = -0.20f
                }
                giftBoxImageView.rotation = (radian * angle* 180.0 / PI).toFloat()
            }
            addListener(object: Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    giftBoxImageView.translationX = 0f
                }

                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
            })
            startDelay = 650
        }

        AnimatorSet().apply {
            playTogether(x, y)
            addListener(object: Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}

                // A cancel is followed by an end callback, so clearing the flag here keeps that
                // callback from restarting the set.
                override fun onAnimationCancel(animation: Animator) {
                    isAnimating = false
                }
            })
            addListener(object: Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // Restarting the set replays both child start delays, so each cycle opens with
                    // a pause before the shake.
                    if (isAnimating) animation.start()
                }

                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
            })
            start()
            giftBoxAnimator = this
            // The flag is set after start(); the start delays mean no end callback can fire before
            // it is true.
            isAnimating = true
        }
    }

    private fun showRewardAnimation() {
        if (isAnimating) return
        val binding = binding ?: return
        val rewardLayout = binding.rewardLayout
        rewardLayout.inRewardLayout.visibility = View.VISIBLE

        // Every reward view starts hidden, by zero alpha or zero scale, so the reveal grows each
        // one from nothing.
        rewardLayout.rewardTextView.alpha = 0f
        rewardLayout.secondRewardTextView.alpha = 0f
        rewardLayout.bottomTitleImageView.alpha = 0f
        rewardLayout.winningImageView.apply {
            scaleX = 0f
            scaleY = 0f
        }
        rewardLayout.winningBackgroundImageView.apply {
            scaleX = 0f
            scaleY = 0f
        }
        rewardLayout.bottomGradientView.apply {
            scaleX = 0f
            scaleY = 0f
        }
        rewardLayout.lineView.apply {
            scaleX = 0f
            scaleY = 0f
        }

        // AccelerateInterpolator(3f) returns the value to the sixth power. At value 0.5 the text
        // alpha is about 0.016 while the scale curve is already at 0.5, so the shapes grow first
        // and the text fades in near the end.
        val alphaInterpolator = AccelerateInterpolator(3f)
        val scaleInterpolator = AccelerateDecelerateInterpolator()
        rewardAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 400
            addUpdateListener {
                val value = it.animatedValue as Float
                var interpolation = alphaInterpolator.getInterpolation(value)
                rewardLayout.rewardTextView.alpha = interpolation
                rewardLayout.secondRewardTextView.alpha = interpolation
                rewardLayout.bottomTitleImageView.alpha = interpolation
                rewardLayout.bottomGradientView.alpha = interpolation
                rewardLayout.lineView.alpha = interpolation

                interpolation = scaleInterpolator.getInterpolation(value)
                rewardLayout.winningImageView.apply {
                    scaleX = interpolation
                    scaleY = interpolation
                }
                rewardLayout.winningBackgroundImageView.apply {
                    scaleX = interpolation
                    scaleY = interpolation
                }
                rewardLayout.bottomGradientView.apply {
                    scaleX = interpolation
                    scaleY = interpolation
                }
                rewardLayout.lineView.apply {
                    scaleX = interpolation
                    scaleY = interpolation
                }
            }
            startDelay = 100
            start()
        }
        // Marks the reveal as started, so another showRewardAnimation call returns early until
        // showReward clears the flag again.
        isAnimating = true
    }

    fun showReward(resultData: LotteryResultViewData, callback: () -> Unit) {
        val binding = binding ?: return
        // The flag must be cleared before the cancel, so the cancel's end callback does not
        // restart the loop and showRewardAnimation is not blocked.
        isAnimating = false
        giftBoxAnimator?.cancel()
        binding.giftBoxImageView.visibility = View.GONE
        lotteryListener?.get()?.setRewardData(resultData, binding.rewardLayout)
        showRewardAnimation()
        // Runs as soon as the reveal is scheduled, not when it finishes.
        callback()
    }
}
