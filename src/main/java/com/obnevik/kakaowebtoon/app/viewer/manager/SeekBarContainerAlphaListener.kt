/*
 * Copies each animator frame onto the seek-bar container's alpha; the animator must produce Float
 * values, because the cast throws ClassCastException for others, such as an ofInt animator.
 */
package com.obnevik.kakaowebtoon.app.viewer.manager

import android.animation.ValueAnimator

import com.jalvania.kakaowebtoon.databinding.ViewerManagerFragmentBinding

internal class SeekBarContainerAlphaListener(private val binding: ViewerManagerFragmentBinding) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        binding.pageViewerSeekBarContainerLayout.alpha = animation.animatedValue as Float
    }
}
