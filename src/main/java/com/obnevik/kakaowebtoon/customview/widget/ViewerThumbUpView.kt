/*
 * Shows a like button built from two Lottie thumb animations, an effect animation and a count, and
 * reports each tap through callBack. setData loads the counts for an episode and chooses the thumb
 * view, and setIsLogin must be set before taps count. A tap is ignored until data is loaded, and
 * it reports -1 when logged out. Otherwise it raises both counts up to LIKE_MAX_COUNT and plays a
 * ValueAnimator that drives the Lottie progress. At the cap it reports LIKE_MAX_COUNT + 1 instead
 * and changes nothing.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.airbnb.lottie.LottieAnimationView
import com.obnevik.kakaowebtoon.customview.databinding.ViewerThumbUpViewBinding
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.util.getColorFromId

class ViewerThumbUpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = ViewerThumbUpViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * -1 means no data has been loaded yet, and the click listener ignores taps while it is
     * negative.
     */
    private var likeCount = -1L
    private var myLikedCount = 0
    private var episodeId = -1L
    private var isLogin = false

    private var isAnimating: Boolean = false
    private var currentAnimator: ValueAnimator? = null

    private lateinit var firstThumbUpView: LottieAnimationView
    private lateinit var secondThumbUpView: LottieAnimationView
    private lateinit var effectView: LottieAnimationView
    private lateinit var currentThumbUpView: LottieAnimationView

    private lateinit var countTextView: SlideUpCountTextView
    private lateinit var clickView: View
    /**
     * Receives -1 when logged out, the new personal count (1 to 5) after a tap, or 6 when the cap
     * is already reached.
     */
    var callBack:((Int) -> Unit)? = null


    init {
        initView()
        setBackgroundColor(resources.getColorFromId(R.color.background02))
    }

    private fun initView() {
        firstThumbUpView = binding.firstThumbUpAnimationView
        secondThumbUpView = binding.secondThumbUpAnimationView
        effectView = binding.thumbUpEffectView
        countTextView = binding.thumbUpCountTextView
        clickView = binding.clickView

        clickView.setOnClickListener {
            if(likeCount < 0L)return@setOnClickListener

            if (isLogin) {
                animateThumbUpView()
            } else {
                callBack?.invoke(-1)
            }

        }

    }

    private fun animateThumbUpView() {
        val maxLikeCount = LIKE_MAX_COUNT
        // For example, with myLikedCount already 5, the callback gets 6 and neither count changes.
        if (myLikedCount >= maxLikeCount) {
            callBack?.invoke(maxLikeCount + 1)
            isAnimating = false
            return
        }

        // When a tap arrives mid-animation, the old animator is cancelled. Its end listener still
        // runs and clears isAnimating, so the flag is set back to true here, and the new animation
        // then uses the short 550 ms duration.
        if (isAnimating) {
            currentAnimator?.apply {
                removeAllUpdateListeners()
                cancelAnimation()
            }
            isAnimating = true
        }

        myLikedCount++
        likeCount++
        countTextView.setCount(likeCount, true)
        startAnimation()
        // The callback receives the count after the increment, so the first tap reports 1.
        callBack?.invoke(myLikedCount)
    }

    private fun cancelAnimation() {
        currentAnimator?.apply {
            removeAllUpdateListeners()
            cancel()
        }
        currentAnimator = null
    }

    /**
     * Goes through the same click listener, so the data, login and cap checks all apply.
     */
    fun remoteClick(): Boolean = clickView.performClick()

    private fun setVisibilityThumbUpView() {
        // The second thumb view shows once the user has liked at least once. This choice is only
        // re-evaluated in setData, not after each tap.
        firstThumbUpView.visibility = if (myLikedCount > 0) View.INVISIBLE else View.VISIBLE
        secondThumbUpView.visibility = if (myLikedCount > 0) View.VISIBLE else View.INVISIBLE
        currentThumbUpView = if (myLikedCount > 0) secondThumbUpView else firstThumbUpView
    }

    private fun startAnimation() {
        val animator = ValueAnimator.ofFloat(0f, 1f)
        // A full run takes 1100 ms, and a run that interrupts another takes 550 ms.
        animator.duration = if (isAnimating) 550L else 1100L
        animator.addUpdateListener {
            val progress = it.animatedValue as Float
            // The thumb plays its whole Lottie clip in the first 30% of the animation. For
            // example, at progress 0.15 it is at 10 × 0.15 / 3 = 0.5.
            if (progress in 0f..0.3f) {
                (10f * progress / 3f).run { currentThumbUpView.setProgress(this) }
            } else {
                currentThumbUpView.setProgress(1f)
            }

            // The effect is visible only between 0.2 and 0.4, mapped to 0..1. For example, at
            // progress 0.3 its progress is 5 × 0.1 = 0.5. Boundary values take the first branch
            // that matches.
            if (progress in 0f..0.2f) {
                binding.thumbUpEffectView.setAlpha(0f)
            } else if (progress in 0.2f..0.4f) {
                binding.thumbUpEffectView.setAlpha(1f)
                binding.thumbUpEffectView.setProgress(5f * (progress - 0.2f))
            } else if (progress in 0.4f..1f) {
                binding.thumbUpEffectView.setAlpha(0f)
            }
        }
        animator.addListener(object : AnimatorListenerAdapter() {

            // This also runs when the animator is cancelled, leaving the thumb at full progress
            // and the effect hidden.
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                currentThumbUpView.setProgress(1f)
                binding.thumbUpEffectView.setAlpha(0f)
                isAnimating = false
                currentAnimator = null
            }

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                isAnimating = true
                currentThumbUpView.setProgress(0f)
                binding.thumbUpEffectView.setAlpha(0f)
            }
        })
        currentAnimator = animator
        animator.start()
    }

    fun setData(likeCount: Long, myLikedCount: Int, episodeId: Long) {
        // A lower personal count for the same episode is ignored, so the locally incremented count
        // is not rolled back; a new episode always resets.
        if (this.myLikedCount > myLikedCount && this.episodeId == episodeId) return
        this.episodeId = episodeId
        this.likeCount = likeCount
        this.myLikedCount = myLikedCount
        // Both thumb animations restart from frame 0 before the visible one is chosen.
        firstThumbUpView.setProgress(0f)
        secondThumbUpView.setProgress(0f)
        countTextView.setCount(likeCount)
        setVisibilityThumbUpView()
    }

    fun setIsLogin(isLogin: Boolean) {
        this.isLogin = isLogin
    }

    companion object {
        /**
         * Highest number of likes one user can add to an episode.
         */
        const val LIKE_MAX_COUNT = 5
    }

}
